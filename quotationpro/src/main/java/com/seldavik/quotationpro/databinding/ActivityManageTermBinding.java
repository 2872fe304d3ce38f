/*
 * Declares the typed handle for the manage-term screen: five view references set once in the
 * constructor, a bindable TermsViewModel slot, and static factories that create the binding. The
 * inflate and bind overloads that take no component fetch DataBindingUtil's default component and
 * pass it to their deprecated twins. Those twins hand R.layout.activity_manage_term to
 * ViewDataBinding, which builds the concrete binding for that layout. Subclasses must provide
 * setTermsViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.terms.TermsViewModel;

public abstract class ActivityManageTermBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTerm;

  @NonNull
  public final Button btnRemoveTerm;

  @NonNull
  public final Button btnUpdateTerm;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final LinearLayout llUpdateTerm;

  /**
   * Holds null until it is assigned, and getTermsViewModel returns it as it stands.
   */
  @Bindable
  protected TermsViewModel mTermsViewModel;

  /**
   * The views arrive already located and cast. _localFieldCount tells the superclass how many
   * observed fields the subclass tracks.
   */
  protected ActivityManageTermBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddTerm, Button btnRemoveTerm, Button btnUpdateTerm, EditText inputName, LinearLayout llUpdateTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTerm = btnAddTerm;
    this.btnRemoveTerm = btnRemoveTerm;
    this.btnUpdateTerm = btnUpdateTerm;
    this.inputName = inputName;
    this.llUpdateTerm = llUpdateTerm;
  }

  public abstract void setTermsViewModel(@Nullable TermsViewModel termsViewModel);

  @Nullable
  public TermsViewModel getTermsViewModel() {
    return mTermsViewModel;
  }

  @NonNull
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ActivityManageTermBinding>inflateInternal(inflater, R.layout.activity_manage_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a root view that has no parent and takes no
    // layout parameters from one.
    return ViewDataBinding.<ActivityManageTermBinding>inflateInternal(inflater, R.layout.activity_manage_term, null, false, component);
  }

  public static ActivityManageTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id. The cast holds only when the view was inflated from
    // activity_manage_term.
    return (ActivityManageTermBinding)bind(component, view, R.layout.activity_manage_term);
  }
}
