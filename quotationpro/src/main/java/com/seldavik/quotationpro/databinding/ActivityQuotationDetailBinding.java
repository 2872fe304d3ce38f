/*
 * Exposes the views of the activity_quotation_detail layout as typed final fields, so callers
 * reach the PDF viewer, progress bar, action menu, ad container and the two included sub-bindings
 * without looking them up. Callers get an instance through one of the static inflate or bind
 * methods. Each of these ends in ViewDataBinding.inflateInternal or bind with the layout id, and
 * the concrete subclass fills the fields through the protected constructor. The class declares no
 * bindable variables, so once created it serves only as a holder of views.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.FloatingActionMenuView;

public abstract class ActivityQuotationDetailBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout adContainerView;

	@NonNull
	public final LinearLayout bottomActionContainer;

	@NonNull
	public final FloatingActionMenuView fabActionMenu;

	/**
	 * Holds the binding object of an included layout rather than a raw view, so the child views of
	 * that layout are reached through this object.
	 */
	@NonNull
	public final ViewDocumentStatusCardBinding includeDocumentStatusCard;

	@NonNull
	public final ViewPermissionBlockBinding includePermissionBlock;

	@NonNull
	public final PDFView pdfView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final CoordinatorLayout rootView;

	/**
	 * Receives every view already resolved and cast by the subclass. The fields are final, so they
	 * are set once here and never reassigned.
	 */
	protected ActivityQuotationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RelativeLayout adContainerView, LinearLayout bottomActionContainer,
			FloatingActionMenuView fabActionMenu, ViewDocumentStatusCardBinding includeDocumentStatusCard,
			ViewPermissionBlockBinding includePermissionBlock, PDFView pdfView, ProgressBar progressBar,
			CoordinatorLayout rootView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adContainerView = adContainerView;
		this.bottomActionContainer = bottomActionContainer;
		this.fabActionMenu = fabActionMenu;
		this.includeDocumentStatusCard = includeDocumentStatusCard;
		this.includePermissionBlock = includePermissionBlock;
		this.pdfView = pdfView;
		this.progressBar = progressBar;
		this.rootView = rootView;
	}

	@NonNull
	public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Delegates to the four-argument form, passing the process-wide default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Inflates activity_quotation_detail under root and attaches it only when attachToRoot is
		// true. The cast relies on inflateInternal returning the binding for this layout id.
		return (ActivityQuotationDetailBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_quotation_detail, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component and inflates with no parent and no attach, so the caller must
		// add the returned root view to a container itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With a null parent the inflated root gets no layout params from a container.
		return (ActivityQuotationDetailBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_quotation_detail, null, false, component);
	}

	@NonNull
	public static ActivityQuotationDetailBinding bind(@NonNull View view) {
		// Builds a binding for a view that already holds this layout instead of inflating a new
		// tree.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ActivityQuotationDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding through the layout id, so the view passed in must be the root of an
		// activity_quotation_detail tree.
		return (ActivityQuotationDetailBinding) bind(component, view, R.layout.activity_quotation_detail);
	}
}
