/*
 * Resolves the filter layout's views into nine slots and applies a translated hint to five of the
 * inputs when bindings execute. Construction calls invalidateAll, which sets bit 0x1 and requests
 * a rebind. executeBindings then copies and clears the flags under the lock. When it sees that
 * bit, it looks up each label string, passes it through LocaleUtil.translate and hands the result
 * to FilterInputViewBindingAdapters.setFilterHint. The salesperson input and both buttons carry
 * only ids, so they get no hint here.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.FilterInputView;
import com.seldavik.quotationpro.utils.FilterInputViewBindingAdapters;
import com.seldavik.quotationpro.utils.LocaleUtil;

public class ActivityQuotationFilterBindingImpl extends ActivityQuotationFilterBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Only the three views without expressions are looked up by id, in slots 6 to 8. Slots 1 to 5
	 * hold the five hinted inputs, found by binding tag, and slot 0 holds the root container.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.inputSalesperson, 6);
		sViewsWithIds.put(R.id.btnClearFilter, 7);
		sViewsWithIds.put(R.id.btnApplyFilter, 8);
	}

	// views
	@NonNull
	private final LinearLayout rootContainer;

	private long mDirtyFlags = -1L;

	public ActivityQuotationFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityQuotationFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot to field mapping: 8 is apply, 7 is clear, 5 is company, 4 is customer, 2 is from
		// date, 6 is salesperson, 1 is status and 3 is to date.
		super(bindingComponent, root, 0
			, (Button) bindings[8]
			, (Button) bindings[7]
			, (FilterInputView) bindings[5]
			, (FilterInputView) bindings[4]
			, (FilterInputView) bindings[2]
			, (FilterInputView) bindings[6]
			, (FilterInputView) bindings[1]
			, (FilterInputView) bindings[3]
			);
		// Clears the binding tags on the five tagged inputs once they are resolved. The id-only
		// views carry no binding tag to clear.
		this.inputCompany.setTag(null);
		this.inputCustomer.setTag(null);
		this.inputFromDate.setTag(null);
		this.inputStatus.setTag(null);
		this.inputToDate.setTag(null);
		this.rootContainer = (LinearLayout) bindings[0];
		this.rootContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and zeroed inside the lock. An invalidateAll that arrives after the
		// copy therefore stays set for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Trace: after construction the flags are 0x1, so 0x1 & 0x1 is nonzero and all five hints
		// are set. A later pass with flags at 0 skips this block, so the hints change again only
		// after another invalidateAll.
		if ((dirtyFlags & 0x1L) != 0) {
			// translated hints for the filter inputs
			FilterInputViewBindingAdapters.setFilterHint(this.inputCompany, LocaleUtil.translate( this.inputCompany.getResources().getString(R.string.quotation_filter_input_label_company_name)));
			FilterInputViewBindingAdapters.setFilterHint(this.inputCustomer, LocaleUtil.translate( this.inputCustomer.getResources().getString(R.string.quotation_filter_input_label_customer_name)));
			FilterInputViewBindingAdapters.setFilterHint(this.inputFromDate, LocaleUtil.translate( this.inputFromDate.getResources().getString(R.string.quotation_filter_input_label_from_date)));
			FilterInputViewBindingAdapters.setFilterHint(this.inputStatus, LocaleUtil.translate( this.inputStatus.getResources().getString(R.string.quotation_filter_input_label_status)));
			FilterInputViewBindingAdapters.setFilterHint(this.inputToDate, LocaleUtil.translate( this.inputToDate.getResources().getString(R.string.quotation_filter_input_label_to_date)));
		}
	}
}
