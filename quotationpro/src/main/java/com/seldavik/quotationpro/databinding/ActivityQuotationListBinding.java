/*
 * Exposes the views of the activity_quotation_list layout as typed final fields. These cover the
 * search card and its text field, the quotation RecyclerView, an empty-list label, a shimmer
 * loading layout, two action buttons and an ad container. Beside the views it holds one bindable
 * variable, a QuotationListViewModel, read through getQuotationViewModel and written through the
 * abstract setter that the subclass implements. Instances come from the static inflate and bind
 * methods, each of which ends in ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel;

public abstract class ActivityQuotationListBinding extends ViewDataBinding {
	@NonNull
	public final RelativeLayout adContainerView;

	@NonNull
	public final CardView cardInputSearch;

	@NonNull
	public final ExtendedFloatingActionButton fabOldQuotation;

	@NonNull
	public final FloatingActionButton fbMakeQuotation;

	@NonNull
	public final EditText inputSearch;

	@NonNull
	public final TextView labelEmptyQuotation;

	@NonNull
	public final RecyclerView rvQuotation;

	@NonNull
	public final ShimmerFrameLayout shimmerFrameLayout;

	/**
	 * Protected so the subclass setter can write it directly. It stays null until a model is set,
	 * which is why the getter is Nullable.
	 */
	@Bindable
	protected QuotationListViewModel mQuotationViewModel;

	/**
	 * Takes the resolved views in a fixed order and assigns each one once. The view model is not a
	 * parameter; it is supplied later through the setter.
	 */
	protected ActivityQuotationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RelativeLayout adContainerView, CardView cardInputSearch, ExtendedFloatingActionButton fabOldQuotation,
			FloatingActionButton fbMakeQuotation, EditText inputSearch, TextView labelEmptyQuotation,
			RecyclerView rvQuotation, ShimmerFrameLayout shimmerFrameLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.adContainerView = adContainerView;
		this.cardInputSearch = cardInputSearch;
		this.fabOldQuotation = fabOldQuotation;
		this.fbMakeQuotation = fbMakeQuotation;
		this.inputSearch = inputSearch;
		this.labelEmptyQuotation = labelEmptyQuotation;
		this.rvQuotation = rvQuotation;
		this.shimmerFrameLayout = shimmerFrameLayout;
	}

	@NonNull
	public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Delegates to the four-argument form with the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Inflates activity_quotation_list under root, attaching only when attachToRoot is true,
		// and casts the result to this binding type.
		return (ActivityQuotationListBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_quotation_list, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attach, so the caller must place the returned root view.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ActivityQuotationListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ActivityQuotationListBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_quotation_list, null, false, component);
	}

	@NonNull
	public static ActivityQuotationListBinding bind(@NonNull View view) {
		// Wraps a view that already holds this layout instead of inflating a new tree.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ActivityQuotationListBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding by the layout id, so the view must be the root of an
		// activity_quotation_list tree.
		return (ActivityQuotationListBinding) bind(component, view, R.layout.activity_quotation_list);
	}

	/**
	 * Implemented by the subclass. Null is accepted and leaves the model unset.
	 */
	public abstract void setQuotationViewModel(@Nullable QuotationListViewModel quotationViewModel);

	@Nullable
	public QuotationListViewModel getQuotationViewModel() {
		// Returns whatever the setter last stored, or null if it was never called.
		return mQuotationViewModel;
	}
}
