/*
 * Gives the login screen typed access to its input fields, buttons, progress bars and text labels,
 * and carries a LoginViewModel for layout expressions. An instance comes from an inflate overload,
 * which inflates activity_login, or from bind on a view already inflated from it. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * views are fixed at construction, while the view model is set later through the abstract
 * setLoginViewModel and read back with getLoginViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel;

/**
 * Holds the id'd views of the activity_login layout and the bound login view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnGoogle1;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final EditText inputEmailAddress;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView labelContactUs;

  @NonNull
  public final TextView labelForgotPassword;

  @NonNull
  public final TextView labelRegisterHere;

  @NonNull
  public final ProgressBar pbFacebookLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin;

  @NonNull
  public final ProgressBar pbGoogleLogin1;

  /**
   * Null until setLoginViewModel stores a model, so getLoginViewModel may return null.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Views are stored as given in field order, and the first three arguments go to ViewDataBinding
   * unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFacebook,
      Button btnGoogle,
      Button btnGoogle1,
      Button btnLogin,
      ImageView imgYoutube,
      EditText inputEmailAddress,
      EditText inputPassword,
      TextView labelContactUs,
      TextView labelForgotPassword,
      TextView labelRegisterHere,
      ProgressBar pbFacebookLogin,
      ProgressBar pbGoogleLogin,
      ProgressBar pbGoogleLogin1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnGoogle1 = btnGoogle1;
    this.btnLogin = btnLogin;
    this.imgYoutube = imgYoutube;
    this.inputEmailAddress = inputEmailAddress;
    this.inputPassword = inputPassword;
    this.labelContactUs = labelContactUs;
    this.labelForgotPassword = labelForgotPassword;
    this.labelRegisterHere = labelRegisterHere;
    this.pbFacebookLogin = pbFacebookLogin;
    this.pbGoogleLogin = pbGoogleLogin;
    this.pbGoogleLogin1 = pbGoogleLogin1;
  }

  /**
   * Inflates activity_login with the default component; with attachToRoot false, root only
   * provides layout parameters and may be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both root-aware overloads end in inflateInternal, which returns the binding for the inflated
   * root.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, equivalent to passing root null and attachToRoot false.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_login; the cast in the component form
   * relies on that.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * The concrete subclass supplies the storing logic, and null is an allowed argument.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
}
