/*
 * Exposes the views of the activity_register layout as final fields and keeps a RegisterViewModel
 * for the layout's expressions. Callers get an instance from one of the static inflate or bind
 * methods. Each of these ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_register. The concrete subclass created there passes the found views to the
 * protected constructor and implements setRegisterViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.register.RegisterViewModel;

/**
 * Holds the id'd views of the activity_register layout and the bound registration view model.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnGoogle1;

  @NonNull
  public final Button btnRegister;

  /**
   * This is the binding of an included country picker layout rather than a raw view, so that
   * layout's views are reached through this object.
   */
  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final EditText inputEmailAddress;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView labelAcceptTerms;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar pbFacebookLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin1;

  @Bindable
  protected RegisterViewModel mRegisterViewModel;

  /**
   * Each argument arrives already cast to the listed type. The subclass chooses the argument order
   * when it picks views out of its mapped array, so a mismatch there would put the wrong view in a
   * field.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFacebook,
      Button btnGoogle,
      Button btnGoogle1,
      Button btnRegister,
      LayoutCountryPickerViewBinding cppContainer,
      EditText inputEmailAddress,
      EditText inputName,
      EditText inputPassword,
      TextView labelAcceptTerms,
      RelativeLayout mainLayout,
      ProgressBar pbFacebookLogin,
      ProgressBar pbGoogleLogin,
      ProgressBar pbGoogleLogin1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnGoogle1 = btnGoogle1;
    this.btnRegister = btnRegister;
    this.cppContainer = cppContainer;
    this.inputEmailAddress = inputEmailAddress;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.labelAcceptTerms = labelAcceptTerms;
    this.mainLayout = mainLayout;
    this.pbFacebookLogin = pbFacebookLogin;
    this.pbGoogleLogin = pbGoogleLogin;
    this.pbGoogleLogin1 = pbGoogleLogin1;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_register instead of inflating a new tree.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }

  @Nullable
  public RegisterViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  public abstract void setRegisterViewModel(@Nullable RegisterViewModel registerViewModel);
}
