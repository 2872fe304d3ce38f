/*
 * Declares the view fields and the single bindable variable, a SalesUserSettingsViewModel, for the
 * sales-user settings layout, and offers static factories that inflate or bind that layout. Each
 * inflate overload without a component passes DataBindingUtil's default component to the matching
 * overload that takes one, and those call inflateInternal with
 * R.layout.activity_sales_user_settings. The concrete subclass supplies the views through the
 * constructor and implements setSettingsViewModel.
 */
package com.seldavik.quotationpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel;
import com.seldavik.quotationpro.utils.FlexibleSwitch;

public abstract class ActivitySalesUserSettingsBinding extends ViewDataBinding {
  /**
   * Save button; the subclass binds its text to the loading state of the view model's update
   * result.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final FlexibleSwitch switchAllowCreateEditProducts;

  @NonNull
  public final FlexibleSwitch switchAllowCreateEditTerms;

  @NonNull
  public final FlexibleSwitch switchDisplayDeliveryNoteModule;

  @NonNull
  public final FlexibleSwitch switchDisplayInvoiceModule;

  @NonNull
  public final FlexibleSwitch switchDisplayOtherSalesUsersCustomers;

  @NonNull
  public final FlexibleSwitch switchDisplayProformaInvoiceModule;

  @NonNull
  public final FlexibleSwitch switchDisplayPurchaseOrderModule;

  @NonNull
  public final FlexibleSwitch switchDisplayQuotationModule;

  @NonNull
  public final FlexibleSwitch switchDisplayReceiptModule;

  @Bindable
  protected SalesUserSettingsViewModel mSettingsViewModel;

  protected ActivitySalesUserSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, FlexibleSwitch switchAllowCreateEditProducts,
      FlexibleSwitch switchAllowCreateEditTerms, FlexibleSwitch switchDisplayDeliveryNoteModule,
      FlexibleSwitch switchDisplayInvoiceModule, FlexibleSwitch switchDisplayOtherSalesUsersCustomers,
      FlexibleSwitch switchDisplayProformaInvoiceModule,
      FlexibleSwitch switchDisplayPurchaseOrderModule, FlexibleSwitch switchDisplayQuotationModule,
      FlexibleSwitch switchDisplayReceiptModule) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.switchAllowCreateEditProducts = switchAllowCreateEditProducts;
    this.switchAllowCreateEditTerms = switchAllowCreateEditTerms;
    this.switchDisplayDeliveryNoteModule = switchDisplayDeliveryNoteModule;
    this.switchDisplayInvoiceModule = switchDisplayInvoiceModule;
    this.switchDisplayOtherSalesUsersCustomers = switchDisplayOtherSalesUsersCustomers;
    this.switchDisplayProformaInvoiceModule = switchDisplayProformaInvoiceModule;
    this.switchDisplayPurchaseOrderModule = switchDisplayPurchaseOrderModule;
    this.switchDisplayQuotationModule = switchDisplayQuotationModule;
    this.switchDisplayReceiptModule = switchDisplayReceiptModule;
  }

  /**
   * Implementations must store the view model and request a rebind so the views reflect the new
   * model.
   */
  public abstract void setSettingsViewModel(@Nullable SalesUserSettingsViewModel settingsViewModel);

  @Nullable
  public SalesUserSettingsViewModel getSettingsViewModel() {
    return mSettingsViewModel;
  }

  @NonNull
  public static ActivitySalesUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no explicit component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivitySalesUserSettingsBinding>inflateInternal(inflater, R.layout.activity_sales_user_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalesUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivitySalesUserSettingsBinding>inflateInternal(inflater, R.layout.activity_sales_user_settings, null, false, component);
  }

  public static ActivitySalesUserSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesUserSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_sales_user_settings; bind
    // looks up the binding for that layout.
    return (ActivitySalesUserSettingsBinding)bind(component, view, R.layout.activity_sales_user_settings);
  }
}
