/*
 * Abstract base for the profile screen binding. It exposes the layout's id'd views as final fields
 * and holds two bindable variables, a SessionManager and a ProfileViewModel. The setters for these
 * variables are abstract, so the concrete subclass decides whether setting one triggers a rebind.
 * The getters only return the stored references. The static inflate and bind overloads all resolve
 * to the base class's inflateInternal or bind with R.layout.activity_profile. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.profile.ProfileViewModel;
import com.seldavik.quotationpro.ui.session.SessionManager;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveChanges;

  /**
   * A nested binding for the country picker layout rather than a plain view. Its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutCountryPickerViewBinding cppContainer;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final EditText inputEmailId;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView labelEmailVerification;

  @NonNull
  public final TextView labelLogout;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llDeleteAccount;

  /**
   * Written only through setSessionManager in the subclass, and null until that runs.
   */
  @Bindable
  protected SessionManager mSessionManager;

  /**
   * Stays null until setViewModel runs. The subclass's two-way listeners ignore edits while it is
   * null.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Arguments are positional. inputEmailId and inputName are both EditText, and
   * labelEmailVerification and labelLogout are both TextView, so passing either pair in swapped
   * order still compiles.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSaveChanges, LayoutCountryPickerViewBinding cppContainer, ImageView imgUser, EditText inputEmailId, EditText inputName, TextView labelEmailVerification, TextView labelLogout, LinearLayout llChangePassword, LinearLayout llDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChanges = btnSaveChanges;
    this.cppContainer = cppContainer;
    this.imgUser = imgUser;
    this.inputEmailId = inputEmailId;
    this.inputName = inputName;
    this.labelEmailVerification = labelEmailVerification;
    this.labelLogout = labelLogout;
    this.llChangePassword = llChangePassword;
    this.llDeleteAccount = llDeleteAccount;
  }

  /**
   * Implemented by the concrete binding.
   */
  public abstract void setSessionManager(@Nullable SessionManager sessionManager);

  @Nullable
  public SessionManager getSessionManager() {
    return mSessionManager;
  }

  /**
   * Implemented by the concrete binding, which also marks the name and email bindings dirty.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Returns whatever was last set, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
