/*
 * Holds the views of the terms reorder sheet and the static factories that build them from
 * R.layout.dialog_sheet_reorder_document_terms_items. Each inflate overload without a component
 * passes DataBindingUtil's default component to its deprecated twin, and that twin calls
 * ViewDataBinding.inflateInternal. The two bind overloads follow the same pattern for a view that
 * already exists. A concrete subclass supplies the three views through the protected constructor,
 * after which they never change.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.seldavik.quotationpro.R;

/**
 * Binding for the sheet that reorders a document's terms: its header, the list of terms and the save button.
 */
public abstract class DialogSheetReorderDocumentTermsItemsBinding extends ViewDataBinding {

  @NonNull

  public final Button btnSave;

  @NonNull

  public final TextView labelHeader;

  @NonNull

  public final RecyclerView rvTerms;

  /**
   * The views arrive in the order btnSave, labelHeader, rvTerms. A subclass must pass them in this
   * order whatever slots they hold in its bindings array.
   */
  protected DialogSheetReorderDocumentTermsItemsBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnSave, TextView labelHeader, RecyclerView rvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelHeader = labelHeader;
    this.rvTerms = rvTerms;
  }

  @NonNull
  public static DialogSheetReorderDocumentTermsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers of this overload need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReorderDocumentTermsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root and attachToRoot through lets the parent supply layout params; with
    // attachToRoot true the inflated view is also added to that parent.
    return ViewDataBinding.<DialogSheetReorderDocumentTermsItemsBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_reorder_document_terms_items, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetReorderDocumentTermsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same forwarding as above, for inflation that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReorderDocumentTermsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the caller to add the returned root to a container.
    return ViewDataBinding.<DialogSheetReorderDocumentTermsItemsBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_reorder_document_terms_items, null, false, component);
  }

  @NonNull
  public static DialogSheetReorderDocumentTermsItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetReorderDocumentTermsItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated, using the layout id to pick the binding, and casts
    // the result to this type.
    return (DialogSheetReorderDocumentTermsItemsBinding)bind(component, view, R.layout.dialog_sheet_reorder_document_terms_items);
  }
}
