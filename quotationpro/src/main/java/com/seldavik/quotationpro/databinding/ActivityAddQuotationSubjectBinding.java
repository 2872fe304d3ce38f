/*
 * Exposes the views of the quotation subject screen, a subject text field, a button and the root
 * linear layout, as final fields. Both inflate routes and both bind routes reach the data binding
 * library with this layout's id. The library builds a concrete subclass that assigns the fields
 * through the protected constructor. Callers then read the views from the returned object instead
 * of looking them up by id.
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

public abstract class ActivityAddQuotationSubjectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubject;

  @NonNull
  public final android.widget.EditText inputSubject;

  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Stores views the subclass has already pulled out of the tree; the count of observed fields
   * goes straight to the base class.
   */
  protected ActivityAddQuotationSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubject,
      android.widget.EditText inputSubject,
      android.widget.LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubject = btnSubject;
    this.inputSubject = inputSubject;
    this.rootView = rootView;
  }

  /**
   * Passes the default component from DataBindingUtil; when attachToRoot is false, the parent only
   * provides layout parameters.
   */
  @NonNull
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddQuotationSubjectBinding>inflateInternal(inflater, R.layout.activity_add_quotation_subject, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddQuotationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ActivityAddQuotationSubjectBinding>inflateInternal(inflater, R.layout.activity_add_quotation_subject, null, false, component);
  }

  /**
   * Builds the binding over an existing view of this layout rather than inflating anew.
   */
  public static ActivityAddQuotationSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddQuotationSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddQuotationSubjectBinding)bind(component, view, R.layout.activity_add_quotation_subject);
  }
}
