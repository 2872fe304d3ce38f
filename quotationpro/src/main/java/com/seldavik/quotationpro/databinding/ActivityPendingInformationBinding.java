/*
 * Declares the binding for the pending-information screen. It exposes the chat and update buttons,
 * the business category field, and cppContainer, a nested binding for the country picker layout,
 * plus a bindable PendingInformationViewModel. The subclass implements setViewModel. Callers
 * create instances through the inflate and bind factories, all of which resolve
 * R.layout.activity_pending_information.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.home.PendingInformationViewModel;

public abstract class ActivityPendingInformationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLetsChat;

  @NonNull
  public final Button btnUpdate;

  /**
   * This is a child binding rather than a View, so the picker's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final EditText inputBusinessCategory;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected PendingInformationViewModel mViewModel;

  /**
   * Receives the located views and the child binding from the subclass, with the number of
   * observable slots that the subclass tracks.
   */
  protected ActivityPendingInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnLetsChat, Button btnUpdate,
      LayoutCountryPickerViewBinding cppContainer, EditText inputBusinessCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLetsChat = btnLetsChat;
    this.btnUpdate = btnUpdate;
    this.cppContainer = cppContainer;
    this.inputBusinessCategory = inputBusinessCategory;
  }

  public abstract void setViewModel(@Nullable PendingInformationViewModel viewModel);

  @Nullable
  public PendingInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. attachToRoot decides whether the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingInformationBinding>inflateInternal(inflater, R.layout.activity_pending_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityPendingInformationBinding>inflateInternal(inflater, R.layout.activity_pending_information, null, false, component);
  }

  public static ActivityPendingInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_pending_information layout for the cast to this
    // type to hold.
    return (ActivityPendingInformationBinding)bind(component, view, R.layout.activity_pending_information);
  }
}
