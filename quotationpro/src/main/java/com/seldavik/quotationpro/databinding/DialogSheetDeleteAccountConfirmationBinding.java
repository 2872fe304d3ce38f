/*
 * Declares typed handles for the delete-account confirmation sheet: a message label, cancel and
 * delete buttons and a Space, each set once by the constructor from views the concrete binding
 * finds by id. Every static inflate and bind method ends in the library with
 * dialog_sheet_delete_account_confirmation, so callers get a binding tied to that layout.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.seldavik.quotationpro.R;

public abstract class DialogSheetDeleteAccountConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final Space space;

  /**
   * _localFieldCount goes straight to the superclass; the fields are final, so they keep these
   * views for the binding's lifetime.
   */
  protected DialogSheetDeleteAccountConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnDeleteAccount, TextView labelMessage, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDeleteAccount = btnDeleteAccount;
    this.labelMessage = labelMessage;
    this.space = space;
  }

  @NonNull
  public static DialogSheetDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and leaves parent and attachment to the caller;
    // with attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetDeleteAccountConfirmationBinding>inflateInternal(inflater, R.layout.dialog_sheet_delete_account_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<DialogSheetDeleteAccountConfirmationBinding>inflateInternal(inflater, R.layout.dialog_sheet_delete_account_confirmation, null, false, component);
  }

  public static DialogSheetDeleteAccountConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetDeleteAccountConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats the given view as the already-inflated root of this layout instead of inflating a new
    // one.
    return (DialogSheetDeleteAccountConfirmationBinding)bind(component, view, R.layout.dialog_sheet_delete_account_confirmation);
  }
}
