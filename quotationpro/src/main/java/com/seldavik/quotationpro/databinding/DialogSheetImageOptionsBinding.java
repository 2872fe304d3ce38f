/*
 * Gives typed access to the two LinearLayouts of the image-options sheet, llPickImage and
 * llViewImage, stored once by the constructor in final fields. Every inflate overload ends in
 * inflateInternal and every bind overload in the library's bind, each with
 * dialog_sheet_image_options, and the result is cast to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.seldavik.quotationpro.R;

public abstract class DialogSheetImageOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPickImage;

  @NonNull
  public final LinearLayout llViewImage;

  /**
   * Both layouts arrive already found by id; _localFieldCount is passed to the superclass
   * unchanged.
   */
  protected DialogSheetImageOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPickImage, LinearLayout llViewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPickImage = llPickImage;
    this.llViewImage = llViewImage;
  }

  @NonNull
  public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the parent and the attach choice come from the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetImageOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_image_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetImageOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogSheetImageOptionsBinding>inflateInternal(inflater, R.layout.dialog_sheet_image_options, null, false, component);
  }

  public static DialogSheetImageOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetImageOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root of this layout instead of inflating new views.
    return (DialogSheetImageOptionsBinding)bind(component, view, R.layout.dialog_sheet_image_options);
  }
}
