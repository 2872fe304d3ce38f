/*
 * Gives typed references to the eight views of item_salesperson_list: a status CardView, a
 * LinearLayout container, an edit ImageView and five TextViews for name, designation, email,
 * contact number and status. Every inflate overload reaches inflateInternal with
 * R.layout.item_salesperson_list, and every bind overload reaches ViewDataBinding.bind with that
 * id. The library's subclass fills the fields through the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

public abstract class ItemSalespersonListBinding extends ViewDataBinding {
  /**
   * This is an androidx CardView, whereas the quotation row's cardStatus is a MaterialCardView;
   * code shared by both rows can treat them as CardView, their common supertype.
   */
  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final LinearLayout container;

  /**
   * No listener is set on imgEditIcon in this class; callers attach any click handling.
   */
  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final TextView labelContactNumber;

  @NonNull
  public final TextView labelDesignation;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelStatus;

  /**
   * Parameters come in alphabetical order of field name; the subclass reorders its slots to match.
   */
  protected ItemSalespersonListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardStatus, LinearLayout container, ImageView imgEditIcon, TextView labelContactNumber, TextView labelDesignation, TextView labelEmail, TextView labelName, TextView labelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStatus = cardStatus;
    this.container = container;
    this.imgEditIcon = imgEditIcon;
    this.labelContactNumber = labelContactNumber;
    this.labelDesignation = labelDesignation;
    this.labelEmail = labelEmail;
    this.labelName = labelName;
    this.labelStatus = labelStatus;
  }

  /**
   * Uses the default component; a parent supplies layout params, and attachToRoot decides whether
   * the root is added to it.
   */
  @NonNull
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSalespersonListBinding>inflateInternal(inflater, R.layout.item_salesperson_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching.
   */
  @NonNull
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSalespersonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSalespersonListBinding>inflateInternal(inflater, R.layout.item_salesperson_list, null, false, component);
  }

  public static ItemSalespersonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller-supplied component; the layout id picks the binding class the cast expects.
   */
  @Deprecated
  public static ItemSalespersonListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSalespersonListBinding)bind(component, view, R.layout.item_salesperson_list);
  }
}
