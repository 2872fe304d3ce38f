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
 * Binding for the sheet that reorders a document's products: its header, the list of products and the save button.
 */
public abstract class DialogSheetReorderProductItemsBinding extends ViewDataBinding {

  @NonNull

  public final Button btnSave;

  @NonNull

  public final TextView labelHeader;

  @NonNull

  public final RecyclerView rvProduct;

  protected DialogSheetReorderProductItemsBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button btnSave, TextView labelHeader, RecyclerView rvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.labelHeader = labelHeader;
    this.rvProduct = rvProduct;
  }

  @NonNull
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetReorderProductItemsBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_reorder_product_items, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetReorderProductItemsBinding>inflateInternal(
        inflater, R.layout.dialog_sheet_reorder_product_items, null, false, component);
  }

  @NonNull
  public static DialogSheetReorderProductItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetReorderProductItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSheetReorderProductItemsBinding)bind(component, view, R.layout.dialog_sheet_reorder_product_items);
  }
}
