/*
 * Gives typed access to the two text labels of the HSN display sheet layout and provides the ways
 * to obtain that access. Callers get an instance from inflate, which builds a new view tree from
 * the layout, or from bind, which wraps a tree that is already inflated. Both paths end in
 * ViewDataBinding, which returns the concrete binding registered for the layout id. The two label
 * fields are set once in the constructor and never reassigned.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetProductHsnDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelYes;

  @NonNull
  public final TextView labelNo;

  /**
   * Only the concrete subclass calls this, passing views it has already found by id;
   * _localFieldCount is the number of observed fields that subclass tracks.
   */
  protected DialogSheetProductHsnDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelYes, TextView labelNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelYes = labelYes;
    this.labelNo = labelNo;
  }

  @NonNull
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so that callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root as a child; with false, root only
    // supplies layout parameters for the new top view.
    return ViewDataBinding.<DialogSheetProductHsnDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_product_hsn_display, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProductHsnDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogSheetProductHsnDisplayBinding>inflateInternal(inflater, R.layout.dialog_sheet_product_hsn_display, null, false, component);
  }

  @NonNull
  public static DialogSheetProductHsnDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetProductHsnDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on ViewDataBinding returning the
    // type mapped to the layout id.
    return (DialogSheetProductHsnDisplayBinding)bind(component, view, R.layout.dialog_sheet_product_hsn_display);
  }
}
