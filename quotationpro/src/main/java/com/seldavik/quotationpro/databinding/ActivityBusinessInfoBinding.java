/*
 * Holds fixed references to the views of the activity_business_info layout and to a bindable
 * BusinessViewModel, and offers static factories that produce this binding by inflating the layout
 * or by binding an already inflated view. Every inflate overload without a component forwards to
 * the deprecated overload of the same shape with DataBindingUtil.getDefaultComponent(), and those
 * pass R.layout.activity_business_info to ViewDataBinding.inflateInternal. bind does the same
 * through the base bind lookup. The concrete binding returned at runtime supplies
 * setBusinessViewModel, which is the only way to fill mBusinessViewModel from outside.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.business.BusinessViewModel;

/**
 * Abstract because setBusinessViewModel has no body here. Each view field is final and assigned
 * exactly once in the constructor, so a binding's view references never change after construction.
 */
public abstract class ActivityBusinessInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBusinessUpdateBankInfo;

  @NonNull
  public final ImageView imgAddLogo;

  @NonNull
  public final ImageView imgAddSignature;

  @NonNull
  public final ImageView imgUpdateLogo;

  @NonNull
  public final ImageView imgUpdateSignature;

  @NonNull
  public final ImageView imgUpiIcon;

  @NonNull
  public final EditText inputAddress1;

  @NonNull
  public final EditText inputAddress2;

  @NonNull
  public final EditText inputAddress3;

  @NonNull
  public final EditText inputBankAccountName;

  @NonNull
  public final EditText inputBusinessCategory;

  @NonNull
  public final EditText inputCompanyName;

  @NonNull
  public final EditText inputContactName;

  @NonNull
  public final EditText inputContactNo;

  @NonNull
  public final EditText inputEmailAddress;

  @NonNull
  public final EditText inputState;

  @NonNull
  public final EditText inputTaxLabel;

  @NonNull
  public final EditText inputTaxNumber;

  @NonNull
  public final EditText inputUpiId;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final ProgressBar progressLogo;

  @NonNull
  public final RelativeLayout rlButtonUpdate;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputState;

  @NonNull
  public final LinearLayout upiRowContainer;

  @Bindable
  protected BusinessViewModel mBusinessViewModel;

  /**
   * _localFieldCount goes straight to the base class, which uses it to size its observed-field
   * slots. Each view argument is stored as-is in the field of the same name, so callers must pass
   * views in this declared order.
   */
  protected ActivityBusinessInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBusinessUpdateBankInfo, ImageView imgAddLogo, ImageView imgAddSignature,
      ImageView imgUpdateLogo, ImageView imgUpdateSignature, ImageView imgUpiIcon,
      EditText inputAddress1, EditText inputAddress2, EditText inputAddress3,
      EditText inputBankAccountName, EditText inputBusinessCategory, EditText inputCompanyName,
      EditText inputContactName, EditText inputContactNo, EditText inputEmailAddress,
      EditText inputState, EditText inputTaxLabel, EditText inputTaxNumber, EditText inputUpiId,
      LinearLayout llInputContainer, ProgressBar progressLogo, RelativeLayout rlButtonUpdate,
      LinearLayout rootView, TextInputLayout textInputState, LinearLayout upiRowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBusinessUpdateBankInfo = btnBusinessUpdateBankInfo;
    this.imgAddLogo = imgAddLogo;
    this.imgAddSignature = imgAddSignature;
    this.imgUpdateLogo = imgUpdateLogo;
    this.imgUpdateSignature = imgUpdateSignature;
    this.imgUpiIcon = imgUpiIcon;
    this.inputAddress1 = inputAddress1;
    this.inputAddress2 = inputAddress2;
    this.inputAddress3 = inputAddress3;
    this.inputBankAccountName = inputBankAccountName;
    this.inputBusinessCategory = inputBusinessCategory;
    this.inputCompanyName = inputCompanyName;
    this.inputContactName = inputContactName;
    this.inputContactNo = inputContactNo;
    this.inputEmailAddress = inputEmailAddress;
    this.inputState = inputState;
    this.inputTaxLabel = inputTaxLabel;
    this.inputTaxNumber = inputTaxNumber;
    this.inputUpiId = inputUpiId;
    this.llInputContainer = llInputContainer;
    this.progressLogo = progressLogo;
    this.rlButtonUpdate = rlButtonUpdate;
    this.rootView = rootView;
    this.textInputState = textInputState;
    this.upiRowContainer = upiRowContainer;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mBusinessViewModel. Null is
   * accepted.
   */
  public abstract void setBusinessViewModel(@Nullable BusinessViewModel businessViewModel);

  @Nullable
  public BusinessViewModel getBusinessViewModel() {
    return mBusinessViewModel;
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the inflated
   * layout is added under root.
   */
  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessInfoBinding>inflateInternal(inflater, R.layout.activity_business_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached, through the deprecated overload with
   * the default component.
   */
  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusinessInfoBinding>inflateInternal(inflater, R.layout.activity_business_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_business_info.
   */
  public static ActivityBusinessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityBusinessInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by R.layout.activity_business_info, and its result is cast to this
    // type.
    return (ActivityBusinessInfoBinding)bind(component, view, R.layout.activity_business_info);
  }
}
