/*
 * Declares the Dagger component tree that Hilt uses to inject this app. SingletonC is the root,
 * with ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below
 * ActivityRetainedC, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC.
 * Each link comes from a small module on the parent that names the child as a subcomponent and
 * binds the child's Builder to a Hilt builder interface. At runtime a Hilt component manager
 * fetches that builder through an entry point on the parent, builds the child, and uses the child
 * as an injector. Scoped state lives in each component instance, so its lifetime sets how long a
 * binding is shared.
 */
package com.seldavik.quotationpro;

import com.seldavik.quotationpro.di.AppLifecycleEntryPoint;
import com.seldavik.quotationpro.di.AppModule;
import com.seldavik.quotationpro.di.BindingModule;
import com.seldavik.quotationpro.di.LocalModule;
import com.seldavik.quotationpro.di.NetworkModule;
import com.seldavik.quotationpro.di.RepositoryModule;
import com.seldavik.quotationpro.service.PushListenerService_GeneratedInjector;
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.BusinessOtherCategoryPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.FreeUsageLimitReachedSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.StatePickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.app.PdfViewActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.app.VideoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.app.VideoViewModel_HiltModules;
import com.seldavik.quotationpro.ui.app.WebViewActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.login.LoginActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.register.RegisterViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.reset_password.PasswordResetSuccessActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel_HiltModules;
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.business.BusinessViewModel_HiltModules;
import com.seldavik.quotationpro.ui.category.CategoryListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.category.CategoryViewModel_HiltModules;
import com.seldavik.quotationpro.ui.category.ManageCategoryActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.contact_us.ContactUsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.customer.list.CustomerListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.customer.manage.ManageCustomerActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.customer.manage.ManageCustomerViewModel_HiltModules;
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterDeliveryNoteActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.home.HomeActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.home.HomeViewModel_HiltModules;
import com.seldavik.quotationpro.ui.home.PendingInformationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.home.PendingInformationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.launcher.OnBoardingViewModel_HiltModules;
import com.seldavik.quotationpro.ui.launcher.SplashActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_delivery_note.paid_info.ManageDeliveryNotePaidInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_purchase_order.subject.AddPurchaseOrderSubjectActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.adition_fields.AdditionalQuotationFieldsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_receipt.generate.MakeReceiptViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_receipt.manage_product.AddIReceiptProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_receipt.manage_product.AddReceiptProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_receipt.payment_info.ManageReceiptPaymentInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.migration.FreeAppUserSignUpViewModel_HiltModules;
import com.seldavik.quotationpro.ui.migration.MigrationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.migration.MigrationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.notification.NotificationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.notification.NotificationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.product.list.ProductListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.product.manage.ManageProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel_HiltModules;
import com.seldavik.quotationpro.ui.product.manage.ProductCategoryPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.profile.ProfileActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.profile.ProfileViewModel_HiltModules;
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel_HiltModules;
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterProformaInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterPurchaseOrderActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.receipt_list.detail.ReceiptDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.receipt_list.filter.FilterReceiptActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.salesperson.ManageSalespersonActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.salesperson.SalespersonListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.column.ColumnSettingsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.date_currency.DateAndCurrencySettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterSettingsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.receipt.ReceiptSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.report.ReportExportActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.report.ReportExportViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserOtherSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.sales_user.SalesUserSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.support.SupportMenuActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel_HiltModules;
import com.seldavik.quotationpro.ui.terms.ManageTermsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.terms.TermsListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.terms.TermsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the component tree only; every member is a nested static type.
 */
