/*
 * Declares the data binding class for the free app user sign-up layout. It has eleven view fields,
 * one of them a nested binding for the country picker. It also has two bindable view model
 * variables whose setters a concrete subclass supplies. Every static inflate and bind ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel;
import com.seldavik.quotationpro.ui.migration.MigrationViewModel;

public abstract class ActivityFreeAppUserSignupBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final Button btnGoogle1;

  @NonNull
  public final Button btnRegister;

  /**
   * Binding of the included country picker layout rather than a plain view; that layout's own
   * views are reached through this object.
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
  public final ProgressBar pbGoogleLogin1;

  /**
   * Both variables stay null until the matching setter runs, since the constructor never assigns
   * them.
   */
  @Bindable
  protected FreeAppUserSignUpViewModel mRegisterViewModel;

  @Bindable
  protected MigrationViewModel mMigrationViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass will track.
   */
  protected ActivityFreeAppUserSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnFacebook, Button btnGoogle1, Button btnRegister,
      LayoutCountryPickerViewBinding cppContainer, EditText inputEmailAddress, EditText inputName,
      EditText inputPassword, TextView labelAcceptTerms, RelativeLayout mainLayout,
      ProgressBar pbFacebookLogin, ProgressBar pbGoogleLogin1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle1 = btnGoogle1;
    this.btnRegister = btnRegister;
    this.cppContainer = cppContainer;
    this.inputEmailAddress = inputEmailAddress;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.labelAcceptTerms = labelAcceptTerms;
    this.mainLayout = mainLayout;
    this.pbFacebookLogin = pbFacebookLogin;
    this.pbGoogleLogin1 = pbGoogleLogin1;
  }

  /**
   * Abstract: storing the model and any rebind it triggers are left to the concrete subclass.
   */
  public abstract void setRegisterViewModel(@Nullable FreeAppUserSignUpViewModel registerViewModel);

  @Nullable
  public FreeAppUserSignUpViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  public abstract void setMigrationViewModel(@Nullable MigrationViewModel migrationViewModel);

  @Nullable
  public MigrationViewModel getMigrationViewModel() {
    return mMigrationViewModel;
  }

  @NonNull
  public static ActivityFreeAppUserSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeAppUserSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into a binding and attaches the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityFreeAppUserSignupBinding>inflateInternal(inflater, R.layout.activity_free_app_user_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeAppUserSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeAppUserSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, matching the one-argument inflate.
    return ViewDataBinding.<ActivityFreeAppUserSignupBinding>inflateInternal(inflater, R.layout.activity_free_app_user_signup, null, false, component);
  }

  @NonNull
  public static ActivityFreeAppUserSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFreeAppUserSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that is already inflated; the cast expects that view to come
    // from activity_free_app_user_signup.
    return (ActivityFreeAppUserSignupBinding)bind(component, view, R.layout.activity_free_app_user_signup);
  }
}
