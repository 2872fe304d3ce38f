/*
 * Exposes the send button and email input of the forgot-password sheet, plus a field for the
 * ForgotPasswordViewModel the layout can read. The views are stored once by the constructor; the
 * model is read through getForgotPassViewModel and written only through the abstract setter, which
 * a concrete subclass implements. Inflate and bind overloads all route to the library with
 * dialog_sheet_forgot_password.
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
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel;

/**
 * Holds the id'd views of the dialog_sheet_forgot_password layout and the bound forgot-password view model.
 */
public abstract class DialogSheetForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText inputEmailAddress;

  @Bindable
  protected ForgotPasswordViewModel mForgotPassViewModel;

  /**
   * Only the two id'd views are passed in; the view model is not a constructor argument and starts
   * unset.
   */
  protected DialogSheetForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend,
      EditText inputEmailAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.inputEmailAddress = inputEmailAddress;
  }

  @NonNull
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<DialogSheetForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_sheet_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSheetForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetForgotPasswordBinding>inflateInternal(inflater, R.layout.dialog_sheet_forgot_password, null, false, component);
  }

  public static DialogSheetForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSheetForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already the root of this layout rather than inflating a new one.
    return (DialogSheetForgotPasswordBinding)bind(component, view, R.layout.dialog_sheet_forgot_password);
  }

  @Nullable
  public ForgotPasswordViewModel getForgotPassViewModel() {
    // Returns whatever was last stored, which may be null.
    return mForgotPassViewModel;
  }

  public abstract void setForgotPassViewModel(@Nullable ForgotPasswordViewModel forgotPassViewModel);
}
