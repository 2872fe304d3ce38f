/*
 * Declares the binding type for the Google authentication sheet, exposing the Google login and
 * sign-up MaterialButtons as fields that the constructor sets once. Each inflate and bind overload
 * ends in a ViewDataBinding call for the dialog_sheet_google_authentication layout. When no
 * component is supplied, DataBindingUtil's default component is used.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;

public abstract class DialogSheetGoogleAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnSignup;

  protected DialogSheetGoogleAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGoogleLogin, MaterialButton btnSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnSignup = btnSignup;
  }

  @NonNull
  public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the given root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies layout parameters only.
    return ViewDataBinding.<DialogSheetGoogleAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_sheet_google_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetGoogleAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned view.
    return ViewDataBinding.<DialogSheetGoogleAuthenticationBinding>inflateInternal(inflater, R.layout.dialog_sheet_google_authentication, null, false, component);
  }

  public static DialogSheetGoogleAuthenticationBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetGoogleAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (DialogSheetGoogleAuthenticationBinding)bind(component, view, R.layout.dialog_sheet_google_authentication);
  }
}
