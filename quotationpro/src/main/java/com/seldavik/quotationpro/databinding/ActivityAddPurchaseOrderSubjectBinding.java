/*
 * Gives typed access to the views of the purchase order subject screen: a text field, a button and
 * the linear layout at its root. Every static inflate and bind method ends in a data binding
 * library call that carries this layout's id. The library returns a concrete subclass, which fills
 * the three final fields once through the protected constructor. Callers keep the returned object
 * and reach the views through its fields.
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

public abstract class ActivityAddPurchaseOrderSubjectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubject;

  @NonNull
  public final android.widget.EditText inputSubject;

  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Receives views already found in the inflated tree; the local field count is handed to the base
   * class unchanged.
   */
  protected ActivityAddPurchaseOrderSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubject,
      android.widget.EditText inputSubject,
      android.widget.LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubject = btnSubject;
    this.inputSubject = inputSubject;
    this.rootView = rootView;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and does not receive the
   * view; the default component from DataBindingUtil goes along.
   */
  @NonNull
  public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPurchaseOrderSubjectBinding>inflateInternal(inflater, R.layout.activity_add_purchase_order_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPurchaseOrderSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityAddPurchaseOrderSubjectBinding>inflateInternal(inflater, R.layout.activity_add_purchase_order_subject, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityAddPurchaseOrderSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPurchaseOrderSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddPurchaseOrderSubjectBinding)bind(component, view, R.layout.activity_add_purchase_order_subject);
  }
}
