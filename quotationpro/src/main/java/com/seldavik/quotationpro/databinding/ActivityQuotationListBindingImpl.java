/*
 * Resolves the list layout into twenty-three slots. It passes eight of them to the parent as typed
 * views and keeps the root, the placeholder container and thirteen placeholder sub-bindings as
 * private fields. It accepts the quotation view model as a variable, but executeBindings reads no
 * expression, so a binding pass only clears the flags. invalidateAll sets bit 0x2 and requests a
 * rebind, and hasPendingBindings stays true until executeBindings resets the flags to zero.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel;

public class ActivityQuotationListBindingImpl extends ActivityQuotationListBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Ids map to slots 15 to 22; for example, R.id.rvQuotation goes to slot 18 and is cast to
	 * RecyclerView. Slots 0 to 14 are found by binding tag: 0 is the root, 1 is the placeholder
	 * container and 2 to 14 are the placeholder includes.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.adContainerView, 15);
		sViewsWithIds.put(R.id.cardInputSearch, 16);
		sViewsWithIds.put(R.id.inputSearch, 17);
		sViewsWithIds.put(R.id.rvQuotation, 18);
		sViewsWithIds.put(R.id.labelEmptyQuotation, 19);
		sViewsWithIds.put(R.id.shimmerFrameLayout, 20);
		sViewsWithIds.put(R.id.fabOldQuotation, 21);
		sViewsWithIds.put(R.id.fbMakeQuotation, 22);
	}

	// views
	@NonNull
	private final RelativeLayout rootContainer;
	@NonNull
	private final LinearLayout placeholderContainer;
	/**
	 * All thirteen placeholder bindings are Nullable because each one is created only when its
	 * included view was found. None of them is exposed outside this class.
	 */
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder11;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder110;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder111;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder112;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder113;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder12;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder13;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder14;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder15;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder16;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder17;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder18;
	@Nullable
	private final LayoutQuotationPlaceholderBinding placeholder19;

	/**
	 * Starts with every bit set; the invalidateAll call in the constructor narrows it to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public ActivityQuotationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Twenty-three slots: the root, the container, thirteen placeholders and the eight
		// id-mapped views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
	}
	private ActivityQuotationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RelativeLayout) bindings[15]
			, (CardView) bindings[16]
			, (ExtendedFloatingActionButton) bindings[21]
			, (FloatingActionButton) bindings[22]
			, (EditText) bindings[17]
			, (TextView) bindings[19]
			, (RecyclerView) bindings[18]
			, (ShimmerFrameLayout) bindings[20]
			);
		this.rootContainer = (RelativeLayout) bindings[0];
		this.rootContainer.setTag(null);
		this.placeholderContainer = (LinearLayout) bindings[1];
		this.placeholderContainer.setTag(null);
		// Placeholder suffixes do not follow slot order. placeholder11 to placeholder19 take slots
		// 2 to 10, and placeholder110 to placeholder113 take slots 11 to 14, so placeholder110
		// reads slot 11, not slot 2.
		this.placeholder11 = bindings[2] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[2]) : null;
		this.placeholder110 = bindings[11] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[11]) : null;
		this.placeholder111 = bindings[12] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[12]) : null;
		this.placeholder112 = bindings[13] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[13]) : null;
		this.placeholder113 = bindings[14] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[14]) : null;
		this.placeholder12 = bindings[3] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[3]) : null;
		this.placeholder13 = bindings[4] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[4]) : null;
		this.placeholder14 = bindings[5] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[5]) : null;
		this.placeholder15 = bindings[6] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[6]) : null;
		this.placeholder16 = bindings[7] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[7]) : null;
		this.placeholder17 = bindings[8] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[8]) : null;
		this.placeholder18 = bindings[9] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[9]) : null;
		this.placeholder19 = bindings[10] != null ? LayoutQuotationPlaceholderBinding.bind((View) bindings[10]) : null;
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// No single bit is tested later, because executeBindings clears all flags without
				// reading them. Any nonzero value here only makes hasPendingBindings return true.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 10 is handled: the value is cast to QuotationListViewModel and passed
		// to the setter. Any other id returns false so the caller knows it was not consumed. A
		// value of another type under id 10 throws ClassCastException.
		if (10 == variableId) {
			setQuotationViewModel((QuotationListViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setQuotationViewModel(@Nullable QuotationListViewModel QuotationViewModel) {
		// Stores the model without touching the dirty flags or requesting a rebind, since no bound
		// expression reads it.
		this.mQuotationViewModel = QuotationViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The parent was created with zero local fields, so no observed field change is ever
		// reported.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clears the flags only; neither the placeholders nor the views have expressions to
			// update.
			mDirtyFlags = 0;
		}
	}
}
