/*
 * Gives activity code typed handles to the add-fields button and the form list of the
 * activity_additional_purchase_order_fields layout, plus the static ways to obtain such a binding.
 * Each inflate and bind overload either forwards with DataBindingUtil's default component or
 * passes the layout id to a ViewDataBinding helper. That helper builds the concrete subclass,
 * which finds the two views and hands them to the protected constructor; after that the final
 * fields do not change.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

public abstract class ActivityAdditionalPurchaseOrderFieldsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddFields;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFormView;

  /**
   * The local field count goes to the base class unchanged, and the views arrive already located,
   * so this constructor only records them.
   */
  protected ActivityAdditionalPurchaseOrderFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnAddFields,
      androidx.recyclerview.widget.RecyclerView rvFormView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFields = btnAddFields;
    this.rvFormView = rvFormView;
  }

  @NonNull
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both forms inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAdditionalPurchaseOrderFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_purchase_order_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the two-argument form then inflates with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdditionalPurchaseOrderFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdditionalPurchaseOrderFieldsBinding>inflateInternal(inflater, R.layout.activity_additional_purchase_order_fields, null, false, component);
  }

  public static ActivityAdditionalPurchaseOrderFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdditionalPurchaseOrderFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout id and narrows the
    // base-type result to this class.
    return (ActivityAdditionalPurchaseOrderFieldsBinding)bind(component, view, R.layout.activity_additional_purchase_order_fields);
  }
}
