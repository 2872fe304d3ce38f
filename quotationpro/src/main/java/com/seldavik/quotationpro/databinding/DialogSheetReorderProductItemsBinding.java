/*
 * Exposes the four views of the product reorder sheet, a title, a list and two buttons, along with
 * static ways to get them from R.layout.dialog_sheet_reorder_product_items. Each inflate overload
 * without a component passes DataBindingUtil's default component to its deprecated counterpart,
 * and that counterpart calls ViewDataBinding.inflateInternal. The bind overloads do the same for a
 * view that was inflated elsewhere. A subclass fills the fields once through the protected
 * constructor.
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

/**
 * Sheet that lists a document's products for reordering by drag and drop.
 */
public abstract class DialogSheetReorderProductItemsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnDone;

  @NonNull
  public final android.widget.TextView labelTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProduct;

  /**
   * The views must arrive as btnCancel, btnDone, labelTitle, rvProduct; a subclass matches this
   * order no matter which bindings slots they occupy.
   */
  protected DialogSheetReorderProductItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCancel,
      android.widget.Button btnDone,
      android.widget.TextView labelTitle,
      androidx.recyclerview.widget.RecyclerView rvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.labelTitle = labelTitle;
    this.rvProduct = rvProduct;
  }

  @NonNull
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so typical callers pass only the inflater, parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation: the parent gives layout params, and
    // attachToRoot true also adds the view to it.
    return ViewDataBinding.<DialogSheetReorderProductItemsBinding>inflateInternal(inflater, R.layout.dialog_sheet_reorder_product_items, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetReorderProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a container.
    return ViewDataBinding.<DialogSheetReorderProductItemsBinding>inflateInternal(inflater, R.layout.dialog_sheet_reorder_product_items, null, false, component);
  }

  public static DialogSheetReorderProductItemsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetReorderProductItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id so ViewDataBinding builds the binding for this layout, then casts it to
    // this type.
    return (DialogSheetReorderProductItemsBinding)bind(component, view, R.layout.dialog_sheet_reorder_product_items);
  }
}
