/*
 * Exposes the OTP verification screen's views as typed final fields and holds the
 * VerifyOtpViewModel that the layout's expressions read. Every static inflate and bind overload
 * ends in ViewDataBinding, which inflates or binds R.layout.activity_verify_otp. ViewDataBinding
 * then returns the concrete subclass that found these views. That subclass also implements the
 * abstract setter, which stores the view model and refreshes the views from it.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel;
import com.seldavik.quotationpro.utils.otptextview.OtpTextView;

public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final OtpTextView inputOtpCode;

  @NonNull
  public final TextView labelResendCode;

  @NonNull
  public final TextView labelTimer;

  @Bindable
  protected VerifyOtpViewModel mVerifyOtpViewModel;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is how many observable
   * fields the subclass can watch.
   */
  protected ActivityVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerifyOtp, OtpTextView inputOtpCode, TextView labelResendCode, TextView labelTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyOtp = btnVerifyOtp;
    this.inputOtpCode = inputOtpCode;
    this.labelResendCode = labelResendCode;
    this.labelTimer = labelTimer;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root is attached nowhere, so the caller places
    // it.
    return ViewDataBinding.<ActivityVerifyOtpBinding>inflateInternal(inflater, R.layout.activity_verify_otp, null, false, component);
  }

  public static ActivityVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyOtpBinding)bind(component, view, R.layout.activity_verify_otp);
  }

  @Nullable
  public VerifyOtpViewModel getVerifyOtpViewModel() {
    return mVerifyOtpViewModel;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the views pick
   * up its LiveData values.
   */
  public abstract void setVerifyOtpViewModel(@Nullable VerifyOtpViewModel verifyOtpViewModel);
}
