/*
 * Declares the views and two bindable variables, a SessionManager and a SettingsViewModel, for the
 * settings options layout, and provides static factories that inflate or bind it. The
 * non-deprecated inflate overloads pass DataBindingUtil's default component to the overloads that
 * take one, and those call inflateInternal with R.layout.activity_setting_options. The concrete
 * subclass supplies every view through the constructor and implements both setters, so each
 * variable is null until its setter is called.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.session.SessionManager;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel;

public abstract class ActivitySettingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardHeaderFooterNewTag;

  @NonNull
  public final TextView labelAppVersion;

  @NonNull
  public final TextView labelCustomHeading;

  @NonNull
  public final TextView labelHeadingAccount;

  @NonNull
  public final TextView labelHeadingMultiUserManage;

  @NonNull
  public final TextView labelHeadingQuotationInvoice;

  @NonNull
  public final TextView labelHeadingSupport;

  @NonNull
  public final TextView labelSupportPin;

  @NonNull
  public final LinearLayout llBusinessInfo;

  @NonNull
  public final LinearLayout llChatWithSupport;

  @NonNull
  public final LinearLayout llContactMe;

  @NonNull
  public final LinearLayout llCustomHeading;

  @NonNull
  public final LinearLayout llCustomSettings;

  @NonNull
  public final LinearLayout llDateSettings;

  @NonNull
  public final LinearLayout llDeliveryNoteSettings;

  @NonNull
  public final LinearLayout llHeaderFooterTemplate;

  @NonNull
  public final LinearLayout llInvoiceSettings;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llManageSalesUserAccess;

  @NonNull
  public final LinearLayout llManageSalesperson;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llProformaInvoiceSettings;

  @NonNull
  public final LinearLayout llPurchaseOrderSettings;

  @NonNull
  public final LinearLayout llQuotationSettings;

  @NonNull
  public final LinearLayout llRateUs;

  @NonNull
  public final LinearLayout llReceiptSettings;

  @NonNull
  public final LinearLayout llReportDownload;

  @NonNull
  public final LinearLayout llSalesUserOtherSettings;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llSubscriptionSettings;

  @Bindable
  protected SessionManager mSessionManager;

  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  protected ActivitySettingOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardHeaderFooterNewTag, TextView labelAppVersion,
      TextView labelCustomHeading, TextView labelHeadingAccount, TextView labelHeadingMultiUserManage,
      TextView labelHeadingQuotationInvoice, TextView labelHeadingSupport, TextView labelSupportPin,
      LinearLayout llBusinessInfo, LinearLayout llChatWithSupport, LinearLayout llContactMe,
      LinearLayout llCustomHeading, LinearLayout llCustomSettings, LinearLayout llDateSettings,
      LinearLayout llDeliveryNoteSettings, LinearLayout llHeaderFooterTemplate,
      LinearLayout llInvoiceSettings, LinearLayout llLogout, LinearLayout llManageSalesUserAccess,
      LinearLayout llManageSalesperson, LinearLayout llMyAccount,
      LinearLayout llProformaInvoiceSettings, LinearLayout llPurchaseOrderSettings,
      LinearLayout llQuotationSettings, LinearLayout llRateUs, LinearLayout llReceiptSettings,
      LinearLayout llReportDownload, LinearLayout llSalesUserOtherSettings, LinearLayout llShareApp,
      LinearLayout llSubscriptionSettings) {
    // _localFieldCount is the number of observable fields the subclass watches, given by that
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeaderFooterNewTag = cardHeaderFooterNewTag;
    this.labelAppVersion = labelAppVersion;
    this.labelCustomHeading = labelCustomHeading;
    this.labelHeadingAccount = labelHeadingAccount;
    this.labelHeadingMultiUserManage = labelHeadingMultiUserManage;
    this.labelHeadingQuotationInvoice = labelHeadingQuotationInvoice;
    this.labelHeadingSupport = labelHeadingSupport;
    this.labelSupportPin = labelSupportPin;
    this.llBusinessInfo = llBusinessInfo;
    this.llChatWithSupport = llChatWithSupport;
    this.llContactMe = llContactMe;
    this.llCustomHeading = llCustomHeading;
    this.llCustomSettings = llCustomSettings;
    this.llDateSettings = llDateSettings;
    this.llDeliveryNoteSettings = llDeliveryNoteSettings;
    this.llHeaderFooterTemplate = llHeaderFooterTemplate;
    this.llInvoiceSettings = llInvoiceSettings;
    this.llLogout = llLogout;
    this.llManageSalesUserAccess = llManageSalesUserAccess;
    this.llManageSalesperson = llManageSalesperson;
    this.llMyAccount = llMyAccount;
    this.llProformaInvoiceSettings = llProformaInvoiceSettings;
    this.llPurchaseOrderSettings = llPurchaseOrderSettings;
    this.llQuotationSettings = llQuotationSettings;
    this.llRateUs = llRateUs;
    this.llReceiptSettings = llReceiptSettings;
    this.llReportDownload = llReportDownload;
    this.llSalesUserOtherSettings = llSalesUserOtherSettings;
    this.llShareApp = llShareApp;
    this.llSubscriptionSettings = llSubscriptionSettings;
  }

  /**
   * Implementations store the manager so expressions in the layout can read it on the next bind.
   */
  public abstract void setSessionManager(@Nullable SessionManager sessionManager);

  @Nullable
  public SessionManager getSessionManager() {
    return mSessionManager;
  }

  /**
   * Implementations store the view model and schedule a rebind so the views reflect it.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivitySettingOptionsBinding>inflateInternal(inflater, R.layout.activity_setting_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<ActivitySettingOptionsBinding>inflateInternal(inflater, R.layout.activity_setting_options, null, false, component);
  }

  public static ActivitySettingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting_options; bind looks up the
    // binding for that layout.
    return (ActivitySettingOptionsBinding)bind(component, view, R.layout.activity_setting_options);
  }
}
