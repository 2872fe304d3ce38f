/*
 * Fills the detail binding by mapping the inflated view tree into nine slots and handing each slot
 * to the parent constructor as a typed view. The layout binds no variables and no expressions, so
 * the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and then
 * clears a single bit.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.FloatingActionMenuView;

public class ActivityQuotationDetailBindingImpl extends ActivityQuotationDetailBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps view ids to slots in the bindings array. For example, R.id.pdfView goes to slot 5,
	 * which the constructor casts to PDFView. Slots 0 and 1, the root and the content frame, are
	 * found by their binding tags instead.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.includeDocumentStatusCard, 2);
		sViewsWithIds.put(R.id.includePermissionBlock, 3);
		sViewsWithIds.put(R.id.adContainerView, 4);
		sViewsWithIds.put(R.id.pdfView, 5);
		sViewsWithIds.put(R.id.progressBar, 6);
		sViewsWithIds.put(R.id.fabActionMenu, 7);
		sViewsWithIds.put(R.id.bottomActionContainer, 8);
	}

	// views
	@NonNull
	private final FrameLayout contentFrame;

	private long mDirtyFlags = -1L;

	public ActivityQuotationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine is the slot count: slots 0 and 1 plus the seven ids mapped above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private ActivityQuotationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each included layout is wrapped only when its root view was found in the tree; otherwise
		// null is passed for that field.
		super(bindingComponent, root, 0
			, (RelativeLayout) bindings[4]
			, (LinearLayout) bindings[8]
			, (FloatingActionMenuView) bindings[7]
			, bindings[2] != null ? ViewDocumentStatusCardBinding.bind((View) bindings[2]) : null
			, bindings[3] != null ? ViewPermissionBlockBinding.bind((View) bindings[3]) : null
			, (PDFView) bindings[5]
			, (ProgressBar) bindings[6]
			, (CoordinatorLayout) bindings[0]
			);
		this.contentFrame = (FrameLayout) bindings[1];
		// Clears the tags that mapBindings used to find these two views, leaving the tags free for
		// other uses.
		this.contentFrame.setTag(null);
		this.rootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Setting bit 0x1 makes hasPendingBindings report true until executeBindings runs.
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
		synchronized(this) {
			// With no expressions to apply, a binding pass only resets the flags to zero.
			mDirtyFlags = 0;
		}
	}
}