public final class App_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * One instance per activity, rebuilt whenever the activity is recreated. An activity gets field
   * injection here only if its _GeneratedInjector interface appears in this implements list; one
   * left out has no injector on this component. FragmentCBuilderModule and ViewCBuilderModule make
   * fragment and view components children of this one. The two ViewModel-factory entry points let
   * the activity swap its default ViewModel factory for HiltViewModelFactory. That factory takes
   * keys from ActivityRetainedC and instances from ViewModelC.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  public abstract static class ActivityC implements PdfViewActivity_GeneratedInjector,
      VideoActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      PasswordResetSuccessActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      VerifyOtpActivity_GeneratedInjector,
      BusinessInfoActivity_GeneratedInjector,
      CategoryListActivity_GeneratedInjector,
      ManageCategoryActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      CustomerListActivity_GeneratedInjector,
      ManageCustomerActivity_GeneratedInjector,
      DeliveryNoteDetailActivity_GeneratedInjector,
      FilterDeliveryNoteActivity_GeneratedInjector,
      DeliveryNoteListActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      PendingInformationActivity_GeneratedInjector,
      InvoiceDetailActivity_GeneratedInjector,
      FilterInvoiceActivity_GeneratedInjector,
      InvoiceListActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      MakeDeliveryNoteActivity_GeneratedInjector,
      AddDeliveryNoteProductActivity_GeneratedInjector,
      ManageDeliveryNotePaidInfoActivity_GeneratedInjector,
      MakeInvoiceActivity_GeneratedInjector,
      AddInvoiceProductActivity_GeneratedInjector,
      MakeProformaInvoiceActivity_GeneratedInjector,
      AddProformaInvoiceProductActivity_GeneratedInjector,
      ManageProformaInvoicePaidInfoActivity_GeneratedInjector,
      AdditionalPurchaseOrderFieldsActivity_GeneratedInjector,
      MakePurchaseOrderActivity_GeneratedInjector,
      AddPurchaseOrderProductActivity_GeneratedInjector,
      AddPurchaseOrderSubjectActivity_GeneratedInjector,
      MakeQuotationActivity_GeneratedInjector,
      AddQuotationProductActivity_GeneratedInjector,
      AddQuotationSubjectActivity_GeneratedInjector,
      MakeReceiptActivity_GeneratedInjector,
      AddReceiptProductActivity_GeneratedInjector,
      ManageReceiptPaymentInfoActivity_GeneratedInjector,
      FreeAppUserSignUpActivity_GeneratedInjector,
      MigrationActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      ProductListActivity_GeneratedInjector,
      ManageProductActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      DeleteAccountActivity_GeneratedInjector,
      ProformaInvoiceDetailActivity_GeneratedInjector,
      FilterProformaInvoiceActivity_GeneratedInjector,
      ProformaInvoiceListActivity_GeneratedInjector,
      PurchaseOrderDetailActivity_GeneratedInjector,
      FilterPurchaseOrderActivity_GeneratedInjector,
      PurchaseOrderListActivity_GeneratedInjector,
      QuotationDetailActivity_GeneratedInjector,
      FilterQuotationActivity_GeneratedInjector,
      QuotationListActivity_GeneratedInjector,
      ReceiptDetailActivity_GeneratedInjector,
      FilterReceiptActivity_GeneratedInjector,
      ReceiptListActivity_GeneratedInjector,
      ManageSalespersonActivity_GeneratedInjector,
      SalespersonListActivity_GeneratedInjector,
      SettingOptionsActivity_GeneratedInjector,
      ColumnSettingsActivity_GeneratedInjector,
      CustomSettingsActivity_GeneratedInjector,
      DateAndCurrencySettings_GeneratedInjector,
      DeliveryNoteSettings_GeneratedInjector,
      HeaderFooterSettingsActivity_GeneratedInjector,
      InvoiceSettings_GeneratedInjector,
      ProformaInvoiceSettings_GeneratedInjector,
      PurchaseOrderSettings_GeneratedInjector,
      QuotationSettingsActivity_GeneratedInjector,
      ReceiptSettings_GeneratedInjector,
      ReportExportActivity_GeneratedInjector,
      SalesUserOtherSettings_GeneratedInjector,
      SalesUserSettings_GeneratedInjector,
      SupportMenuActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      ManageTermsActivity_GeneratedInjector,
      TermsListActivity_GeneratedInjector,
      ActivityComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      GeneratedComponent {
    // Reached through ActivityComponentBuilderEntryPoint on ActivityRetainedC; one ActivityC is
    // built from it per activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Built fresh for each ViewModel instance, as a child of ActivityRetainedC. Each BindsModule
   * puts one provider into the map keyed by ViewModel class, which HiltViewModelFactory reads
   * through ViewModelFactoriesEntryPoint. For example, a request for LoginViewModel is first
   * checked against the keys in ActivityRetainedC, then built from the provider
   * LoginViewModel_HiltModules.BindsModule adds here. Two classes share the simple name
   * InvoiceDetailViewModel_HiltModules. Only the invoice_list.detail one is imported, so the
   * receipt_list.detail one is written with its full package. Dropping either entry removes that
   * ViewModel from the map.
   */
  @Subcomponent(modules = {
      AddDeliveryNoteProductModel_HiltModules.BindsModule.class,
      AddIReceiptProductModel_HiltModules.BindsModule.class,
      AddInvoiceProductModel_HiltModules.BindsModule.class,
      AddProformaInvoiceProductModel_HiltModules.BindsModule.class,
      AddPurchaseOrderProductModel_HiltModules.BindsModule.class,
      AddQuotationProductModel_HiltModules.BindsModule.class,
      AdditionalPurchaseOrderFieldsViewModel_HiltModules.BindsModule.class,
      AdditionalQuotationFieldsViewModel_HiltModules.BindsModule.class,
      BusinessViewModel_HiltModules.BindsModule.class,
      CategoryViewModel_HiltModules.BindsModule.class,
      ChangePasswordViewModel_HiltModules.BindsModule.class,
      ContactUsViewModel_HiltModules.BindsModule.class,
      CustomSettingsViewModel_HiltModules.BindsModule.class,
      CustomerListViewModel_HiltModules.BindsModule.class,
      DeliveryNoteDetailViewModel_HiltModules.BindsModule.class,
      DeliveryNoteListViewModel_HiltModules.BindsModule.class,
      DeliveryNoteSettingsViewModel_HiltModules.BindsModule.class,
      FilterQuotationViewModel_HiltModules.BindsModule.class,
      ForgotPasswordViewModel_HiltModules.BindsModule.class,
      FreeAppUserSignUpViewModel_HiltModules.BindsModule.class,
      HeaderFooterViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      InvoiceDetailViewModel_HiltModules.BindsModule.class,
      com.seldavik.quotationpro.ui.receipt_list.detail.InvoiceDetailViewModel_HiltModules.BindsModule.class,
      InvoiceListViewModel_HiltModules.BindsModule.class,
      InvoiceSettingsViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MakeDeliveryNoteViewModel_HiltModules.BindsModule.class,
      MakeInvoiceViewModel_HiltModules.BindsModule.class,
      MakeProformaInvoiceViewModel_HiltModules.BindsModule.class,
      MakePurchaseOrderViewModel_HiltModules.BindsModule.class,
      MakeQuotationViewModel_HiltModules.BindsModule.class,
      MakeReceiptViewModel_HiltModules.BindsModule.class,
      ManageCustomerViewModel_HiltModules.BindsModule.class,
      ManagePaymentInfoViewModel_HiltModules.BindsModule.class,
      ManageProductViewModel_HiltModules.BindsModule.class,
      MigrationViewModel_HiltModules.BindsModule.class,
      NotificationViewModel_HiltModules.BindsModule.class,
      OnBoardingViewModel_HiltModules.BindsModule.class,
      PendingInformationViewModel_HiltModules.BindsModule.class,
      ProductListViewModel_HiltModules.BindsModule.class,
      ProfileViewModel_HiltModules.BindsModule.class,
      ProformaInvoiceDetailViewModel_HiltModules.BindsModule.class,
      ProformaInvoiceListViewModel_HiltModules.BindsModule.class,
      ProformaInvoiceSettingsViewModel_HiltModules.BindsModule.class,
      PurchaseOrderDetailViewModel_HiltModules.BindsModule.class,
      PurchaseOrderListViewModel_HiltModules.BindsModule.class,
      PurchaseOrderSettingsViewModel_HiltModules.BindsModule.class,
      QuotationDetailViewModel_HiltModules.BindsModule.class,
      QuotationListViewModel_HiltModules.BindsModule.class,
      QuotationSettingsViewModel_HiltModules.BindsModule.class,
      ReceiptListViewModel_HiltModules.BindsModule.class,
      ReceiptSettingsViewModel_HiltModules.BindsModule.class,
      RegisterViewModel_HiltModules.BindsModule.class,
      ReportExportViewModel_HiltModules.BindsModule.class,
      ResetPasswordViewModel_HiltModules.BindsModule.class,
      SalesUserSettingsViewModel_HiltModules.BindsModule.class,
      SalespersonViewModel_HiltModules.BindsModule.class,
      SettingsViewModel_HiltModules.BindsModule.class,
      SubscriptionViewModel_HiltModules.BindsModule.class,
      TermsViewModel_HiltModules.BindsModule.class,
      VerifyOtpViewModel_HiltModules.BindsModule.class,
      VideoViewModel_HiltModules.BindsModule.class
  })
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory obtains this Builder to create a separate ViewModelC for each ViewModel
    // it constructs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached directly to an activity. It has no modules and no
   * injectors, so it only passes on bindings from its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The body is empty because every method comes from ViewComponentBuilder. Dagger needs only
     * this annotated subtype to know how to create ViewC. ViewCBuilderModule, installed on
     * ActivityC, binds it to that Hilt type. ActivityC exposes it through
     * ViewComponentBuilderEntryPoint, so a view can reach it only through an activity that has an
     * ActivityC. The builder is not scoped, so each call starts a new ViewC. Two views in one
     * activity therefore get separate ViewC instances that share the same ActivityC parent and its
     * activity-scoped bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per fragment, as a child of ActivityC. Only the bottom sheets named here have
   * injectors, so injecting any other fragment needs its interface added to this list.
   * ViewWithFragmentCBuilderModule hangs ViewWithFragmentC below this one, so views inside these
   * fragments see fragment bindings. DefaultViewModelFactories.FragmentEntryPoint gives these
   * fragments the same Hilt ViewModel factory the activity uses.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements BusinessCategoryPickerBottomSheet_GeneratedInjector,
      BusinessOtherCategoryPickerBottomSheet_GeneratedInjector,
      CurrencyLanguagePickerBottomSheet_GeneratedInjector,
      FreeUsageLimitReachedSheet_GeneratedInjector,
      SalespersonPickerBottomSheet_GeneratedInjector,
      StatePickerBottomSheet_GeneratedInjector,
      ProductCategoryPickerBottomSheet_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule, installed on ActivityC, binds this builder to
     * FragmentComponentBuilder. ActivityC exposes that type through
     * FragmentComponentBuilderEntryPoint. As a result FragmentComponentManager can create a
     * FragmentC only from the component of the host activity, and that host must itself be
     * injected through ActivityC. Each build yields a fresh FragmentC, so two bottom sheets open
     * at once in one activity keep separate fragment-scoped state. Both still read the same
     * activity-scoped and retained bindings from their shared ancestors.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewC but a child of FragmentC, so views created inside a fragment also see fragment
   * bindings. It adds none of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule is installed on FragmentC, not ActivityC, so this builder
     * exists only inside a fragment component. FragmentC exposes it through
     * ViewWithFragmentComponentBuilderEntryPoint. A view whose context belongs to a fragment's
     * view tree is therefore built here and can read fragment bindings. A view attached directly
     * to the activity uses ViewC instead. The empty body is enough, because
     * ViewWithFragmentComponentBuilder supplies the methods Dagger implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes, so one instance serves every recreation of the same
   * activity. Each KeyModule adds its ViewModel's class to the key set HiltViewModelFactory checks
   * before it will build a ViewModel. A class missing from this set is not treated as a Hilt
   * ViewModel, even when ViewModelC holds a binding for it. So each KeyModule here must match the
   * BindsModule of the same name in ViewModelC, and the reverse. ActivityCBuilderModule and
   * ViewModelCBuilderModule make activity and ViewModel components children of this one. The
   * saved-state module supplies the SavedStateHandle those ViewModels receive.
   */
  @Subcomponent(modules = {
      AddDeliveryNoteProductModel_HiltModules.KeyModule.class,
      AddIReceiptProductModel_HiltModules.KeyModule.class,
      AddInvoiceProductModel_HiltModules.KeyModule.class,
      AddProformaInvoiceProductModel_HiltModules.KeyModule.class,
      AddPurchaseOrderProductModel_HiltModules.KeyModule.class,
      AddQuotationProductModel_HiltModules.KeyModule.class,
      AdditionalPurchaseOrderFieldsViewModel_HiltModules.KeyModule.class,
      AdditionalQuotationFieldsViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      BusinessViewModel_HiltModules.KeyModule.class,
      CategoryViewModel_HiltModules.KeyModule.class,
      ChangePasswordViewModel_HiltModules.KeyModule.class,
      ContactUsViewModel_HiltModules.KeyModule.class,
      CustomSettingsViewModel_HiltModules.KeyModule.class,
      CustomerListViewModel_HiltModules.KeyModule.class,
      DeliveryNoteDetailViewModel_HiltModules.KeyModule.class,
      DeliveryNoteListViewModel_HiltModules.KeyModule.class,
      DeliveryNoteSettingsViewModel_HiltModules.KeyModule.class,
      FilterQuotationViewModel_HiltModules.KeyModule.class,
      ForgotPasswordViewModel_HiltModules.KeyModule.class,
      FreeAppUserSignUpViewModel_HiltModules.KeyModule.class,
      HeaderFooterViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      InvoiceDetailViewModel_HiltModules.KeyModule.class,
      com.seldavik.quotationpro.ui.receipt_list.detail.InvoiceDetailViewModel_HiltModules.KeyModule.class,
      InvoiceListViewModel_HiltModules.KeyModule.class,
      InvoiceSettingsViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MakeDeliveryNoteViewModel_HiltModules.KeyModule.class,
      MakeInvoiceViewModel_HiltModules.KeyModule.class,
      MakeProformaInvoiceViewModel_HiltModules.KeyModule.class,
      MakePurchaseOrderViewModel_HiltModules.KeyModule.class,
      MakeQuotationViewModel_HiltModules.KeyModule.class,
      MakeReceiptViewModel_HiltModules.KeyModule.class,
      ManageCustomerViewModel_HiltModules.KeyModule.class,
      ManagePaymentInfoViewModel_HiltModules.KeyModule.class,
      ManageProductViewModel_HiltModules.KeyModule.class,
      MigrationViewModel_HiltModules.KeyModule.class,
      NotificationViewModel_HiltModules.KeyModule.class,
      OnBoardingViewModel_HiltModules.KeyModule.class,
      PendingInformationViewModel_HiltModules.KeyModule.class,
      ProductListViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class,
      ProformaInvoiceDetailViewModel_HiltModules.KeyModule.class,
      ProformaInvoiceListViewModel_HiltModules.KeyModule.class,
      ProformaInvoiceSettingsViewModel_HiltModules.KeyModule.class,
      PurchaseOrderDetailViewModel_HiltModules.KeyModule.class,
      PurchaseOrderListViewModel_HiltModules.KeyModule.class,
      PurchaseOrderSettingsViewModel_HiltModules.KeyModule.class,
      QuotationDetailViewModel_HiltModules.KeyModule.class,
      QuotationListViewModel_HiltModules.KeyModule.class,
      QuotationSettingsViewModel_HiltModules.KeyModule.class,
      ReceiptListViewModel_HiltModules.KeyModule.class,
      ReceiptSettingsViewModel_HiltModules.KeyModule.class,
      RegisterViewModel_HiltModules.KeyModule.class,
      ReportExportViewModel_HiltModules.KeyModule.class,
      ResetPasswordViewModel_HiltModules.KeyModule.class,
      SalesUserSettingsViewModel_HiltModules.KeyModule.class,
      SalespersonViewModel_HiltModules.KeyModule.class,
      SettingsViewModel_HiltModules.KeyModule.class,
      SubscriptionViewModel_HiltModules.KeyModule.class,
      TermsViewModel_HiltModules.KeyModule.class,
      VerifyOtpViewModel_HiltModules.KeyModule.class,
      VideoViewModel_HiltModules.KeyModule.class
  })
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Reached through the application component's ActivityRetainedComponentBuilderEntryPoint; the
    // retained component manager keeps the result across configuration changes.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of the application component, one per service instance. PushListenerService is the only
   * service with an injector here.
   */
  @Subcomponent
  public abstract static class ServiceC implements PushListenerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {
      AppModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      ApplicationContextModule.class,
      BindingModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      LocalModule.class,
      NetworkModule.class,
      RepositoryModule.class
  })
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      AppLifecycleEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, which here is FragmentC. It also lets Dagger supply ViewWithFragmentC.Builder
   * inside that component. If the module were installed on ActivityC instead, fragment-scoped
   * bindings would vanish from views inside fragments.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed through ActivityC's module list, so FragmentC becomes a child of ActivityC. Fragment
   * components then sit below the activity rather than the retained level. A fragment therefore
   * reads the same activity-scoped objects as its host, and each new activity instance after
   * recreation hands its fragments a new parent.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Aliases the Hilt type FragmentComponentBuilder to FragmentC.Builder.
     * FragmentComponentBuilderEntryPoint on ActivityC can then return a builder that
     * FragmentComponentManager knows how to use without naming FragmentC. Removing this binding
     * would leave that entry point unsatisfied, and Dagger would reject the graph.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed on ActivityC, next to FragmentCBuilderModule. ViewC and FragmentC therefore
   * have the same parent and are siblings, so ViewC does not see fragment bindings. Only
   * ViewWithFragmentC, which hangs below FragmentC, sees them.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Lets ViewComponentBuilderEntryPoint on ActivityC return ViewC.Builder under the Hilt
     * interface ViewComponentBuilder. The caller then works only with Hilt types. Without the
     * alias the entry point has no binding, and Dagger fails to build the graph.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewModelC is a child of ActivityRetainedC, not ActivityC, because this module is installed
   * there. ViewModels therefore cannot see activity-scoped bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks the retained component for ViewModelComponentBuilder and receives
     * ViewModelC.Builder through this alias. Each ViewModel it constructs then gets its own
     * ViewModelC built from that builder. Two different ViewModels in the same screen never share
     * ViewModel-scoped objects, though both read the same retained bindings. Without the alias the
     * factory would find no builder, and no Hilt ViewModel could be created.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes ActivityC its child. One retained component
   * therefore parents every ActivityC built for successive recreations of the same activity.
   * Objects scoped to the retained level survive rotation, while each new activity instance gets a
   * fresh ActivityC.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Here is the injection path for HomeActivity. ActivityComponentManager reaches
     * ActivityRetainedC through ActivityComponentBuilderEntryPoint and requests
     * ActivityComponentBuilder, which this alias resolves to ActivityC.Builder. It then builds an
     * ActivityC and uses it as HomeActivity_GeneratedInjector to fill the activity's fields. If
     * this binding is dropped, no activity in ActivityC's list can be injected.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * The retained component manager gets ActivityComponentBuilder's parent through the
     * application-level ActivityRetainedComponentBuilderEntryPoint. It requests
     * ActivityRetainedComponentBuilder, which this alias turns into ActivityRetainedC.Builder.
     * That builder is the only route from SingletonC down to the activity and ViewModel levels.
     * Without it, neither activities nor ViewModels could be injected.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Hangs ServiceC under the application component. ServiceComponentManager reaches this builder
   * through ServiceComponentBuilderEntryPoint.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceC.Builder so that ServiceComponentManager can
     * build a ServiceC while knowing only the Hilt interface. Each service instance calls through
     * this binding for a new ServiceC. The service then receives its fields through
     * PushListenerService_GeneratedInjector on the component that results. Without this binding
     * the service entry point on SingletonC has nothing to return, and Dagger rejects the graph.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
