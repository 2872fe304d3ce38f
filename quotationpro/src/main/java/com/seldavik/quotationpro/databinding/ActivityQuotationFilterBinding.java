/*
 * Exposes the views of the activity_quotation_filter layout as typed final fields. These are six
 * FilterInputView inputs, for company, customer, salesperson, status and a from/to date range,
 * plus an apply button and a clear button. Instances come from the static inflate and bind
 * methods, each of which ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * subclass fills the fields through the protected constructor and applies the input hints during
 * binding.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.utils.FilterInputView;

public abstract class ActivityQuotationFilterBinding extends ViewDataBinding {
	@NonNull
	public final Button btnApplyFilter;

	@NonNull
	public final Button btnClearFilter;

	@NonNull
	public final FilterInputView inputCompany;

	@NonNull
	public final FilterInputView inputCustomer;

	@NonNull
	public final FilterInputView inputFromDate;

	@NonNull
	public final FilterInputView inputSalesperson;

	@NonNull
	public final FilterInputView inputStatus;

	@NonNull
	public final FilterInputView inputToDate;

	/**
	 * Takes the views already resolved by the subclass. Parameter order matters because six of
	 * them share the FilterInputView type, so swapped arguments would still compile but wire the
	 * wrong input to a field.
	 */
	protected ActivityQuotationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnApplyFilter, Button btnClearFilter, FilterInputView inputCompany,
			FilterInputView inputCustomer, FilterInputView inputFromDate, FilterInputView inputSalesperson,
			FilterInputView inputStatus, FilterInputView inputToDate) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnApplyFilter = btnApplyFilter;
		this.btnClearFilter = btnClearFilter;
		this.inputCompany = inputCompany;
		this.inputCustomer = inputCustomer;
		this.inputFromDate = inputFromDate;
		this.inputSalesperson = inputSalesperson;
		this.inputStatus = inputStatus;
		this.inputToDate = inputToDate;
	}

	@NonNull
	public static ActivityQuotationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
	public static ActivityQuotationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// Inflates activity_quotation_filter under root, attaching only when attachToRoot is true,
		// and casts the result to this binding type.
		return (ActivityQuotationFilterBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_quotation_filter, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityQuotationFilterBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attach, so the caller places the returned root view
		// itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ActivityQuotationFilterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ActivityQuotationFilterBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.activity_quotation_filter, null, false, component);
	}

	@NonNull
	public static ActivityQuotationFilterBinding bind(@NonNull View view) {
		// Wraps a view already inflated from this layout rather than creating a new tree.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ActivityQuotationFilterBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an activity_quotation_filter tree, because the binding is
		// resolved by that layout id.
		return (ActivityQuotationFilterBinding) bind(component, view, R.layout.activity_quotation_filter);
	}
}
