/*
 * Declares the typed handle for the category row layout and exposes its container, category image,
 * edit icon and name label as final fields filled by the subclass. Inflate overloads without a
 * component fall through to the default component and then to inflateInternal with the
 * item_category layout. bind works on an existing view from that layout and casts the base result
 * to this type.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final TextView labelCategoryName;

  /**
   * The views arrive already cast, so this class only stores them and forwards the local field
   * count to the base class.
   */
  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView imgCategory, ImageView imgEditIcon, TextView labelCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgCategory = imgCategory;
    this.imgEditIcon = imgEditIcon;
    this.labelCategoryName = labelCategoryName;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root at once, while false only uses root for
    // layout params.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  /**
   * Uses the default component, so a caller that needs a custom component must use the deprecated
   * overload.
   */
  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
