/*
 * Declares the typed handle for the home card layout and exposes an icon, a title and a subtitle
 * as final fields set by a subclass. Every inflate overload ends in inflateInternal with
 * item_home_card, and the ones without a component use the default component. bind wraps an
 * existing view from that layout and casts the result.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.seldavik.quotationpro.R;

public abstract class ItemHomeCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView labelSubTitle;

  @NonNull
  public final TextView labelTitle;

  /**
   * Parameters arrive in alphabetical field order: icon, subtitle, then title.
   */
  protected ItemHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCardIcon, TextView labelSubTitle, TextView labelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCardIcon = imgCardIcon;
    this.labelSubTitle = labelSubTitle;
    this.labelTitle = labelTitle;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeCardBinding>inflateInternal(inflater, R.layout.item_home_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the card root's layout_ attributes do not become layout params until the
    // caller adds it to a parent.
    return ViewDataBinding.<ItemHomeCardBinding>inflateInternal(inflater, R.layout.item_home_card, null, false, component);
  }

  public static ItemHomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_home_card.
    return (ItemHomeCardBinding)bind(component, view, R.layout.item_home_card);
  }
}
