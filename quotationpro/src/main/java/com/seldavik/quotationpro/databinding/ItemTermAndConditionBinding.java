/*
 * Holds typed references to the views of the item_term_and_condition layout. These are a selection
 * CheckBox, a container, edit and remove ImageViews, an EditText for the term and a TextView that
 * displays it. Inflate overloads build a new tree from that layout and bind overloads attach to an
 * inflated one. Both routes go through ViewDataBinding helpers, which return the concrete subclass
 * that fills these fields. Overloads without a component use DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * All six view fields are final and are assigned only in the constructor, so a binding keeps the
 * same views for its life.
 */
public abstract class ItemTermAndConditionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTermSelection;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgEditIcon;

  @NonNull
  public final ImageView imgRemoveTerm;

  /**
   * The term appears twice, in this EditText and in labelTermText. Which of the two is visible is
   * not decided here.
   */
  @NonNull
  public final EditText inputTermText;

  @NonNull
  public final TextView labelTermText;

  /**
   * The subclass must pass the views in this order: cbTermSelection, container, imgEditIcon,
   * imgRemoveTerm, inputTermText, labelTermText. Swapping two views of the same type would compile
   * but bind the wrong view.
   */
  protected ItemTermAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbTermSelection, LinearLayout container, ImageView imgEditIcon, ImageView imgRemoveTerm, EditText inputTermText, TextView labelTermText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTermSelection = cbTermSelection;
    this.container = container;
    this.imgEditIcon = imgEditIcon;
    this.imgRemoveTerm = imgRemoveTerm;
    this.inputTermText = inputTermText;
    this.labelTermText = labelTermText;
  }

  @NonNull
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTermAndConditionBinding>inflateInternal(inflater, R.layout.item_term_and_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTermAndConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTermAndConditionBinding>inflateInternal(inflater, R.layout.item_term_and_condition, null, false, component);
  }

  public static ItemTermAndConditionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_term_and_condition tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTermAndConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is an ItemTermAndConditionBinding.
    return (ItemTermAndConditionBinding)bind(component, view, R.layout.item_term_and_condition);
  }
}
