/*
 * Maps Android layout resource ids to data-binding objects for views inflated from those layouts.
 * A static block fills INTERNAL_LAYOUT_ID_LOOKUP so that each R.layout id becomes an internal
 * number from 1 to 179. getDataBinder switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId goes the
 * other way, turning such a tag back into an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. All three tables are
 * filled once in static initialisers and only read afterwards, while collectDependencies hands
 * back two further mapper instances.
 */
package com.seldavik.quotationpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.databinding.ActivityAddDeliveryNoteProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddInvoiceProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddProformaInvoiceProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderSubjectBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddQuotationProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddQuotationSubjectBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddReceiptProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAdditionalPurchaseOrderFieldsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBusinessInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityCategoryListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityChangePasswordBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityColumnSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityContactUsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityCustomSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityCustomerListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDateCurrencySettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeleteAccountBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteFilterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFreeAppUserSignupBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityHomeBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceFilterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityLoginBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakePurchaseOrderBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeReceiptBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageCategoryBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageCustomerBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageDeliveryNotePaidInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageInvoicePaidInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageProformaInvoicePaidInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageReceiptPaymentInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageSalespersonBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageTermBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMigrationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMyAccountBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityNotificationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityOnboardingBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPasswordResetSuccessBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPdfViewBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPendingInformationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProductListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProfileBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceFilterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderFilterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationFilterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityReceiptDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityReceiptFilterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityReceiptListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityReceiptSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityRegisterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityReportExportBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityResetPasswordBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySalesUserOtherSettingsSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySalesUserSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySalespersonListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySettingOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySplashBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySubscriptionBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySubscriptionOldBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySupportMenuBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityTermsListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityVerifyOtpBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityVideoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityWebViewBindingImpl;
import com.seldavik.quotationpro.databinding.BottomSheetSyncDataBindingImpl;
import com.seldavik.quotationpro.databinding.DialogBottomSheetDocumentStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetAuthUserPlansLimitDetailBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBusinessCategoryPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBusinessOtherCategoryPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetContactUsOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyLanguageSelectionBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetCustomSettingsDisplayTotalBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDateFormatBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDeleteAccountConfirmationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDocumentDiscountTypeBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetForceUpdateBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetForgotPasswordBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetGoogleAuthenticationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetImageOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetManageTermsConditionBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetNotificationInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPaymentOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPlansInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetSeldavikUpiPaymentInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProductCategoryPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceAddPaidInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationConvertOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetReceiptDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetReceiptTypeBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetReorderDocumentTermsItemsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetReorderProductItemsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetReportStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetSalesPersonPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetSignaturePadBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetStatePickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetTermsConditionBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetUpgradePlanBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetViewMediaBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetYesNoSelectionBindingImpl;
import com.seldavik.quotationpro.databinding.EmptyItemBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemEmptyStateViewBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputMultilineBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputNumericBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputSingleLineBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemSpinnerDropdownBindingImpl;
import com.seldavik.quotationpro.databinding.FreeAppDialogSheetMigrationBindingImpl;
import com.seldavik.quotationpro.databinding.ItemBusinessCategoryBindingImpl;
import com.seldavik.quotationpro.databinding.ItemCategoryBindingImpl;
import com.seldavik.quotationpro.databinding.ItemCurrencyCodeBindingImpl;
import com.seldavik.quotationpro.databinding.ItemCustomerInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemFooterBindingImpl;
import com.seldavik.quotationpro.databinding.ItemHomeCardBindingImpl;
import com.seldavik.quotationpro.databinding.ItemInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ItemInvoicePaidInfoListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemLoadingBindingImpl;
import com.seldavik.quotationpro.databinding.ItemMakePurchaseOrderAdditionFieldListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemNotificationBindingImpl;
import com.seldavik.quotationpro.databinding.ItemProductInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemProductInfoDragDropBindingImpl;
import com.seldavik.quotationpro.databinding.ItemProformaInvoicePaidInfoListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemPurchaseOrderListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemQuotationBindingImpl;
import com.seldavik.quotationpro.databinding.ItemReceiptPaymentInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSalesPersonBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSalespersonListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemStateBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanDescriptionBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanHeaderBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanOld1BindingImpl;
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanOldBindingImpl;
import com.seldavik.quotationpro.databinding.ItemTermAndConditionBindingImpl;
import com.seldavik.quotationpro.databinding.ItemTermAndConditionDragDropBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and final, so an instance holds nothing of its own and any number of
 * instances behave the same; the class only supplies the lookups and the constructor dispatch that
 * DataBinderMapper declares.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and rise by one per layout up to 179; 0 is never used because
   * SparseIntArray.get returns 0 for an id that was never put, and getDataBinder treats any value
   * not above 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYADDDELIVERYNOTEPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYADDINVOICEPRODUCT = 2;

  private static final int LAYOUT_ACTIVITYADDPROFORMAINVOICEPRODUCT = 3;

  private static final int LAYOUT_ACTIVITYADDPURCHASEORDERPRODUCT = 4;

  private static final int LAYOUT_ACTIVITYADDPURCHASEORDERSUBJECT = 5;

  private static final int LAYOUT_ACTIVITYADDQUOTATIONPRODUCT = 6;

  private static final int LAYOUT_ACTIVITYADDQUOTATIONSUBJECT = 7;

  private static final int LAYOUT_ACTIVITYADDRECEIPTPRODUCT = 8;

  private static final int LAYOUT_ACTIVITYADDITIONALPURCHASEORDERFIELDS = 9;

  private static final int LAYOUT_ACTIVITYBUSINESSINFO = 10;

  private static final int LAYOUT_ACTIVITYCATEGORYLIST = 11;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYCOLUMNSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 14;

  private static final int LAYOUT_ACTIVITYCUSTOMSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 16;

  private static final int LAYOUT_ACTIVITYDATECURRENCYSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 18;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTEFILTER = 20;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTELIST = 21;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTESETTINGS = 22;

  private static final int LAYOUT_ACTIVITYFREEAPPUSERSIGNUP = 23;

  private static final int LAYOUT_ACTIVITYHEADERFOOTERSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYHOME = 25;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 26;

  private static final int LAYOUT_ACTIVITYINVOICEFILTER = 27;

  private static final int LAYOUT_ACTIVITYINVOICELIST = 28;

  private static final int LAYOUT_ACTIVITYINVOICESETTINGS = 29;

  private static final int LAYOUT_ACTIVITYLOGIN = 30;

  private static final int LAYOUT_ACTIVITYMAKEDELIVERYNOTE = 31;

  private static final int LAYOUT_ACTIVITYMAKEINVOICE = 32;

  private static final int LAYOUT_ACTIVITYMAKEPROFORMAINVOICE = 33;

  private static final int LAYOUT_ACTIVITYMAKEPURCHASEORDER = 34;

  private static final int LAYOUT_ACTIVITYMAKEQUOTATION = 35;

  private static final int LAYOUT_ACTIVITYMAKERECEIPT = 36;

  private static final int LAYOUT_ACTIVITYMANAGECATEGORY = 37;

  private static final int LAYOUT_ACTIVITYMANAGECUSTOMER = 38;

  private static final int LAYOUT_ACTIVITYMANAGEDELIVERYNOTEPAIDINFO = 39;

  private static final int LAYOUT_ACTIVITYMANAGEINVOICEPAIDINFO = 40;

  private static final int LAYOUT_ACTIVITYMANAGEPRODUCT = 41;

  private static final int LAYOUT_ACTIVITYMANAGEPROFORMAINVOICEPAIDINFO = 42;

  private static final int LAYOUT_ACTIVITYMANAGERECEIPTPAYMENTINFO = 43;

  private static final int LAYOUT_ACTIVITYMANAGESALESPERSON = 44;

  private static final int LAYOUT_ACTIVITYMANAGETERM = 45;

  private static final int LAYOUT_ACTIVITYMIGRATION = 46;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 47;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 48;

  private static final int LAYOUT_ACTIVITYONBOARDING = 49;

  private static final int LAYOUT_ACTIVITYPASSWORDRESETSUCCESS = 50;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 51;

  private static final int LAYOUT_ACTIVITYPENDINGINFORMATION = 52;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 53;

  private static final int LAYOUT_ACTIVITYPROFILE = 54;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICEDETAIL = 55;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICEFILTER = 56;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICELIST = 57;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICESETTINGS = 58;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERDETAIL = 59;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERFILTER = 60;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERLIST = 61;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERSETTINGS = 62;

  private static final int LAYOUT_ACTIVITYQUOTATIONDETAIL = 63;

  private static final int LAYOUT_ACTIVITYQUOTATIONFILTER = 64;

  private static final int LAYOUT_ACTIVITYQUOTATIONLIST = 65;

  private static final int LAYOUT_ACTIVITYQUOTATIONSETTINGS = 66;

  private static final int LAYOUT_ACTIVITYRECEIPTDETAIL = 67;

  private static final int LAYOUT_ACTIVITYRECEIPTFILTER = 68;

  private static final int LAYOUT_ACTIVITYRECEIPTLIST = 69;

  private static final int LAYOUT_ACTIVITYRECEIPTSETTINGS = 70;

  private static final int LAYOUT_ACTIVITYREGISTER = 71;

  private static final int LAYOUT_ACTIVITYREPORTEXPORT = 72;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 73;

  private static final int LAYOUT_ACTIVITYSALESUSEROTHERSETTINGSSETTINGS = 74;

  private static final int LAYOUT_ACTIVITYSALESUSERSETTINGS = 75;

  private static final int LAYOUT_ACTIVITYSALESPERSONLIST = 76;

  private static final int LAYOUT_ACTIVITYSETTINGOPTIONS = 77;

  private static final int LAYOUT_ACTIVITYSPLASH = 78;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 79;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONOLD = 80;

  private static final int LAYOUT_ACTIVITYSUPPORTMENU = 81;

  private static final int LAYOUT_ACTIVITYTERMSLIST = 82;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 83;

  private static final int LAYOUT_ACTIVITYVIDEO = 84;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 85;

  private static final int LAYOUT_BOTTOMSHEETSYNCDATA = 86;

  private static final int LAYOUT_DIALOGBOTTOMSHEETDOCUMENTSTATUS = 87;

  private static final int LAYOUT_DIALOGSHEETAUTHUSERPLANSLIMITDETAIL = 88;

  private static final int LAYOUT_DIALOGSHEETBANKINFODISPLAY = 89;

  private static final int LAYOUT_DIALOGSHEETBUSINESSCATEGORYPICKER = 90;

  private static final int LAYOUT_DIALOGSHEETBUSINESSOTHERCATEGORYPICKER = 91;

  private static final int LAYOUT_DIALOGSHEETCONTACTUSOPTIONS = 92;

  private static final int LAYOUT_DIALOGSHEETCURRENCYLANGUAGESELECTION = 93;

  private static final int LAYOUT_DIALOGSHEETCURRENCYPICKER = 94;

  private static final int LAYOUT_DIALOGSHEETCUSTOMSETTINGSDISPLAYTOTAL = 95;

  private static final int LAYOUT_DIALOGSHEETDATEFORMAT = 96;

  private static final int LAYOUT_DIALOGSHEETDELETEACCOUNTCONFIRMATION = 97;

  private static final int LAYOUT_DIALOGSHEETDISCOUNTTYPE = 98;

  private static final int LAYOUT_DIALOGSHEETDOCUMENTDISCOUNTTYPE = 99;

  private static final int LAYOUT_DIALOGSHEETFORCEUPDATE = 100;

  private static final int LAYOUT_DIALOGSHEETFORGOTPASSWORD = 101;

  private static final int LAYOUT_DIALOGSHEETFREEUSAGELIMITREACHED = 102;

  private static final int LAYOUT_DIALOGSHEETGOOGLEAUTHENTICATION = 103;

  private static final int LAYOUT_DIALOGSHEETIMAGEOPTIONS = 104;

  private static final int LAYOUT_DIALOGSHEETIMAGEPICKER = 105;

  private static final int LAYOUT_DIALOGSHEETINVOICEADDPAIDINFORMATION = 106;

  private static final int LAYOUT_DIALOGSHEETINVOICEDATEINFORMATION = 107;

  private static final int LAYOUT_DIALOGSHEETINVOICEDISCOUNT = 108;

  private static final int LAYOUT_DIALOGSHEETINVOICEOTHERCHARGEINFO = 109;

  private static final int LAYOUT_DIALOGSHEETINVOICESTATUS = 110;

  private static final int LAYOUT_DIALOGSHEETMANAGETERMSCONDITION = 111;

  private static final int LAYOUT_DIALOGSHEETNOTIFICATIONINFO = 112;

  private static final int LAYOUT_DIALOGSHEETOPENSETTINGS = 113;

  private static final int LAYOUT_DIALOGSHEETPAYMENTOPTIONS = 114;

  private static final int LAYOUT_DIALOGSHEETPLANSINFO = 115;

  private static final int LAYOUT_DIALOGSHEETPRAXINFOUPIPAYMENTINFORMATION = 116;

  private static final int LAYOUT_DIALOGSHEETPRODUCTCATEGORYPICKER = 117;

  private static final int LAYOUT_DIALOGSHEETPRODUCTHSNDISPLAY = 118;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEADDPAIDINFORMATION = 119;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEDATEINFORMATION = 120;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEDISCOUNT = 121;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEOTHERCHARGEINFO = 122;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICESTATUS = 123;

  private static final int LAYOUT_DIALOGSHEETPURCHASEORDERDATEINFORMATION = 124;

  private static final int LAYOUT_DIALOGSHEETPURCHASEORDERDISCOUNT = 125;

  private static final int LAYOUT_DIALOGSHEETPURCHASEORDEROTHERCHARGEINFO = 126;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONCONVERTOPTIONS = 127;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONDATEINFORMATION = 128;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONDISCOUNT = 129;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONOTHERCHARGEINFO = 130;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONSTATUS = 131;

  private static final int LAYOUT_DIALOGSHEETRECEIPTDATEINFORMATION = 132;

  private static final int LAYOUT_DIALOGSHEETRECEIPTTYPE = 133;

  private static final int LAYOUT_DIALOGSHEETREORDERDOCUMENTTERMSITEMS = 134;

  private static final int LAYOUT_DIALOGSHEETREORDERPRODUCTITEMS = 135;

  private static final int LAYOUT_DIALOGSHEETREPORTSTATUS = 136;

  private static final int LAYOUT_DIALOGSHEETSALESPERSONPICKER = 137;

  private static final int LAYOUT_DIALOGSHEETSIGNATUREPAD = 138;

  private static final int LAYOUT_DIALOGSHEETSTATEPICKER = 139;

  private static final int LAYOUT_DIALOGSHEETTAXTYPE = 140;

  private static final int LAYOUT_DIALOGSHEETTERMSCONDITION = 141;

  private static final int LAYOUT_DIALOGSHEETUPGRADEPLAN = 142;

  private static final int LAYOUT_DIALOGSHEETVIEWMEDIA = 143;

  private static final int LAYOUT_DIALOGSHEETYESNOSELECTION = 144;

  private static final int LAYOUT_EMPTYITEM = 145;

  private static final int LAYOUT_FORMITEMEMPTYSTATEVIEW = 146;

  private static final int LAYOUT_FORMITEMINPUTMULTILINE = 147;

  private static final int LAYOUT_FORMITEMINPUTNUMERIC = 148;

  private static final int LAYOUT_FORMITEMINPUTSINGLELINE = 149;

  private static final int LAYOUT_FORMITEMSPINNERDROPDOWN = 150;

  private static final int LAYOUT_FREEAPPDIALOGSHEETMIGRATION = 151;

  private static final int LAYOUT_ITEMBUSINESSCATEGORY = 152;

  private static final int LAYOUT_ITEMCATEGORY = 153;

  private static final int LAYOUT_ITEMCURRENCYCODE = 154;

  private static final int LAYOUT_ITEMCUSTOMERINFO = 155;

  private static final int LAYOUT_ITEMFOOTER = 156;

  private static final int LAYOUT_ITEMHOMECARD = 157;

  private static final int LAYOUT_ITEMINVOICE = 158;

  private static final int LAYOUT_ITEMINVOICEPAIDINFOLIST = 159;

  private static final int LAYOUT_ITEMLOADING = 160;

  private static final int LAYOUT_ITEMMAKEPURCHASEORDERADDITIONFIELDLIST = 161;

  private static final int LAYOUT_ITEMNOTIFICATION = 162;

  private static final int LAYOUT_ITEMPRODUCTINFO = 163;

  private static final int LAYOUT_ITEMPRODUCTINFODRAGDROP = 164;

  private static final int LAYOUT_ITEMPROFORMAINVOICEPAIDINFOLIST = 165;

  private static final int LAYOUT_ITEMPURCHASEORDERLIST = 166;

  private static final int LAYOUT_ITEMQUOTATION = 167;

  private static final int LAYOUT_ITEMRECEIPTPAYMENTINFO = 168;

  private static final int LAYOUT_ITEMSALESPERSON = 169;

  private static final int LAYOUT_ITEMSALESPERSONLIST = 170;

  private static final int LAYOUT_ITEMSELECTEDCURRENCYLANGUAGEINFO = 171;

  private static final int LAYOUT_ITEMSTATE = 172;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPLAN = 173;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPLANDESCRIPTION = 174;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPLANHEADER = 175;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPLANOLD = 176;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPLANOLD1 = 177;

  private static final int LAYOUT_ITEMTERMANDCONDITION = 178;

  /**
   * 179 is the highest internal number and also the entry count passed as initial capacity to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, so both tables are sized for
   * exactly this set of layouts.
   */
  private static final int LAYOUT_ITEMTERMANDCONDITIONDRAGDROP = 179;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; a sparse array suits
   * resource ids, which are large, scattered ints that would be wasteful as direct array indexes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(179);

  static {
    // Each put pairs one R.layout id with its internal number; a layout added later needs a
    // constant, a put here, a case in getDataBinder and a key in InnerLayoutIdLookup, or
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_delivery_note_product, LAYOUT_ACTIVITYADDDELIVERYNOTEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invoice_product, LAYOUT_ACTIVITYADDINVOICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_proforma_invoice_product, LAYOUT_ACTIVITYADDPROFORMAINVOICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_purchase_order_product, LAYOUT_ACTIVITYADDPURCHASEORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_purchase_order_subject, LAYOUT_ACTIVITYADDPURCHASEORDERSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_quotation_product, LAYOUT_ACTIVITYADDQUOTATIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_quotation_subject, LAYOUT_ACTIVITYADDQUOTATIONSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_receipt_product, LAYOUT_ACTIVITYADDRECEIPTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_purchase_order_fields, LAYOUT_ACTIVITYADDITIONALPURCHASEORDERFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_info, LAYOUT_ACTIVITYBUSINESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_list, LAYOUT_ACTIVITYCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column_settings, LAYOUT_ACTIVITYCOLUMNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_settings, LAYOUT_ACTIVITYCUSTOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_list, LAYOUT_ACTIVITYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_currency_settings, LAYOUT_ACTIVITYDATECURRENCYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_detail, LAYOUT_ACTIVITYDELIVERYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_filter, LAYOUT_ACTIVITYDELIVERYNOTEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_list, LAYOUT_ACTIVITYDELIVERYNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_settings, LAYOUT_ACTIVITYDELIVERYNOTESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_app_user_signup, LAYOUT_ACTIVITYFREEAPPUSERSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_header_footer_settings, LAYOUT_ACTIVITYHEADERFOOTERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_filter, LAYOUT_ACTIVITYINVOICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_list, LAYOUT_ACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_settings, LAYOUT_ACTIVITYINVOICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_delivery_note, LAYOUT_ACTIVITYMAKEDELIVERYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_invoice, LAYOUT_ACTIVITYMAKEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_proforma_invoice, LAYOUT_ACTIVITYMAKEPROFORMAINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_purchase_order, LAYOUT_ACTIVITYMAKEPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_quotation, LAYOUT_ACTIVITYMAKEQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_receipt, LAYOUT_ACTIVITYMAKERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_category, LAYOUT_ACTIVITYMANAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_customer, LAYOUT_ACTIVITYMANAGECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_delivery_note_paid_info, LAYOUT_ACTIVITYMANAGEDELIVERYNOTEPAIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_invoice_paid_info, LAYOUT_ACTIVITYMANAGEINVOICEPAIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_product, LAYOUT_ACTIVITYMANAGEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_proforma_invoice_paid_info, LAYOUT_ACTIVITYMANAGEPROFORMAINVOICEPAIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_receipt_payment_info, LAYOUT_ACTIVITYMANAGERECEIPTPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_salesperson, LAYOUT_ACTIVITYMANAGESALESPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_term, LAYOUT_ACTIVITYMANAGETERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_migration, LAYOUT_ACTIVITYMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_reset_success, LAYOUT_ACTIVITYPASSWORDRESETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_information, LAYOUT_ACTIVITYPENDINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_detail, LAYOUT_ACTIVITYPROFORMAINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_filter, LAYOUT_ACTIVITYPROFORMAINVOICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_list, LAYOUT_ACTIVITYPROFORMAINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_settings, LAYOUT_ACTIVITYPROFORMAINVOICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_detail, LAYOUT_ACTIVITYPURCHASEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_filter, LAYOUT_ACTIVITYPURCHASEORDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_list, LAYOUT_ACTIVITYPURCHASEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_settings, LAYOUT_ACTIVITYPURCHASEORDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_detail, LAYOUT_ACTIVITYQUOTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_filter, LAYOUT_ACTIVITYQUOTATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_list, LAYOUT_ACTIVITYQUOTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_settings, LAYOUT_ACTIVITYQUOTATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_detail, LAYOUT_ACTIVITYRECEIPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_filter, LAYOUT_ACTIVITYRECEIPTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_list, LAYOUT_ACTIVITYRECEIPTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt_settings, LAYOUT_ACTIVITYRECEIPTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_export, LAYOUT_ACTIVITYREPORTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_user_other_settings_settings, LAYOUT_ACTIVITYSALESUSEROTHERSETTINGSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_user_settings, LAYOUT_ACTIVITYSALESUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salesperson_list, LAYOUT_ACTIVITYSALESPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_options, LAYOUT_ACTIVITYSETTINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_old, LAYOUT_ACTIVITYSUBSCRIPTIONOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_menu, LAYOUT_ACTIVITYSUPPORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_list, LAYOUT_ACTIVITYTERMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sync_data, LAYOUT_BOTTOMSHEETSYNCDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sheet_document_status, LAYOUT_DIALOGBOTTOMSHEETDOCUMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_auth_user_plans_limit_detail, LAYOUT_DIALOGSHEETAUTHUSERPLANSLIMITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_bank_info_display, LAYOUT_DIALOGSHEETBANKINFODISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_business_category_picker, LAYOUT_DIALOGSHEETBUSINESSCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_business_other_category_picker, LAYOUT_DIALOGSHEETBUSINESSOTHERCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_contact_us_options, LAYOUT_DIALOGSHEETCONTACTUSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_currency_language_selection, LAYOUT_DIALOGSHEETCURRENCYLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_currency_picker, LAYOUT_DIALOGSHEETCURRENCYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_custom_settings_display_total, LAYOUT_DIALOGSHEETCUSTOMSETTINGSDISPLAYTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_date_format, LAYOUT_DIALOGSHEETDATEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_delete_account_confirmation, LAYOUT_DIALOGSHEETDELETEACCOUNTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_discount_type, LAYOUT_DIALOGSHEETDISCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_document_discount_type, LAYOUT_DIALOGSHEETDOCUMENTDISCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_force_update, LAYOUT_DIALOGSHEETFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_forgot_password, LAYOUT_DIALOGSHEETFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_free_usage_limit_reached, LAYOUT_DIALOGSHEETFREEUSAGELIMITREACHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_google_authentication, LAYOUT_DIALOGSHEETGOOGLEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_image_options, LAYOUT_DIALOGSHEETIMAGEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_image_picker, LAYOUT_DIALOGSHEETIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_add_paid_information, LAYOUT_DIALOGSHEETINVOICEADDPAIDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_date_information, LAYOUT_DIALOGSHEETINVOICEDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_discount, LAYOUT_DIALOGSHEETINVOICEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_other_charge_info, LAYOUT_DIALOGSHEETINVOICEOTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_status, LAYOUT_DIALOGSHEETINVOICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_manage_terms_condition, LAYOUT_DIALOGSHEETMANAGETERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_notification_info, LAYOUT_DIALOGSHEETNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_open_settings, LAYOUT_DIALOGSHEETOPENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_payment_options, LAYOUT_DIALOGSHEETPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_plans_info, LAYOUT_DIALOGSHEETPLANSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_seldavik_upi_payment_information, LAYOUT_DIALOGSHEETPRAXINFOUPIPAYMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_product_category_picker, LAYOUT_DIALOGSHEETPRODUCTCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_product_hsn_display, LAYOUT_DIALOGSHEETPRODUCTHSNDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_add_paid_information, LAYOUT_DIALOGSHEETPROFORMAINVOICEADDPAIDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_date_information, LAYOUT_DIALOGSHEETPROFORMAINVOICEDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_discount, LAYOUT_DIALOGSHEETPROFORMAINVOICEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_other_charge_info, LAYOUT_DIALOGSHEETPROFORMAINVOICEOTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_status, LAYOUT_DIALOGSHEETPROFORMAINVOICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_purchase_order_date_information, LAYOUT_DIALOGSHEETPURCHASEORDERDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_purchase_order_discount, LAYOUT_DIALOGSHEETPURCHASEORDERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_purchase_order_other_charge_info, LAYOUT_DIALOGSHEETPURCHASEORDEROTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_convert_options, LAYOUT_DIALOGSHEETQUOTATIONCONVERTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_date_information, LAYOUT_DIALOGSHEETQUOTATIONDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_discount, LAYOUT_DIALOGSHEETQUOTATIONDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_other_charge_info, LAYOUT_DIALOGSHEETQUOTATIONOTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_status, LAYOUT_DIALOGSHEETQUOTATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_receipt_date_information, LAYOUT_DIALOGSHEETRECEIPTDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_receipt_type, LAYOUT_DIALOGSHEETRECEIPTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_reorder_document_terms_items, LAYOUT_DIALOGSHEETREORDERDOCUMENTTERMSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_reorder_product_items, LAYOUT_DIALOGSHEETREORDERPRODUCTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_report_status, LAYOUT_DIALOGSHEETREPORTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_sales_person_picker, LAYOUT_DIALOGSHEETSALESPERSONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_signature_pad, LAYOUT_DIALOGSHEETSIGNATUREPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_state_picker, LAYOUT_DIALOGSHEETSTATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_tax_type, LAYOUT_DIALOGSHEETTAXTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_terms_condition, LAYOUT_DIALOGSHEETTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_upgrade_plan, LAYOUT_DIALOGSHEETUPGRADEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_view_media, LAYOUT_DIALOGSHEETVIEWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_yes_no_selection, LAYOUT_DIALOGSHEETYESNOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_empty_state_view, LAYOUT_FORMITEMEMPTYSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_multiline, LAYOUT_FORMITEMINPUTMULTILINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_numeric, LAYOUT_FORMITEMINPUTNUMERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_single_line, LAYOUT_FORMITEMINPUTSINGLELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_spinner_dropdown, LAYOUT_FORMITEMSPINNERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_app_dialog_sheet_migration, LAYOUT_FREEAPPDIALOGSHEETMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_category, LAYOUT_ITEMBUSINESSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_code, LAYOUT_ITEMCURRENCYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_info, LAYOUT_ITEMCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_card, LAYOUT_ITEMHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_paid_info_list, LAYOUT_ITEMINVOICEPAIDINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_purchase_order_addition_field_list, LAYOUT_ITEMMAKEPURCHASEORDERADDITIONFIELDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_info, LAYOUT_ITEMPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_info_drag_drop, LAYOUT_ITEMPRODUCTINFODRAGDROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proforma_invoice_paid_info_list, LAYOUT_ITEMPROFORMAINVOICEPAIDINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_order_list, LAYOUT_ITEMPURCHASEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quotation, LAYOUT_ITEMQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt_payment_info, LAYOUT_ITEMRECEIPTPAYMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_person, LAYOUT_ITEMSALESPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salesperson_list, LAYOUT_ITEMSALESPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_currency_language_info, LAYOUT_ITEMSELECTEDCURRENCYLANGUAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state, LAYOUT_ITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan, LAYOUT_ITEMSUBSCRIPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan_description, LAYOUT_ITEMSUBSCRIPTIONPLANDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan_header, LAYOUT_ITEMSUBSCRIPTIONPLANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan_old, LAYOUT_ITEMSUBSCRIPTIONPLANOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_plan_old1, LAYOUT_ITEMSUBSCRIPTIONPLANOLD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_term_and_condition, LAYOUT_ITEMTERMANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_term_and_condition_drag_drop, LAYOUT_ITEMTERMANDCONDITIONDRAGDROP);
  }

  /**
   * Resolves layoutId to an internal number, requires a tag on the root view, then lets the
   * matching case construct the binding; an id not in the table returns null without the tag ever
   * being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id never put, for example the id of a layout that has no
    // entry in the static block, so 0 doubles as "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 179 can come out of the table, so this test separates known layouts from
    // every other id.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException before any case
      // runs, so a missing tag and a wrong tag raise different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels are the constants declared above, all distinct, so each internal number
      // selects exactly one block.
      switch(localizedLayoutId) {
        // Number 1, put for R.layout.activity_add_delivery_note_product; only the exact string
        // "layout/activity_add_delivery_note_product_0" passes, the same key InnerLayoutIdLookup
        // maps back to that R.layout id, and any other tag throws IllegalArgumentException
        // carrying the tag text.
        case  LAYOUT_ACTIVITYADDDELIVERYNOTEPRODUCT: {
          if ("layout/activity_add_delivery_note_product_0".equals(tag)) {
            return new ActivityAddDeliveryNoteProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_delivery_note_product is invalid. Received: " + tag);
        }
        // Case 2 builds the binding for activity_add_invoice_product from the component and the
        // tagged root view; a tag of another layout, for example
        // "layout/activity_add_delivery_note_product_0", fails the check and throws instead of
        // producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYADDINVOICEPRODUCT: {
          if ("layout/activity_add_invoice_product_0".equals(tag)) {
            return new ActivityAddInvoiceProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_invoice_product is invalid. Received: " + tag);
        }
        // activity_add_proforma_invoice_product maps to 3 in the static block; calling equals on
        // the literal rather than on tag means a tag that is not a String simply fails the
        // comparison and ends at the IllegalArgumentException.
        case  LAYOUT_ACTIVITYADDPROFORMAINVOICEPRODUCT: {
          if ("layout/activity_add_proforma_invoice_product_0".equals(tag)) {
            return new ActivityAddProformaInvoiceProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_proforma_invoice_product is invalid. Received: " + tag);
        }
        // For activity_add_purchase_order_product (4),
        // getLayoutId("layout/activity_add_purchase_order_product_0") returns the R.layout value
        // that selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_ACTIVITYADDPURCHASEORDERPRODUCT: {
          if ("layout/activity_add_purchase_order_product_0".equals(tag)) {
            return new ActivityAddPurchaseOrderProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_purchase_order_product is invalid. Received: " + tag);
        }
        // Branch 5 returns as soon as the tag matches, so the throw below runs only on a differing
        // tag; its message names activity_add_purchase_order_subject and appends the tag through
        // string concatenation.
        case  LAYOUT_ACTIVITYADDPURCHASEORDERSUBJECT: {
          if ("layout/activity_add_purchase_order_subject_0".equals(tag)) {
            return new ActivityAddPurchaseOrderSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_purchase_order_subject is invalid. Received: " + tag);
        }
        // 6 serves activity_add_quotation_product; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYADDQUOTATIONPRODUCT: {
          if ("layout/activity_add_quotation_product_0".equals(tag)) {
            return new ActivityAddQuotationProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_quotation_product is invalid. Received: " + tag);
        }
        // activity_add_quotation_subject is number 7; the block both returns and throws, so
        // control never falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYADDQUOTATIONSUBJECT: {
          if ("layout/activity_add_quotation_subject_0".equals(tag)) {
            return new ActivityAddQuotationSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_quotation_subject is invalid. Received: " + tag);
        }
        // Layout activity_add_receipt_product (8): the tag is compared as a whole string, so a
        // near match such as "layout/activity_add_receipt_product_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYADDRECEIPTPRODUCT: {
          if ("layout/activity_add_receipt_product_0".equals(tag)) {
            return new ActivityAddReceiptProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_receipt_product is invalid. Received: " + tag);
        }
        // Number 9 for activity_additional_purchase_order_fields; the DataBindingComponent given
        // to getDataBinder is handed to the BindingImpl constructor unchanged, together with the
        // root view whose tag was checked.
        case  LAYOUT_ACTIVITYADDITIONALPURCHASEORDERFIELDS: {
          if ("layout/activity_additional_purchase_order_fields_0".equals(tag)) {
            return new ActivityAdditionalPurchaseOrderFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_additional_purchase_order_fields is invalid. Received: " + tag);
        }
        // activity_business_info, internal 10: the name in the error message lacks the "layout/"
        // prefix and "_0" suffix, so the expected tag is that name wrapped in those two parts.
        case  LAYOUT_ACTIVITYBUSINESSINFO: {
          if ("layout/activity_business_info_0".equals(tag)) {
            return new ActivityBusinessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_info is invalid. Received: " + tag);
        }
        // With 11 for activity_category_list, this test runs only after the null check above, so a
        // view reaching it always carries some tag, though possibly one of another layout.
        case  LAYOUT_ACTIVITYCATEGORYLIST: {
          if ("layout/activity_category_list_0".equals(tag)) {
            return new ActivityCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
        }
        // Number 12, put for R.layout.activity_change_password; only
        // "layout/activity_change_password_0" passes, the key InnerLayoutIdLookup maps back to the
        // same R.layout id, and any other tag throws IllegalArgumentException carrying the tag
        // text.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Case 13 builds the binding for activity_column_settings from the component and the
        // tagged root view; a tag of another layout, for example
        // "layout/activity_change_password_0", fails the check and throws instead of producing a
        // binding of the wrong type.
        case  LAYOUT_ACTIVITYCOLUMNSETTINGS: {
          if ("layout/activity_column_settings_0".equals(tag)) {
            return new ActivityColumnSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_column_settings is invalid. Received: " + tag);
        }
        // activity_contact_us maps to 14 in the static block; because equals is called on the
        // literal, a tag that is not a String fails the comparison quietly and ends at the
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // For activity_custom_settings (15), getLayoutId("layout/activity_custom_settings_0")
        // returns the R.layout value that selects this branch, so a view inflated from that layout
        // passes both lookups consistently.
        case  LAYOUT_ACTIVITYCUSTOMSETTINGS: {
          if ("layout/activity_custom_settings_0".equals(tag)) {
            return new ActivityCustomSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_settings is invalid. Received: " + tag);
        }
        // Branch 16 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_customer_list and appends the tag through
        // string concatenation.
        case  LAYOUT_ACTIVITYCUSTOMERLIST: {
          if ("layout/activity_customer_list_0".equals(tag)) {
            return new ActivityCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
        }
        // 17 serves activity_date_currency_settings; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYDATECURRENCYSETTINGS: {
          if ("layout/activity_date_currency_settings_0".equals(tag)) {
            return new ActivityDateCurrencySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_currency_settings is invalid. Received: " + tag);
        }
        // activity_delete_account is number 18; the block both returns and throws, so control
        // never falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYDELETEACCOUNT: {
          if ("layout/activity_delete_account_0".equals(tag)) {
            return new ActivityDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        // Layout activity_delivery_note_detail (19): the tag is compared as a whole string, so a
        // near match such as "layout/activity_delivery_note_detail_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYDELIVERYNOTEDETAIL: {
          if ("layout/activity_delivery_note_detail_0".equals(tag)) {
            return new ActivityDeliveryNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_note_detail is invalid. Received: " + tag);
        }
        // Number 20 for activity_delivery_note_filter; the DataBindingComponent given to
        // getDataBinder reaches the BindingImpl constructor unchanged, together with the root view
        // whose tag was checked.
        case  LAYOUT_ACTIVITYDELIVERYNOTEFILTER: {
          if ("layout/activity_delivery_note_filter_0".equals(tag)) {
            return new ActivityDeliveryNoteFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_note_filter is invalid. Received: " + tag);
        }
        // activity_delivery_note_list, internal 21: the error message shows the bare layout name,
        // so the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_ACTIVITYDELIVERYNOTELIST: {
          if ("layout/activity_delivery_note_list_0".equals(tag)) {
            return new ActivityDeliveryNoteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_note_list is invalid. Received: " + tag);
        }
        // With 22 for activity_delivery_note_settings, this test runs only after the null check
        // above, so a view reaching it always carries some tag, though possibly one of another
        // layout.
        case  LAYOUT_ACTIVITYDELIVERYNOTESETTINGS: {
          if ("layout/activity_delivery_note_settings_0".equals(tag)) {
            return new ActivityDeliveryNoteSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_note_settings is invalid. Received: " + tag);
        }
        // Number 23, put for R.layout.activity_free_app_user_signup; only
        // "layout/activity_free_app_user_signup_0" passes, the key InnerLayoutIdLookup maps back
        // to the same R.layout id, and any other tag throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYFREEAPPUSERSIGNUP: {
          if ("layout/activity_free_app_user_signup_0".equals(tag)) {
            return new ActivityFreeAppUserSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_app_user_signup is invalid. Received: " + tag);
        }
        // Case 24 builds the binding for activity_header_footer_settings from the component and
        // the tagged root view; a tag of another layout, for example
        // "layout/activity_free_app_user_signup_0", fails the check and throws instead of
        // producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYHEADERFOOTERSETTINGS: {
          if ("layout/activity_header_footer_settings_0".equals(tag)) {
            return new ActivityHeaderFooterSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_header_footer_settings is invalid. Received: " + tag);
        }
        // activity_home maps to 25 in the static block; calling equals on the literal rather than
        // on tag means a tag that is not a String simply fails the comparison and ends at the
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // For activity_invoice_detail (26), getLayoutId("layout/activity_invoice_detail_0")
        // returns the R.layout value that selects this branch, so a view inflated from that layout
        // passes both lookups consistently.
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new ActivityInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        // Branch 27 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_invoice_filter and appends the tag through
        // string concatenation.
        case  LAYOUT_ACTIVITYINVOICEFILTER: {
          if ("layout/activity_invoice_filter_0".equals(tag)) {
            return new ActivityInvoiceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_filter is invalid. Received: " + tag);
        }
        // 28 serves activity_invoice_list; renaming that layout file changes both the R.layout
        // field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYINVOICELIST: {
          if ("layout/activity_invoice_list_0".equals(tag)) {
            return new ActivityInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_list is invalid. Received: " + tag);
        }
        // activity_invoice_settings is number 29; the block both returns and throws, so control
        // never falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYINVOICESETTINGS: {
          if ("layout/activity_invoice_settings_0".equals(tag)) {
            return new ActivityInvoiceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_settings is invalid. Received: " + tag);
        }
        // Layout activity_login (30): the tag is compared as a whole string, so a near match such
        // as "layout/activity_login_1" is rejected with IllegalArgumentException.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Number 31 for activity_make_delivery_note; the DataBindingComponent given to
        // getDataBinder is handed to the BindingImpl constructor unchanged, together with the root
        // view whose tag was checked.
        case  LAYOUT_ACTIVITYMAKEDELIVERYNOTE: {
          if ("layout/activity_make_delivery_note_0".equals(tag)) {
            return new ActivityMakeDeliveryNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_delivery_note is invalid. Received: " + tag);
        }
        // activity_make_invoice, internal 32: the name in the error message lacks the "layout/"
        // prefix and "_0" suffix, so the expected tag is that name wrapped in those two parts.
        case  LAYOUT_ACTIVITYMAKEINVOICE: {
          if ("layout/activity_make_invoice_0".equals(tag)) {
            return new ActivityMakeInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_invoice is invalid. Received: " + tag);
        }
        // With 33 for activity_make_proforma_invoice, this test runs only after the null check
        // above, so a view reaching it always carries some tag, though possibly one of another
        // layout.
        case  LAYOUT_ACTIVITYMAKEPROFORMAINVOICE: {
          if ("layout/activity_make_proforma_invoice_0".equals(tag)) {
            return new ActivityMakeProformaInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_proforma_invoice is invalid. Received: " + tag);
        }
        // Number 34, put for R.layout.activity_make_purchase_order; only
        // "layout/activity_make_purchase_order_0" passes, the key InnerLayoutIdLookup maps back to
        // the same R.layout id, and any other tag throws IllegalArgumentException with the tag
        // text.
        case  LAYOUT_ACTIVITYMAKEPURCHASEORDER: {
          if ("layout/activity_make_purchase_order_0".equals(tag)) {
            return new ActivityMakePurchaseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_purchase_order is invalid. Received: " + tag);
        }
        // Case 35 builds the binding for activity_make_quotation from the component and the tagged
        // root view; a tag of another layout, for example "layout/activity_make_purchase_order_0",
        // fails the check and throws instead of producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYMAKEQUOTATION: {
          if ("layout/activity_make_quotation_0".equals(tag)) {
            return new ActivityMakeQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_quotation is invalid. Received: " + tag);
        }
        // activity_make_receipt maps to 36 in the static block; since equals runs on the literal,
        // a non-String tag gives false rather than an exception of its own and ends at the
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAKERECEIPT: {
          if ("layout/activity_make_receipt_0".equals(tag)) {
            return new ActivityMakeReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_receipt is invalid. Received: " + tag);
        }
        // For activity_manage_category (37), getLayoutId("layout/activity_manage_category_0")
        // returns the R.layout value that selects this branch, so a view inflated from that layout
        // passes both lookups consistently.
        case  LAYOUT_ACTIVITYMANAGECATEGORY: {
          if ("layout/activity_manage_category_0".equals(tag)) {
            return new ActivityManageCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_category is invalid. Received: " + tag);
        }
        // Branch 38 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_manage_customer and appends the tag through
        // string concatenation.
        case  LAYOUT_ACTIVITYMANAGECUSTOMER: {
          if ("layout/activity_manage_customer_0".equals(tag)) {
            return new ActivityManageCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_customer is invalid. Received: " + tag);
        }
        // 39 serves activity_manage_delivery_note_paid_info; renaming that layout file changes
        // both the R.layout field and the expected tag, so the static-block put, this literal and
        // the InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYMANAGEDELIVERYNOTEPAIDINFO: {
          if ("layout/activity_manage_delivery_note_paid_info_0".equals(tag)) {
            return new ActivityManageDeliveryNotePaidInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_delivery_note_paid_info is invalid. Received: " + tag);
        }
        // activity_manage_invoice_paid_info is number 40; the block both returns and throws, so
        // control never falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYMANAGEINVOICEPAIDINFO: {
          if ("layout/activity_manage_invoice_paid_info_0".equals(tag)) {
            return new ActivityManageInvoicePaidInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_invoice_paid_info is invalid. Received: " + tag);
        }
        // Layout activity_manage_product (41): the tag is compared as a whole string, so a near
        // match such as "layout/activity_manage_product_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYMANAGEPRODUCT: {
          if ("layout/activity_manage_product_0".equals(tag)) {
            return new ActivityManageProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_product is invalid. Received: " + tag);
        }
        // Number 42 for activity_manage_proforma_invoice_paid_info; the DataBindingComponent given
        // to getDataBinder reaches the BindingImpl constructor unchanged, together with the root
        // view whose tag was checked.
        case  LAYOUT_ACTIVITYMANAGEPROFORMAINVOICEPAIDINFO: {
          if ("layout/activity_manage_proforma_invoice_paid_info_0".equals(tag)) {
            return new ActivityManageProformaInvoicePaidInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_proforma_invoice_paid_info is invalid. Received: " + tag);
        }
        // activity_manage_receipt_payment_info, internal 43: the error message shows the bare
        // layout name, so the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_ACTIVITYMANAGERECEIPTPAYMENTINFO: {
          if ("layout/activity_manage_receipt_payment_info_0".equals(tag)) {
            return new ActivityManageReceiptPaymentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_receipt_payment_info is invalid. Received: " + tag);
        }
        // With 44 for activity_manage_salesperson, this test runs only after the null check above,
        // so a view reaching it always carries some tag, though possibly one of another layout.
        case  LAYOUT_ACTIVITYMANAGESALESPERSON: {
          if ("layout/activity_manage_salesperson_0".equals(tag)) {
            return new ActivityManageSalespersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_salesperson is invalid. Received: " + tag);
        }
        // Number 45, put for R.layout.activity_manage_term; only "layout/activity_manage_term_0"
        // passes, the key InnerLayoutIdLookup maps back to the same R.layout id, and any other tag
        // throws IllegalArgumentException carrying the tag text.
        case  LAYOUT_ACTIVITYMANAGETERM: {
          if ("layout/activity_manage_term_0".equals(tag)) {
            return new ActivityManageTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_term is invalid. Received: " + tag);
        }
        // Case 46 builds the binding for activity_migration from the component and the tagged root
        // view; a tag of another layout, for example "layout/activity_manage_term_0", fails the
        // check and throws instead of producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYMIGRATION: {
          if ("layout/activity_migration_0".equals(tag)) {
            return new ActivityMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_migration is invalid. Received: " + tag);
        }
        // activity_my_account maps to 47 in the static block; calling equals on the literal rather
        // than on tag means a tag that is not a String simply fails the comparison and ends at the
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYMYACCOUNT: {
          if ("layout/activity_my_account_0".equals(tag)) {
            return new ActivityMyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
        }
        // For activity_notification (48), getLayoutId("layout/activity_notification_0") returns
        // the R.layout value that selects this branch, so a view inflated from that layout passes
        // both lookups consistently.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // Branch 49 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_onboarding and appends the tag through string
        // concatenation.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        // 50 serves activity_password_reset_success; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYPASSWORDRESETSUCCESS: {
          if ("layout/activity_password_reset_success_0".equals(tag)) {
            return new ActivityPasswordResetSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_reset_success is invalid. Received: " + tag);
        }
        // activity_pdf_view is number 51; the block both returns and throws, so control never
        // falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        // Layout activity_pending_information (52): the tag is compared as a whole string, so a
        // near match such as "layout/activity_pending_information_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYPENDINGINFORMATION: {
          if ("layout/activity_pending_information_0".equals(tag)) {
            return new ActivityPendingInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_information is invalid. Received: " + tag);
        }
        // Number 53 for activity_product_list; the DataBindingComponent given to getDataBinder is
        // handed to the BindingImpl constructor unchanged, together with the root view whose tag
        // was checked.
        case  LAYOUT_ACTIVITYPRODUCTLIST: {
          if ("layout/activity_product_list_0".equals(tag)) {
            return new ActivityProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
        }
        // activity_profile, internal 54: the name in the error message lacks the "layout/" prefix
        // and "_0" suffix, so the expected tag is that name wrapped in those two parts.
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // With 55 for activity_proforma_invoice_detail, this test runs only after the null check
        // above, so a view reaching it always carries some tag, though possibly one of another
        // layout.
        case  LAYOUT_ACTIVITYPROFORMAINVOICEDETAIL: {
          if ("layout/activity_proforma_invoice_detail_0".equals(tag)) {
            return new ActivityProformaInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proforma_invoice_detail is invalid. Received: " + tag);
        }
        // Number 56, put for R.layout.activity_proforma_invoice_filter; only
        // "layout/activity_proforma_invoice_filter_0" passes, the key InnerLayoutIdLookup maps
        // back to the same R.layout id, and any other tag throws IllegalArgumentException.
        case  LAYOUT_ACTIVITYPROFORMAINVOICEFILTER: {
          if ("layout/activity_proforma_invoice_filter_0".equals(tag)) {
            return new ActivityProformaInvoiceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proforma_invoice_filter is invalid. Received: " + tag);
        }
        // Case 57 builds the binding for activity_proforma_invoice_list from the component and the
        // tagged root view; a tag of another layout, for example
        // "layout/activity_proforma_invoice_filter_0", fails the check and throws instead of
        // producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYPROFORMAINVOICELIST: {
          if ("layout/activity_proforma_invoice_list_0".equals(tag)) {
            return new ActivityProformaInvoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proforma_invoice_list is invalid. Received: " + tag);
        }
        // activity_proforma_invoice_settings maps to 58 in the static block; since equals runs on
        // the literal, a non-String tag gives false rather than an exception of its own and ends
        // at the IllegalArgumentException.
        case  LAYOUT_ACTIVITYPROFORMAINVOICESETTINGS: {
          if ("layout/activity_proforma_invoice_settings_0".equals(tag)) {
            return new ActivityProformaInvoiceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_proforma_invoice_settings is invalid. Received: " + tag);
        }
        // For activity_purchase_order_detail (59),
        // getLayoutId("layout/activity_purchase_order_detail_0") returns the R.layout value that
        // selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_ACTIVITYPURCHASEORDERDETAIL: {
          if ("layout/activity_purchase_order_detail_0".equals(tag)) {
            return new ActivityPurchaseOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_order_detail is invalid. Received: " + tag);
        }
        // Branch 60 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_purchase_order_filter and appends the tag
        // through string concatenation.
        case  LAYOUT_ACTIVITYPURCHASEORDERFILTER: {
          if ("layout/activity_purchase_order_filter_0".equals(tag)) {
            return new ActivityPurchaseOrderFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_order_filter is invalid. Received: " + tag);
        }
        // 61 serves activity_purchase_order_list; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYPURCHASEORDERLIST: {
          if ("layout/activity_purchase_order_list_0".equals(tag)) {
            return new ActivityPurchaseOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_order_list is invalid. Received: " + tag);
        }
        // activity_purchase_order_settings is number 62; the block both returns and throws, so
        // control never falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYPURCHASEORDERSETTINGS: {
          if ("layout/activity_purchase_order_settings_0".equals(tag)) {
            return new ActivityPurchaseOrderSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_order_settings is invalid. Received: " + tag);
        }
        // Layout activity_quotation_detail (63): the tag is compared as a whole string, so a near
        // match such as "layout/activity_quotation_detail_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYQUOTATIONDETAIL: {
          if ("layout/activity_quotation_detail_0".equals(tag)) {
            return new ActivityQuotationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_detail is invalid. Received: " + tag);
        }
        // Number 64 for activity_quotation_filter; the DataBindingComponent given to getDataBinder
        // reaches the BindingImpl constructor unchanged, together with the root view whose tag was
        // checked.
        case  LAYOUT_ACTIVITYQUOTATIONFILTER: {
          if ("layout/activity_quotation_filter_0".equals(tag)) {
            return new ActivityQuotationFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_filter is invalid. Received: " + tag);
        }
        // activity_quotation_list, internal 65: the error message shows the bare layout name, so
        // the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_ACTIVITYQUOTATIONLIST: {
          if ("layout/activity_quotation_list_0".equals(tag)) {
            return new ActivityQuotationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_list is invalid. Received: " + tag);
        }
        // With 66 for activity_quotation_settings, this test runs only after the null check above,
        // so a view reaching it always carries some tag, though possibly one of another layout.
        case  LAYOUT_ACTIVITYQUOTATIONSETTINGS: {
          if ("layout/activity_quotation_settings_0".equals(tag)) {
            return new ActivityQuotationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation_settings is invalid. Received: " + tag);
        }
        // Number 67, put for R.layout.activity_receipt_detail; only
        // "layout/activity_receipt_detail_0" passes, the key InnerLayoutIdLookup maps back to the
        // same R.layout id, and any other tag throws IllegalArgumentException carrying the tag
        // text.
        case  LAYOUT_ACTIVITYRECEIPTDETAIL: {
          if ("layout/activity_receipt_detail_0".equals(tag)) {
            return new ActivityReceiptDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_detail is invalid. Received: " + tag);
        }
        // Case 68 builds the binding for activity_receipt_filter from the component and the tagged
        // root view; a tag of another layout, for example "layout/activity_receipt_detail_0",
        // fails the check and throws instead of producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYRECEIPTFILTER: {
          if ("layout/activity_receipt_filter_0".equals(tag)) {
            return new ActivityReceiptFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_filter is invalid. Received: " + tag);
        }
        // activity_receipt_list maps to 69 in the static block; calling equals on the literal
        // rather than on tag means a tag that is not a String simply fails the comparison and ends
        // at the IllegalArgumentException.
        case  LAYOUT_ACTIVITYRECEIPTLIST: {
          if ("layout/activity_receipt_list_0".equals(tag)) {
            return new ActivityReceiptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_list is invalid. Received: " + tag);
        }
        // For activity_receipt_settings (70), getLayoutId("layout/activity_receipt_settings_0")
        // returns the R.layout value that selects this branch, so a view inflated from that layout
        // passes both lookups consistently.
        case  LAYOUT_ACTIVITYRECEIPTSETTINGS: {
          if ("layout/activity_receipt_settings_0".equals(tag)) {
            return new ActivityReceiptSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_settings is invalid. Received: " + tag);
        }
        // Branch 71 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_register and appends the tag through string
        // concatenation.
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // 72 serves activity_report_export; renaming that layout file changes both the R.layout
        // field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ACTIVITYREPORTEXPORT: {
          if ("layout/activity_report_export_0".equals(tag)) {
            return new ActivityReportExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_export is invalid. Received: " + tag);
        }
        // activity_reset_password is number 73; the block both returns and throws, so control
        // never falls into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        // Layout activity_sales_user_other_settings_settings (74): the tag is compared as a whole
        // string, so the similar "layout/activity_sales_user_settings_0", which belongs to number
        // 75, is rejected here with IllegalArgumentException.
        case  LAYOUT_ACTIVITYSALESUSEROTHERSETTINGSSETTINGS: {
          if ("layout/activity_sales_user_other_settings_settings_0".equals(tag)) {
            return new ActivitySalesUserOtherSettingsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_user_other_settings_settings is invalid. Received: " + tag);
        }
        // Number 75 for activity_sales_user_settings; the DataBindingComponent given to
        // getDataBinder is handed to the BindingImpl constructor unchanged, together with the root
        // view whose tag was checked.
        case  LAYOUT_ACTIVITYSALESUSERSETTINGS: {
          if ("layout/activity_sales_user_settings_0".equals(tag)) {
            return new ActivitySalesUserSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_user_settings is invalid. Received: " + tag);
        }
        // activity_salesperson_list, internal 76: the name in the error message lacks the
        // "layout/" prefix and "_0" suffix, so the expected tag is that name wrapped in those two
        // parts.
        case  LAYOUT_ACTIVITYSALESPERSONLIST: {
          if ("layout/activity_salesperson_list_0".equals(tag)) {
            return new ActivitySalespersonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salesperson_list is invalid. Received: " + tag);
        }
        // With 77 for activity_setting_options, this test runs only after the null check above, so
        // a view reaching it always carries some tag, though possibly one of another layout.
        case  LAYOUT_ACTIVITYSETTINGOPTIONS: {
          if ("layout/activity_setting_options_0".equals(tag)) {
            return new ActivitySettingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_options is invalid. Received: " + tag);
        }
        // Number 78, put for R.layout.activity_splash; only "layout/activity_splash_0" passes, the
        // key InnerLayoutIdLookup maps back to the same R.layout id, and any other tag throws
        // IllegalArgumentException with the tag text.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Case 79 builds the binding for activity_subscription from the component and the tagged
        // root view; a tag of another layout, for example "layout/activity_subscription_old_0",
        // fails the check and throws instead of producing a binding of the wrong type.
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        // activity_subscription_old maps to 80 in the static block; since equals runs on the
        // literal, a non-String tag gives false rather than an exception of its own and ends at
        // the IllegalArgumentException.
        case  LAYOUT_ACTIVITYSUBSCRIPTIONOLD: {
          if ("layout/activity_subscription_old_0".equals(tag)) {
            return new ActivitySubscriptionOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_old is invalid. Received: " + tag);
        }
        // For activity_support_menu (81), getLayoutId("layout/activity_support_menu_0") returns
        // the R.layout value that selects this branch, so a view inflated from that layout passes
        // both lookups consistently.
        case  LAYOUT_ACTIVITYSUPPORTMENU: {
          if ("layout/activity_support_menu_0".equals(tag)) {
            return new ActivitySupportMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_menu is invalid. Received: " + tag);
        }
        // Branch 82 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names activity_terms_list and appends the tag through string
        // concatenation.
        case  LAYOUT_ACTIVITYTERMSLIST: {
          if ("layout/activity_terms_list_0".equals(tag)) {
            return new ActivityTermsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_list is invalid. Received: " + tag);
        }
        // 83 serves activity_verify_otp; renaming that layout file changes both the R.layout field
        // and the expected tag, so the static-block put, this literal and the InnerLayoutIdLookup
        // key must all follow.
        case  LAYOUT_ACTIVITYVERIFYOTP: {
          if ("layout/activity_verify_otp_0".equals(tag)) {
            return new ActivityVerifyOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
        }
        // activity_video is number 84; the block both returns and throws, so control never falls
        // into the next case even though no break statement is written.
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        // Layout activity_web_view (85): the tag is compared as a whole string, so a near match
        // such as "layout/activity_web_view_1" is rejected with IllegalArgumentException.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Number 86 for bottom_sheet_sync_data; the DataBindingComponent given to getDataBinder
        // reaches the BindingImpl constructor unchanged, together with the root view whose tag was
        // checked.
        case  LAYOUT_BOTTOMSHEETSYNCDATA: {
          if ("layout/bottom_sheet_sync_data_0".equals(tag)) {
            return new BottomSheetSyncDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sync_data is invalid. Received: " + tag);
        }
        // dialog_bottom_sheet_document_status, internal 87: the error message shows the bare
        // layout name, so the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_DIALOGBOTTOMSHEETDOCUMENTSTATUS: {
          if ("layout/dialog_bottom_sheet_document_status_0".equals(tag)) {
            return new DialogBottomSheetDocumentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_document_status is invalid. Received: " + tag);
        }
        // With 88 for dialog_sheet_auth_user_plans_limit_detail, this test runs only after the
        // null check above, so a view reaching it always carries some tag, though possibly one of
        // another layout.
        case  LAYOUT_DIALOGSHEETAUTHUSERPLANSLIMITDETAIL: {
          if ("layout/dialog_sheet_auth_user_plans_limit_detail_0".equals(tag)) {
            return new DialogSheetAuthUserPlansLimitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_auth_user_plans_limit_detail is invalid. Received: " + tag);
        }
        // Number 89, put for R.layout.dialog_sheet_bank_info_display; only
        // "layout/dialog_sheet_bank_info_display_0" passes, the key InnerLayoutIdLookup maps back
        // to the same R.layout id, and any other tag throws IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETBANKINFODISPLAY: {
          if ("layout/dialog_sheet_bank_info_display_0".equals(tag)) {
            return new DialogSheetBankInfoDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_bank_info_display is invalid. Received: " + tag);
        }
        // Case 90 builds the binding for dialog_sheet_business_category_picker from the component
        // and the tagged root view; a tag of another layout, for example
        // "layout/dialog_sheet_business_other_category_picker_0", fails the check and throws
        // instead of producing a binding of the wrong type.
        case  LAYOUT_DIALOGSHEETBUSINESSCATEGORYPICKER: {
          if ("layout/dialog_sheet_business_category_picker_0".equals(tag)) {
            return new DialogSheetBusinessCategoryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_business_category_picker is invalid. Received: " + tag);
        }
        // dialog_sheet_business_other_category_picker maps to 91 in the static block; calling
        // equals on the literal rather than on tag means a tag that is not a String simply fails
        // the comparison and ends at the IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETBUSINESSOTHERCATEGORYPICKER: {
          if ("layout/dialog_sheet_business_other_category_picker_0".equals(tag)) {
            return new DialogSheetBusinessOtherCategoryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_business_other_category_picker is invalid. Received: " + tag);
        }
        // For dialog_sheet_contact_us_options (92),
        // getLayoutId("layout/dialog_sheet_contact_us_options_0") returns the R.layout value that
        // selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_DIALOGSHEETCONTACTUSOPTIONS: {
          if ("layout/dialog_sheet_contact_us_options_0".equals(tag)) {
            return new DialogSheetContactUsOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_contact_us_options is invalid. Received: " + tag);
        }
        // Branch 93 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names dialog_sheet_currency_language_selection and appends
        // the tag through string concatenation.
        case  LAYOUT_DIALOGSHEETCURRENCYLANGUAGESELECTION: {
          if ("layout/dialog_sheet_currency_language_selection_0".equals(tag)) {
            return new DialogSheetCurrencyLanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_currency_language_selection is invalid. Received: " + tag);
        }
        // 94 serves dialog_sheet_currency_picker; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_DIALOGSHEETCURRENCYPICKER: {
          if ("layout/dialog_sheet_currency_picker_0".equals(tag)) {
            return new DialogSheetCurrencyPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_currency_picker is invalid. Received: " + tag);
        }
        // dialog_sheet_custom_settings_display_total is number 95; the block both returns and
        // throws, so control never falls into the next case even though no break statement is
        // written.
        case  LAYOUT_DIALOGSHEETCUSTOMSETTINGSDISPLAYTOTAL: {
          if ("layout/dialog_sheet_custom_settings_display_total_0".equals(tag)) {
            return new DialogSheetCustomSettingsDisplayTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_custom_settings_display_total is invalid. Received: " + tag);
        }
        // Layout dialog_sheet_date_format (96): the tag is compared as a whole string, so a near
        // match such as "layout/dialog_sheet_date_format_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETDATEFORMAT: {
          if ("layout/dialog_sheet_date_format_0".equals(tag)) {
            return new DialogSheetDateFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_date_format is invalid. Received: " + tag);
        }
        // Number 97 for dialog_sheet_delete_account_confirmation; the DataBindingComponent given
        // to getDataBinder is handed to the BindingImpl constructor unchanged, together with the
        // root view whose tag was checked.
        case  LAYOUT_DIALOGSHEETDELETEACCOUNTCONFIRMATION: {
          if ("layout/dialog_sheet_delete_account_confirmation_0".equals(tag)) {
            return new DialogSheetDeleteAccountConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_delete_account_confirmation is invalid. Received: " + tag);
        }
        // dialog_sheet_discount_type, internal 98: the name in the error message lacks the
        // "layout/" prefix and "_0" suffix, so the expected tag is that name wrapped in those two
        // parts.
        case  LAYOUT_DIALOGSHEETDISCOUNTTYPE: {
          if ("layout/dialog_sheet_discount_type_0".equals(tag)) {
            return new DialogSheetDiscountTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_discount_type is invalid. Received: " + tag);
        }
        // With 99 for dialog_sheet_document_discount_type, this test runs only after the null
        // check above, so a view reaching it always carries some tag, though possibly one of
        // another layout.
        case  LAYOUT_DIALOGSHEETDOCUMENTDISCOUNTTYPE: {
          if ("layout/dialog_sheet_document_discount_type_0".equals(tag)) {
            return new DialogSheetDocumentDiscountTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_document_discount_type is invalid. Received: " + tag);
        }
        // Number 100, put for R.layout.dialog_sheet_force_update; only
        // "layout/dialog_sheet_force_update_0" passes, the key InnerLayoutIdLookup maps back to
        // the same R.layout id, and any other tag throws IllegalArgumentException carrying the tag
        // text.
        case  LAYOUT_DIALOGSHEETFORCEUPDATE: {
          if ("layout/dialog_sheet_force_update_0".equals(tag)) {
            return new DialogSheetForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_force_update is invalid. Received: " + tag);
        }
        // Case 101 builds the binding for dialog_sheet_forgot_password from the component and the
        // tagged root view; a tag of another layout, for example
        // "layout/dialog_sheet_force_update_0", fails the check and throws instead of producing a
        // binding of the wrong type.
        case  LAYOUT_DIALOGSHEETFORGOTPASSWORD: {
          if ("layout/dialog_sheet_forgot_password_0".equals(tag)) {
            return new DialogSheetForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_forgot_password is invalid. Received: " + tag);
        }
        // dialog_sheet_free_usage_limit_reached maps to 102 in the static block; since equals runs
        // on the literal, a non-String tag gives false rather than an exception of its own and
        // ends at the IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETFREEUSAGELIMITREACHED: {
          if ("layout/dialog_sheet_free_usage_limit_reached_0".equals(tag)) {
            return new DialogSheetFreeUsageLimitReachedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_free_usage_limit_reached is invalid. Received: " + tag);
        }
        // For dialog_sheet_google_authentication (103),
        // getLayoutId("layout/dialog_sheet_google_authentication_0") returns the R.layout value
        // that selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_DIALOGSHEETGOOGLEAUTHENTICATION: {
          if ("layout/dialog_sheet_google_authentication_0".equals(tag)) {
            return new DialogSheetGoogleAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_google_authentication is invalid. Received: " + tag);
        }
        // Branch 104 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names dialog_sheet_image_options and appends the tag through
        // string concatenation.
        case  LAYOUT_DIALOGSHEETIMAGEOPTIONS: {
          if ("layout/dialog_sheet_image_options_0".equals(tag)) {
            return new DialogSheetImageOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_image_options is invalid. Received: " + tag);
        }
        // 105 serves dialog_sheet_image_picker; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_DIALOGSHEETIMAGEPICKER: {
          if ("layout/dialog_sheet_image_picker_0".equals(tag)) {
            return new DialogSheetImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_image_picker is invalid. Received: " + tag);
        }
        // dialog_sheet_invoice_add_paid_information is number 106; the block both returns and
        // throws, so control never falls into the next case even though no break statement is
        // written.
        case  LAYOUT_DIALOGSHEETINVOICEADDPAIDINFORMATION: {
          if ("layout/dialog_sheet_invoice_add_paid_information_0".equals(tag)) {
            return new DialogSheetInvoiceAddPaidInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_invoice_add_paid_information is invalid. Received: " + tag);
        }
        // Layout dialog_sheet_invoice_date_information (107): the tag is compared as a whole
        // string, so the proforma variant
        // "layout/dialog_sheet_proforma_invoice_date_information_0", which belongs to number 120,
        // is rejected here.
        case  LAYOUT_DIALOGSHEETINVOICEDATEINFORMATION: {
          if ("layout/dialog_sheet_invoice_date_information_0".equals(tag)) {
            return new DialogSheetInvoiceDateInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_invoice_date_information is invalid. Received: " + tag);
        }
        // Number 108 for dialog_sheet_invoice_discount; the DataBindingComponent given to
        // getDataBinder reaches the BindingImpl constructor unchanged, together with the root view
        // whose tag was checked.
        case  LAYOUT_DIALOGSHEETINVOICEDISCOUNT: {
          if ("layout/dialog_sheet_invoice_discount_0".equals(tag)) {
            return new DialogSheetInvoiceDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_invoice_discount is invalid. Received: " + tag);
        }
        // dialog_sheet_invoice_other_charge_info, internal 109: the error message shows the bare
        // layout name, so the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_DIALOGSHEETINVOICEOTHERCHARGEINFO: {
          if ("layout/dialog_sheet_invoice_other_charge_info_0".equals(tag)) {
            return new DialogSheetInvoiceOtherChargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_invoice_other_charge_info is invalid. Received: " + tag);
        }
        // With 110 for dialog_sheet_invoice_status, this test runs only after the null check
        // above, so a view reaching it always carries some tag, though possibly one of another
        // layout.
        case  LAYOUT_DIALOGSHEETINVOICESTATUS: {
          if ("layout/dialog_sheet_invoice_status_0".equals(tag)) {
            return new DialogSheetInvoiceStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_invoice_status is invalid. Received: " + tag);
        }
        // Number 111, put for R.layout.dialog_sheet_manage_terms_condition; only
        // "layout/dialog_sheet_manage_terms_condition_0" passes, the key InnerLayoutIdLookup maps
        // back to the same R.layout id, and any other tag throws IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETMANAGETERMSCONDITION: {
          if ("layout/dialog_sheet_manage_terms_condition_0".equals(tag)) {
            return new DialogSheetManageTermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_manage_terms_condition is invalid. Received: " + tag);
        }
        // Case 112 builds the binding for dialog_sheet_notification_info from the component and
        // the tagged root view; a tag of another layout, for example
        // "layout/dialog_sheet_manage_terms_condition_0", fails the check and throws instead of
        // producing a binding of the wrong type.
        case  LAYOUT_DIALOGSHEETNOTIFICATIONINFO: {
          if ("layout/dialog_sheet_notification_info_0".equals(tag)) {
            return new DialogSheetNotificationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_notification_info is invalid. Received: " + tag);
        }
        // dialog_sheet_open_settings maps to 113 in the static block; calling equals on the
        // literal rather than on tag means a tag that is not a String simply fails the comparison
        // and ends at the IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETOPENSETTINGS: {
          if ("layout/dialog_sheet_open_settings_0".equals(tag)) {
            return new DialogSheetOpenSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_open_settings is invalid. Received: " + tag);
        }
        // For dialog_sheet_payment_options (114),
        // getLayoutId("layout/dialog_sheet_payment_options_0") returns the R.layout value that
        // selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_DIALOGSHEETPAYMENTOPTIONS: {
          if ("layout/dialog_sheet_payment_options_0".equals(tag)) {
            return new DialogSheetPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_payment_options is invalid. Received: " + tag);
        }
        // Branch 115 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names dialog_sheet_plans_info and appends the tag through
        // string concatenation.
        case  LAYOUT_DIALOGSHEETPLANSINFO: {
          if ("layout/dialog_sheet_plans_info_0".equals(tag)) {
            return new DialogSheetPlansInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_plans_info is invalid. Received: " + tag);
        }
        // Number 116; the case constant and the layout it checks are paired only by the static
        // block, and the accepted tag is built from the layout file name, so the literal below
        // must stay in step with that file rather than with the constant.
        case  LAYOUT_DIALOGSHEETPRAXINFOUPIPAYMENTINFORMATION: {
          if ("layout/dialog_sheet_seldavik_upi_payment_information_0".equals(tag)) {
            return new DialogSheetSeldavikUpiPaymentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_seldavik_upi_payment_information is invalid. Received: " + tag);
        }
        // dialog_sheet_product_category_picker is number 117; the block both returns and throws,
        // so control never falls into the next case even though no break statement is written.
        case  LAYOUT_DIALOGSHEETPRODUCTCATEGORYPICKER: {
          if ("layout/dialog_sheet_product_category_picker_0".equals(tag)) {
            return new DialogSheetProductCategoryPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_product_category_picker is invalid. Received: " + tag);
        }
        // Layout dialog_sheet_product_hsn_display (118): the tag is compared as a whole string, so
        // a near match such as "layout/dialog_sheet_product_hsn_display_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETPRODUCTHSNDISPLAY: {
          if ("layout/dialog_sheet_product_hsn_display_0".equals(tag)) {
            return new DialogSheetProductHsnDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_product_hsn_display is invalid. Received: " + tag);
        }
        // Number 119 for dialog_sheet_proforma_invoice_add_paid_information; the
        // DataBindingComponent given to getDataBinder is handed to the BindingImpl constructor
        // unchanged, together with the root view whose tag was checked.
        case  LAYOUT_DIALOGSHEETPROFORMAINVOICEADDPAIDINFORMATION: {
          if ("layout/dialog_sheet_proforma_invoice_add_paid_information_0".equals(tag)) {
            return new DialogSheetProformaInvoiceAddPaidInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_add_paid_information is invalid. Received: " + tag);
        }
        // dialog_sheet_proforma_invoice_date_information, internal 120: the name in the error
        // message lacks the "layout/" prefix and "_0" suffix, so the expected tag is that name
        // wrapped in those two parts.
        case  LAYOUT_DIALOGSHEETPROFORMAINVOICEDATEINFORMATION: {
          if ("layout/dialog_sheet_proforma_invoice_date_information_0".equals(tag)) {
            return new DialogSheetProformaInvoiceDateInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_date_information is invalid. Received: " + tag);
        }
        // With 121 for dialog_sheet_proforma_invoice_discount, this test runs only after the null
        // check above, so a view reaching it always carries some tag, though possibly one of
        // another layout.
        case  LAYOUT_DIALOGSHEETPROFORMAINVOICEDISCOUNT: {
          if ("layout/dialog_sheet_proforma_invoice_discount_0".equals(tag)) {
            return new DialogSheetProformaInvoiceDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_discount is invalid. Received: " + tag);
        }
        // Number 122, put for R.layout.dialog_sheet_proforma_invoice_other_charge_info; only
        // "layout/dialog_sheet_proforma_invoice_other_charge_info_0" passes, the key
        // InnerLayoutIdLookup maps back to that id, and any other tag throws
        // IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETPROFORMAINVOICEOTHERCHARGEINFO: {
          if ("layout/dialog_sheet_proforma_invoice_other_charge_info_0".equals(tag)) {
            return new DialogSheetProformaInvoiceOtherChargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_other_charge_info is invalid. Received: " + tag);
        }
        // Case 123 builds the binding for dialog_sheet_proforma_invoice_status from the component
        // and the tagged root view; a tag of another layout, for example
        // "layout/dialog_sheet_invoice_status_0", fails the check and throws instead of producing
        // a binding of the wrong type.
        case  LAYOUT_DIALOGSHEETPROFORMAINVOICESTATUS: {
          if ("layout/dialog_sheet_proforma_invoice_status_0".equals(tag)) {
            return new DialogSheetProformaInvoiceStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_status is invalid. Received: " + tag);
        }
        // dialog_sheet_purchase_order_date_information maps to 124 in the static block; since
        // equals runs on the literal, a non-String tag gives false rather than an exception of its
        // own and ends at the IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETPURCHASEORDERDATEINFORMATION: {
          if ("layout/dialog_sheet_purchase_order_date_information_0".equals(tag)) {
            return new DialogSheetPurchaseOrderDateInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_purchase_order_date_information is invalid. Received: " + tag);
        }
        // For dialog_sheet_purchase_order_discount (125),
        // getLayoutId("layout/dialog_sheet_purchase_order_discount_0") returns the R.layout value
        // that selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_DIALOGSHEETPURCHASEORDERDISCOUNT: {
          if ("layout/dialog_sheet_purchase_order_discount_0".equals(tag)) {
            return new DialogSheetPurchaseOrderDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_purchase_order_discount is invalid. Received: " + tag);
        }
        // Branch 126 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names dialog_sheet_purchase_order_other_charge_info and
        // appends the tag through string concatenation.
        case  LAYOUT_DIALOGSHEETPURCHASEORDEROTHERCHARGEINFO: {
          if ("layout/dialog_sheet_purchase_order_other_charge_info_0".equals(tag)) {
            return new DialogSheetPurchaseOrderOtherChargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_purchase_order_other_charge_info is invalid. Received: " + tag);
        }
        // 127 serves dialog_sheet_quotation_convert_options; renaming that layout file changes
        // both the R.layout field and the expected tag, so the static-block put, this literal and
        // the InnerLayoutIdLookup key must all follow.
        case  LAYOUT_DIALOGSHEETQUOTATIONCONVERTOPTIONS: {
          if ("layout/dialog_sheet_quotation_convert_options_0".equals(tag)) {
            return new DialogSheetQuotationConvertOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_quotation_convert_options is invalid. Received: " + tag);
        }
        // dialog_sheet_quotation_date_information is number 128; the block both returns and
        // throws, so control never falls into the next case even though no break statement is
        // written.
        case  LAYOUT_DIALOGSHEETQUOTATIONDATEINFORMATION: {
          if ("layout/dialog_sheet_quotation_date_information_0".equals(tag)) {
            return new DialogSheetQuotationDateInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_quotation_date_information is invalid. Received: " + tag);
        }
        // Layout dialog_sheet_quotation_discount (129): the tag is compared as a whole string, so
        // a near match such as "layout/dialog_sheet_quotation_discount_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETQUOTATIONDISCOUNT: {
          if ("layout/dialog_sheet_quotation_discount_0".equals(tag)) {
            return new DialogSheetQuotationDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_quotation_discount is invalid. Received: " + tag);
        }
        // Number 130 for dialog_sheet_quotation_other_charge_info; the DataBindingComponent given
        // to getDataBinder reaches the BindingImpl constructor unchanged, together with the root
        // view whose tag was checked.
        case  LAYOUT_DIALOGSHEETQUOTATIONOTHERCHARGEINFO: {
          if ("layout/dialog_sheet_quotation_other_charge_info_0".equals(tag)) {
            return new DialogSheetQuotationOtherChargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_quotation_other_charge_info is invalid. Received: " + tag);
        }
        // dialog_sheet_quotation_status, internal 131: the error message shows the bare layout
        // name, so the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_DIALOGSHEETQUOTATIONSTATUS: {
          if ("layout/dialog_sheet_quotation_status_0".equals(tag)) {
            return new DialogSheetQuotationStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_quotation_status is invalid. Received: " + tag);
        }
        // With 132 for dialog_sheet_receipt_date_information, this test runs only after the null
        // check above, so a view reaching it always carries some tag, though possibly one of
        // another layout.
        case  LAYOUT_DIALOGSHEETRECEIPTDATEINFORMATION: {
          if ("layout/dialog_sheet_receipt_date_information_0".equals(tag)) {
            return new DialogSheetReceiptDateInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_receipt_date_information is invalid. Received: " + tag);
        }
        // Number 133, put for R.layout.dialog_sheet_receipt_type; only
        // "layout/dialog_sheet_receipt_type_0" passes, the key InnerLayoutIdLookup maps back to
        // the same R.layout id, and any other tag throws IllegalArgumentException carrying the tag
        // text.
        case  LAYOUT_DIALOGSHEETRECEIPTTYPE: {
          if ("layout/dialog_sheet_receipt_type_0".equals(tag)) {
            return new DialogSheetReceiptTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_receipt_type is invalid. Received: " + tag);
        }
        // Case 134 builds the binding for dialog_sheet_reorder_document_terms_items from the
        // component and the tagged root view; a tag of another layout, for example
        // "layout/dialog_sheet_reorder_product_items_0", fails the check and throws instead of
        // producing a binding of the wrong type.
        case  LAYOUT_DIALOGSHEETREORDERDOCUMENTTERMSITEMS: {
          if ("layout/dialog_sheet_reorder_document_terms_items_0".equals(tag)) {
            return new DialogSheetReorderDocumentTermsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_reorder_document_terms_items is invalid. Received: " + tag);
        }
        // dialog_sheet_reorder_product_items maps to 135 in the static block; calling equals on
        // the literal rather than on tag means a tag that is not a String simply fails the
        // comparison and ends at the IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETREORDERPRODUCTITEMS: {
          if ("layout/dialog_sheet_reorder_product_items_0".equals(tag)) {
            return new DialogSheetReorderProductItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_reorder_product_items is invalid. Received: " + tag);
        }
        // For dialog_sheet_report_status (136), getLayoutId("layout/dialog_sheet_report_status_0")
        // returns the R.layout value that selects this branch, so a view inflated from that layout
        // passes both lookups consistently.
        case  LAYOUT_DIALOGSHEETREPORTSTATUS: {
          if ("layout/dialog_sheet_report_status_0".equals(tag)) {
            return new DialogSheetReportStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_report_status is invalid. Received: " + tag);
        }
        // Branch 137 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names dialog_sheet_sales_person_picker and appends the tag
        // through string concatenation.
        case  LAYOUT_DIALOGSHEETSALESPERSONPICKER: {
          if ("layout/dialog_sheet_sales_person_picker_0".equals(tag)) {
            return new DialogSheetSalesPersonPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_sales_person_picker is invalid. Received: " + tag);
        }
        // 138 serves dialog_sheet_signature_pad; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_DIALOGSHEETSIGNATUREPAD: {
          if ("layout/dialog_sheet_signature_pad_0".equals(tag)) {
            return new DialogSheetSignaturePadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_signature_pad is invalid. Received: " + tag);
        }
        // dialog_sheet_state_picker is number 139; the block both returns and throws, so control
        // never falls into the next case even though no break statement is written.
        case  LAYOUT_DIALOGSHEETSTATEPICKER: {
          if ("layout/dialog_sheet_state_picker_0".equals(tag)) {
            return new DialogSheetStatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_state_picker is invalid. Received: " + tag);
        }
        // Layout dialog_sheet_tax_type (140): the tag is compared as a whole string, so a near
        // match such as "layout/dialog_sheet_tax_type_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_DIALOGSHEETTAXTYPE: {
          if ("layout/dialog_sheet_tax_type_0".equals(tag)) {
            return new DialogSheetTaxTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_tax_type is invalid. Received: " + tag);
        }
        // Number 141 for dialog_sheet_terms_condition; the DataBindingComponent given to
        // getDataBinder is handed to the BindingImpl constructor unchanged, together with the root
        // view whose tag was checked.
        case  LAYOUT_DIALOGSHEETTERMSCONDITION: {
          if ("layout/dialog_sheet_terms_condition_0".equals(tag)) {
            return new DialogSheetTermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_terms_condition is invalid. Received: " + tag);
        }
        // dialog_sheet_upgrade_plan, internal 142: the name in the error message lacks the
        // "layout/" prefix and "_0" suffix, so the expected tag is that name wrapped in those two
        // parts.
        case  LAYOUT_DIALOGSHEETUPGRADEPLAN: {
          if ("layout/dialog_sheet_upgrade_plan_0".equals(tag)) {
            return new DialogSheetUpgradePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_upgrade_plan is invalid. Received: " + tag);
        }
        // With 143 for dialog_sheet_view_media, this test runs only after the null check above, so
        // a view reaching it always carries some tag, though possibly one of another layout.
        case  LAYOUT_DIALOGSHEETVIEWMEDIA: {
          if ("layout/dialog_sheet_view_media_0".equals(tag)) {
            return new DialogSheetViewMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_view_media is invalid. Received: " + tag);
        }
        // Number 144, put for R.layout.dialog_sheet_yes_no_selection; only
        // "layout/dialog_sheet_yes_no_selection_0" passes, the key InnerLayoutIdLookup maps back
        // to the same R.layout id, and any other tag throws IllegalArgumentException with the tag
        // text.
        case  LAYOUT_DIALOGSHEETYESNOSELECTION: {
          if ("layout/dialog_sheet_yes_no_selection_0".equals(tag)) {
            return new DialogSheetYesNoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_yes_no_selection is invalid. Received: " + tag);
        }
        // Case 145 builds the binding for empty_item from the component and the tagged root view;
        // a tag of another layout, for example "layout/form_item_empty_state_view_0", fails the
        // check and throws instead of producing a binding of the wrong type.
        case  LAYOUT_EMPTYITEM: {
          if ("layout/empty_item_0".equals(tag)) {
            return new EmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
        }
        // form_item_empty_state_view maps to 146 in the static block; since equals runs on the
        // literal, a non-String tag gives false rather than an exception of its own and ends at
        // the IllegalArgumentException.
        case  LAYOUT_FORMITEMEMPTYSTATEVIEW: {
          if ("layout/form_item_empty_state_view_0".equals(tag)) {
            return new FormItemEmptyStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_empty_state_view is invalid. Received: " + tag);
        }
        // For form_item_input_multiline (147), getLayoutId("layout/form_item_input_multiline_0")
        // returns the R.layout value that selects this branch, so a view inflated from that layout
        // passes both lookups consistently.
        case  LAYOUT_FORMITEMINPUTMULTILINE: {
          if ("layout/form_item_input_multiline_0".equals(tag)) {
            return new FormItemInputMultilineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_input_multiline is invalid. Received: " + tag);
        }
        // Branch 148 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names form_item_input_numeric and appends the tag through
        // string concatenation.
        case  LAYOUT_FORMITEMINPUTNUMERIC: {
          if ("layout/form_item_input_numeric_0".equals(tag)) {
            return new FormItemInputNumericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_input_numeric is invalid. Received: " + tag);
        }
        // 149 serves form_item_input_single_line; renaming that layout file changes both the
        // R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_FORMITEMINPUTSINGLELINE: {
          if ("layout/form_item_input_single_line_0".equals(tag)) {
            return new FormItemInputSingleLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_input_single_line is invalid. Received: " + tag);
        }
        // form_item_spinner_dropdown is number 150; the block both returns and throws, so control
        // never falls into the next case even though no break statement is written.
        case  LAYOUT_FORMITEMSPINNERDROPDOWN: {
          if ("layout/form_item_spinner_dropdown_0".equals(tag)) {
            return new FormItemSpinnerDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_item_spinner_dropdown is invalid. Received: " + tag);
        }
        // Layout free_app_dialog_sheet_migration (151): the tag is compared as a whole string, so
        // a near match such as "layout/free_app_dialog_sheet_migration_1" is rejected with
        // IllegalArgumentException.
        case  LAYOUT_FREEAPPDIALOGSHEETMIGRATION: {
          if ("layout/free_app_dialog_sheet_migration_0".equals(tag)) {
            return new FreeAppDialogSheetMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_app_dialog_sheet_migration is invalid. Received: " + tag);
        }
        // Number 152 for item_business_category; the DataBindingComponent given to getDataBinder
        // reaches the BindingImpl constructor unchanged, together with the root view whose tag was
        // checked.
        case  LAYOUT_ITEMBUSINESSCATEGORY: {
          if ("layout/item_business_category_0".equals(tag)) {
            return new ItemBusinessCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_category is invalid. Received: " + tag);
        }
        // item_category, internal 153: the error message shows the bare layout name, so the
        // expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        // With 154 for item_currency_code, this test runs only after the null check above, so a
        // view reaching it always carries some tag, though possibly one of another layout.
        case  LAYOUT_ITEMCURRENCYCODE: {
          if ("layout/item_currency_code_0".equals(tag)) {
            return new ItemCurrencyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_currency_code is invalid. Received: " + tag);
        }
        // Number 155, put for R.layout.item_customer_info; only "layout/item_customer_info_0"
        // passes, the key InnerLayoutIdLookup maps back to the same R.layout id, and any other tag
        // throws IllegalArgumentException carrying the tag text.
        case  LAYOUT_ITEMCUSTOMERINFO: {
          if ("layout/item_customer_info_0".equals(tag)) {
            return new ItemCustomerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_info is invalid. Received: " + tag);
        }
        // Case 156 builds the binding for item_footer from the component and the tagged root view;
        // a tag of another layout, for example "layout/item_customer_info_0", fails the check and
        // throws instead of producing a binding of the wrong type.
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        // item_home_card maps to 157 in the static block; calling equals on the literal rather
        // than on tag means a tag that is not a String simply fails the comparison and ends at the
        // IllegalArgumentException.
        case  LAYOUT_ITEMHOMECARD: {
          if ("layout/item_home_card_0".equals(tag)) {
            return new ItemHomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_card is invalid. Received: " + tag);
        }
        // For item_invoice (158), getLayoutId("layout/item_invoice_0") returns the R.layout value
        // that selects this branch, so a view inflated from that layout passes both lookups
        // consistently.
        case  LAYOUT_ITEMINVOICE: {
          if ("layout/item_invoice_0".equals(tag)) {
            return new ItemInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
        }
        // Branch 159 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names item_invoice_paid_info_list and appends the tag through
        // string concatenation.
        case  LAYOUT_ITEMINVOICEPAIDINFOLIST: {
          if ("layout/item_invoice_paid_info_list_0".equals(tag)) {
            return new ItemInvoicePaidInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_paid_info_list is invalid. Received: " + tag);
        }
        // 160 serves item_loading; renaming that layout file changes both the R.layout field and
        // the expected tag, so the static-block put, this literal and the InnerLayoutIdLookup key
        // must all follow.
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        // item_make_purchase_order_addition_field_list is number 161; the block both returns and
        // throws, so control never falls into the next case even though no break statement is
        // written.
        case  LAYOUT_ITEMMAKEPURCHASEORDERADDITIONFIELDLIST: {
          if ("layout/item_make_purchase_order_addition_field_list_0".equals(tag)) {
            return new ItemMakePurchaseOrderAdditionFieldListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_make_purchase_order_addition_field_list is invalid. Received: " + tag);
        }
        // Layout item_notification (162): the tag is compared as a whole string, so a near match
        // such as "layout/item_notification_1" is rejected with IllegalArgumentException.
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        // Number 163 for item_product_info; the DataBindingComponent given to getDataBinder is
        // handed to the BindingImpl constructor unchanged, together with the root view, and the
        // drag-and-drop variant's tag belongs to 164 and fails here.
        case  LAYOUT_ITEMPRODUCTINFO: {
          if ("layout/item_product_info_0".equals(tag)) {
            return new ItemProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_info is invalid. Received: " + tag);
        }
        // item_product_info_drag_drop, internal 164: the name in the error message lacks the
        // "layout/" prefix and "_0" suffix, so the expected tag is that name wrapped in those two
        // parts.
        case  LAYOUT_ITEMPRODUCTINFODRAGDROP: {
          if ("layout/item_product_info_drag_drop_0".equals(tag)) {
            return new ItemProductInfoDragDropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_info_drag_drop is invalid. Received: " + tag);
        }
        // With 165 for item_proforma_invoice_paid_info_list, this test runs only after the null
        // check above, so a view reaching it always carries some tag, though possibly one of
        // another layout.
        case  LAYOUT_ITEMPROFORMAINVOICEPAIDINFOLIST: {
          if ("layout/item_proforma_invoice_paid_info_list_0".equals(tag)) {
            return new ItemProformaInvoicePaidInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_proforma_invoice_paid_info_list is invalid. Received: " + tag);
        }
        // Number 166, put for R.layout.item_purchase_order_list; only
        // "layout/item_purchase_order_list_0" passes, the key InnerLayoutIdLookup maps back to the
        // same R.layout id, and any other tag throws IllegalArgumentException with the tag text.
        case  LAYOUT_ITEMPURCHASEORDERLIST: {
          if ("layout/item_purchase_order_list_0".equals(tag)) {
            return new ItemPurchaseOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_order_list is invalid. Received: " + tag);
        }
        // Case 167 builds the binding for item_quotation from the component and the tagged root
        // view; a tag of another layout, for example "layout/item_purchase_order_list_0", fails
        // the check and throws instead of producing a binding of the wrong type.
        case  LAYOUT_ITEMQUOTATION: {
          if ("layout/item_quotation_0".equals(tag)) {
            return new ItemQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quotation is invalid. Received: " + tag);
        }
        // item_receipt_payment_info maps to 168 in the static block; since equals runs on the
        // literal, a non-String tag gives false rather than an exception of its own and ends at
        // the IllegalArgumentException.
        case  LAYOUT_ITEMRECEIPTPAYMENTINFO: {
          if ("layout/item_receipt_payment_info_0".equals(tag)) {
            return new ItemReceiptPaymentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_payment_info is invalid. Received: " + tag);
        }
        // For item_sales_person (169), getLayoutId("layout/item_sales_person_0") returns the
        // R.layout value that selects this branch, so a view inflated from that layout passes both
        // lookups consistently.
        case  LAYOUT_ITEMSALESPERSON: {
          if ("layout/item_sales_person_0".equals(tag)) {
            return new ItemSalesPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sales_person is invalid. Received: " + tag);
        }
        // Branch 170 returns as soon as the tag matches, so the throw below runs only on a
        // differing tag; its message names item_salesperson_list and appends the tag through
        // string concatenation.
        case  LAYOUT_ITEMSALESPERSONLIST: {
          if ("layout/item_salesperson_list_0".equals(tag)) {
            return new ItemSalespersonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_salesperson_list is invalid. Received: " + tag);
        }
        // 171 serves item_selected_currency_language_info; renaming that layout file changes both
        // the R.layout field and the expected tag, so the static-block put, this literal and the
        // InnerLayoutIdLookup key must all follow.
        case  LAYOUT_ITEMSELECTEDCURRENCYLANGUAGEINFO: {
          if ("layout/item_selected_currency_language_info_0".equals(tag)) {
            return new ItemSelectedCurrencyLanguageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_currency_language_info is invalid. Received: " + tag);
        }
        // item_state is number 172; the block both returns and throws, so control never falls into
        // the next case even though no break statement is written.
        case  LAYOUT_ITEMSTATE: {
          if ("layout/item_state_0".equals(tag)) {
            return new ItemStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
        }
        // Layout item_subscription_plan (173): the tag is compared as a whole string, so longer
        // tags that start the same way, such as "layout/item_subscription_plan_header_0", are
        // rejected here.
        case  LAYOUT_ITEMSUBSCRIPTIONPLAN: {
          if ("layout/item_subscription_plan_0".equals(tag)) {
            return new ItemSubscriptionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_plan is invalid. Received: " + tag);
        }
        // Number 174 for item_subscription_plan_description; the DataBindingComponent given to
        // getDataBinder reaches the BindingImpl constructor unchanged, together with the root view
        // whose tag was checked.
        case  LAYOUT_ITEMSUBSCRIPTIONPLANDESCRIPTION: {
          if ("layout/item_subscription_plan_description_0".equals(tag)) {
            return new ItemSubscriptionPlanDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_plan_description is invalid. Received: " + tag);
        }
        // item_subscription_plan_header, internal 175: the error message shows the bare layout
        // name, so the expected tag is that name with "layout/" in front and "_0" behind.
        case  LAYOUT_ITEMSUBSCRIPTIONPLANHEADER: {
          if ("layout/item_subscription_plan_header_0".equals(tag)) {
            return new ItemSubscriptionPlanHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_plan_header is invalid. Received: " + tag);
        }
        // With 176 for item_subscription_plan_old, this test runs only after the null check above;
        // the tag "layout/item_subscription_plan_old1_0" differs from the one accepted here and is
        // left to case 177.
        case  LAYOUT_ITEMSUBSCRIPTIONPLANOLD: {
          if ("layout/item_subscription_plan_old_0".equals(tag)) {
            return new ItemSubscriptionPlanOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_plan_old is invalid. Received: " + tag);
        }
        // Number 177, put for R.layout.item_subscription_plan_old1; only
        // "layout/item_subscription_plan_old1_0" passes, so the "old_0" tag of number 176 is
        // rejected here with IllegalArgumentException.
        case  LAYOUT_ITEMSUBSCRIPTIONPLANOLD1: {
          if ("layout/item_subscription_plan_old1_0".equals(tag)) {
            return new ItemSubscriptionPlanOld1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_plan_old1 is invalid. Received: " + tag);
        }
        // Case 178 builds the binding for item_term_and_condition from the component and the
        // tagged root view; a tag of another layout, for example
        // "layout/item_term_and_condition_drag_drop_0", fails the check and throws instead of
        // producing a binding of the wrong type.
        case  LAYOUT_ITEMTERMANDCONDITION: {
          if ("layout/item_term_and_condition_0".equals(tag)) {
            return new ItemTermAndConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_term_and_condition is invalid. Received: " + tag);
        }
        // item_term_and_condition_drag_drop maps to 179, the last number, in the static block;
        // calling equals on the literal means a tag that is not a String simply fails the
        // comparison and ends at the IllegalArgumentException.
        case  LAYOUT_ITEMTERMANDCONDITIONDRAGDROP: {
          if ("layout/item_term_and_condition_drag_drop_0".equals(tag)) {
            return new ItemTermAndConditionDragDropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_term_and_condition_drag_drop is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId that gives 0 from the lookup, and for a positive number with no
    // matching case, so callers must handle a null result.
    return null;
  }

  /**
   * Array form of the lookup: every path either returns null or throws, so this method never
   * builds a binding; it only rejects a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an array without elements.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray as the single-view form, so an unknown layoutId again gives 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by an unknown layout and by a known layout whose first view is tagged alike.
    return null;
  }

  /**
   * Reverse of the check in getDataBinder: a tag such as "layout/activity_home_0" gives
   * R.layout.activity_home, while null or an unknown tag gives 0, the same "not found" value the
   * internal table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing tag; the ternary tests for that before unboxing,
    // since unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id; ids outside 0 to 18 get null from
   * SparseArray.get, and the value is returned without a check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two new mapper objects on every call, so callers may keep or change the
   * returned list without touching any shared state.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its static block runs on first use of sKeys, so the name table is
   * built only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Key 0 holds "_all" rather than a view model name; keys 1 to 18 hold variable names in
      // alphabetical order, and the capacity of 19 matches this count.
      sKeys.put(0, "_all");
      sKeys.put(1, "businessViewModel");
      sKeys.put(2, "customerViewModel");
      sKeys.put(3, "forgotPassViewModel");
      sKeys.put(4, "invoiceViewModel");
      sKeys.put(5, "loginViewModel");
      sKeys.put(6, "migrationViewModel");
      sKeys.put(7, "notificationViewModel");
      sKeys.put(8, "productViewModel");
      sKeys.put(9, "purchaseOrderViewModel");
      sKeys.put(10, "quotationViewModel");
      sKeys.put(11, "registerViewModel");
      sKeys.put(12, "resetPasswordViewModel");
      sKeys.put(13, "sessionManager");
      sKeys.put(14, "settingsViewModel");
      sKeys.put(15, "subscriptionViewModel");
      sKeys.put(16, "termsViewModel");
      sKeys.put(17, "verifyOtpViewModel");
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this table is filled on first use of sKeys, i.e. the first getLayoutId
   * call with a non-null tag; its 179 keys are the tag literals the switch compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);

    static {
      // Each key must equal the literal in the case that the paired R.layout id selects, or a tag
      // could pass getLayoutId yet fail getDataBinder, or the other way round.
      sKeys.put("layout/activity_add_delivery_note_product_0", com.seldavik.quotationpro.R.layout.activity_add_delivery_note_product);
      sKeys.put("layout/activity_add_invoice_product_0", com.seldavik.quotationpro.R.layout.activity_add_invoice_product);
      sKeys.put("layout/activity_add_proforma_invoice_product_0", com.seldavik.quotationpro.R.layout.activity_add_proforma_invoice_product);
      sKeys.put("layout/activity_add_purchase_order_product_0", com.seldavik.quotationpro.R.layout.activity_add_purchase_order_product);
      sKeys.put("layout/activity_add_purchase_order_subject_0", com.seldavik.quotationpro.R.layout.activity_add_purchase_order_subject);
      sKeys.put("layout/activity_add_quotation_product_0", com.seldavik.quotationpro.R.layout.activity_add_quotation_product);
      sKeys.put("layout/activity_add_quotation_subject_0", com.seldavik.quotationpro.R.layout.activity_add_quotation_subject);
      sKeys.put("layout/activity_add_receipt_product_0", com.seldavik.quotationpro.R.layout.activity_add_receipt_product);
      sKeys.put("layout/activity_additional_purchase_order_fields_0", com.seldavik.quotationpro.R.layout.activity_additional_purchase_order_fields);
      sKeys.put("layout/activity_business_info_0", com.seldavik.quotationpro.R.layout.activity_business_info);
      sKeys.put("layout/activity_category_list_0", com.seldavik.quotationpro.R.layout.activity_category_list);
      sKeys.put("layout/activity_change_password_0", com.seldavik.quotationpro.R.layout.activity_change_password);
      sKeys.put("layout/activity_column_settings_0", com.seldavik.quotationpro.R.layout.activity_column_settings);
      sKeys.put("layout/activity_contact_us_0", com.seldavik.quotationpro.R.layout.activity_contact_us);
      sKeys.put("layout/activity_custom_settings_0", com.seldavik.quotationpro.R.layout.activity_custom_settings);
      sKeys.put("layout/activity_customer_list_0", com.seldavik.quotationpro.R.layout.activity_customer_list);
      sKeys.put("layout/activity_date_currency_settings_0", com.seldavik.quotationpro.R.layout.activity_date_currency_settings);
      sKeys.put("layout/activity_delete_account_0", com.seldavik.quotationpro.R.layout.activity_delete_account);
      sKeys.put("layout/activity_delivery_note_detail_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_detail);
      sKeys.put("layout/activity_delivery_note_filter_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_filter);
      sKeys.put("layout/activity_delivery_note_list_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_list);
      sKeys.put("layout/activity_delivery_note_settings_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_settings);
      sKeys.put("layout/activity_free_app_user_signup_0", com.seldavik.quotationpro.R.layout.activity_free_app_user_signup);
      sKeys.put("layout/activity_header_footer_settings_0", com.seldavik.quotationpro.R.layout.activity_header_footer_settings);
      sKeys.put("layout/activity_home_0", com.seldavik.quotationpro.R.layout.activity_home);
      sKeys.put("layout/activity_invoice_detail_0", com.seldavik.quotationpro.R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_filter_0", com.seldavik.quotationpro.R.layout.activity_invoice_filter);
      sKeys.put("layout/activity_invoice_list_0", com.seldavik.quotationpro.R.layout.activity_invoice_list);
      sKeys.put("layout/activity_invoice_settings_0", com.seldavik.quotationpro.R.layout.activity_invoice_settings);
      sKeys.put("layout/activity_login_0", com.seldavik.quotationpro.R.layout.activity_login);
      sKeys.put("layout/activity_make_delivery_note_0", com.seldavik.quotationpro.R.layout.activity_make_delivery_note);
      sKeys.put("layout/activity_make_invoice_0", com.seldavik.quotationpro.R.layout.activity_make_invoice);
      sKeys.put("layout/activity_make_proforma_invoice_0", com.seldavik.quotationpro.R.layout.activity_make_proforma_invoice);
      sKeys.put("layout/activity_make_purchase_order_0", com.seldavik.quotationpro.R.layout.activity_make_purchase_order);
      sKeys.put("layout/activity_make_quotation_0", com.seldavik.quotationpro.R.layout.activity_make_quotation);
      sKeys.put("layout/activity_make_receipt_0", com.seldavik.quotationpro.R.layout.activity_make_receipt);
      sKeys.put("layout/activity_manage_category_0", com.seldavik.quotationpro.R.layout.activity_manage_category);
      sKeys.put("layout/activity_manage_customer_0", com.seldavik.quotationpro.R.layout.activity_manage_customer);
      sKeys.put("layout/activity_manage_delivery_note_paid_info_0", com.seldavik.quotationpro.R.layout.activity_manage_delivery_note_paid_info);
      sKeys.put("layout/activity_manage_invoice_paid_info_0", com.seldavik.quotationpro.R.layout.activity_manage_invoice_paid_info);
      sKeys.put("layout/activity_manage_product_0", com.seldavik.quotationpro.R.layout.activity_manage_product);
      sKeys.put("layout/activity_manage_proforma_invoice_paid_info_0", com.seldavik.quotationpro.R.layout.activity_manage_proforma_invoice_paid_info);
      sKeys.put("layout/activity_manage_receipt_payment_info_0", com.seldavik.quotationpro.R.layout.activity_manage_receipt_payment_info);
      sKeys.put("layout/activity_manage_salesperson_0", com.seldavik.quotationpro.R.layout.activity_manage_salesperson);
      sKeys.put("layout/activity_manage_term_0", com.seldavik.quotationpro.R.layout.activity_manage_term);
      sKeys.put("layout/activity_migration_0", com.seldavik.quotationpro.R.layout.activity_migration);
      sKeys.put("layout/activity_my_account_0", com.seldavik.quotationpro.R.layout.activity_my_account);
      sKeys.put("layout/activity_notification_0", com.seldavik.quotationpro.R.layout.activity_notification);
      sKeys.put("layout/activity_onboarding_0", com.seldavik.quotationpro.R.layout.activity_onboarding);
      sKeys.put("layout/activity_password_reset_success_0", com.seldavik.quotationpro.R.layout.activity_password_reset_success);
      sKeys.put("layout/activity_pdf_view_0", com.seldavik.quotationpro.R.layout.activity_pdf_view);
      sKeys.put("layout/activity_pending_information_0", com.seldavik.quotationpro.R.layout.activity_pending_information);
      sKeys.put("layout/activity_product_list_0", com.seldavik.quotationpro.R.layout.activity_product_list);
      sKeys.put("layout/activity_profile_0", com.seldavik.quotationpro.R.layout.activity_profile);
      sKeys.put("layout/activity_proforma_invoice_detail_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_detail);
      sKeys.put("layout/activity_proforma_invoice_filter_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_filter);
      sKeys.put("layout/activity_proforma_invoice_list_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_list);
      sKeys.put("layout/activity_proforma_invoice_settings_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_settings);
      sKeys.put("layout/activity_purchase_order_detail_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_detail);
      sKeys.put("layout/activity_purchase_order_filter_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_filter);
      sKeys.put("layout/activity_purchase_order_list_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_list);
      sKeys.put("layout/activity_purchase_order_settings_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_settings);
      sKeys.put("layout/activity_quotation_detail_0", com.seldavik.quotationpro.R.layout.activity_quotation_detail);
      sKeys.put("layout/activity_quotation_filter_0", com.seldavik.quotationpro.R.layout.activity_quotation_filter);
      sKeys.put("layout/activity_quotation_list_0", com.seldavik.quotationpro.R.layout.activity_quotation_list);
      sKeys.put("layout/activity_quotation_settings_0", com.seldavik.quotationpro.R.layout.activity_quotation_settings);
      sKeys.put("layout/activity_receipt_detail_0", com.seldavik.quotationpro.R.layout.activity_receipt_detail);
      sKeys.put("layout/activity_receipt_filter_0", com.seldavik.quotationpro.R.layout.activity_receipt_filter);
      sKeys.put("layout/activity_receipt_list_0", com.seldavik.quotationpro.R.layout.activity_receipt_list);
      sKeys.put("layout/activity_receipt_settings_0", com.seldavik.quotationpro.R.layout.activity_receipt_settings);
      sKeys.put("layout/activity_register_0", com.seldavik.quotationpro.R.layout.activity_register);
      sKeys.put("layout/activity_report_export_0", com.seldavik.quotationpro.R.layout.activity_report_export);
      sKeys.put("layout/activity_reset_password_0", com.seldavik.quotationpro.R.layout.activity_reset_password);
      sKeys.put("layout/activity_sales_user_other_settings_settings_0", com.seldavik.quotationpro.R.layout.activity_sales_user_other_settings_settings);
      sKeys.put("layout/activity_sales_user_settings_0", com.seldavik.quotationpro.R.layout.activity_sales_user_settings);
      sKeys.put("layout/activity_salesperson_list_0", com.seldavik.quotationpro.R.layout.activity_salesperson_list);
      sKeys.put("layout/activity_setting_options_0", com.seldavik.quotationpro.R.layout.activity_setting_options);
      sKeys.put("layout/activity_splash_0", com.seldavik.quotationpro.R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_0", com.seldavik.quotationpro.R.layout.activity_subscription);
      sKeys.put("layout/activity_subscription_old_0", com.seldavik.quotationpro.R.layout.activity_subscription_old);
      sKeys.put("layout/activity_support_menu_0", com.seldavik.quotationpro.R.layout.activity_support_menu);
      sKeys.put("layout/activity_terms_list_0", com.seldavik.quotationpro.R.layout.activity_terms_list);
      sKeys.put("layout/activity_verify_otp_0", com.seldavik.quotationpro.R.layout.activity_verify_otp);
      sKeys.put("layout/activity_video_0", com.seldavik.quotationpro.R.layout.activity_video);
      sKeys.put("layout/activity_web_view_0", com.seldavik.quotationpro.R.layout.activity_web_view);
      sKeys.put("layout/bottom_sheet_sync_data_0", com.seldavik.quotationpro.R.layout.bottom_sheet_sync_data);
      sKeys.put("layout/dialog_bottom_sheet_document_status_0", com.seldavik.quotationpro.R.layout.dialog_bottom_sheet_document_status);
      sKeys.put("layout/dialog_sheet_auth_user_plans_limit_detail_0", com.seldavik.quotationpro.R.layout.dialog_sheet_auth_user_plans_limit_detail);
      sKeys.put("layout/dialog_sheet_bank_info_display_0", com.seldavik.quotationpro.R.layout.dialog_sheet_bank_info_display);
      sKeys.put("layout/dialog_sheet_business_category_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_business_category_picker);
      sKeys.put("layout/dialog_sheet_business_other_category_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_business_other_category_picker);
      sKeys.put("layout/dialog_sheet_contact_us_options_0", com.seldavik.quotationpro.R.layout.dialog_sheet_contact_us_options);
      sKeys.put("layout/dialog_sheet_currency_language_selection_0", com.seldavik.quotationpro.R.layout.dialog_sheet_currency_language_selection);
      sKeys.put("layout/dialog_sheet_currency_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_currency_picker);
      sKeys.put("layout/dialog_sheet_custom_settings_display_total_0", com.seldavik.quotationpro.R.layout.dialog_sheet_custom_settings_display_total);
      sKeys.put("layout/dialog_sheet_date_format_0", com.seldavik.quotationpro.R.layout.dialog_sheet_date_format);
      sKeys.put("layout/dialog_sheet_delete_account_confirmation_0", com.seldavik.quotationpro.R.layout.dialog_sheet_delete_account_confirmation);
      sKeys.put("layout/dialog_sheet_discount_type_0", com.seldavik.quotationpro.R.layout.dialog_sheet_discount_type);
      sKeys.put("layout/dialog_sheet_document_discount_type_0", com.seldavik.quotationpro.R.layout.dialog_sheet_document_discount_type);
      sKeys.put("layout/dialog_sheet_force_update_0", com.seldavik.quotationpro.R.layout.dialog_sheet_force_update);
      sKeys.put("layout/dialog_sheet_forgot_password_0", com.seldavik.quotationpro.R.layout.dialog_sheet_forgot_password);
      sKeys.put("layout/dialog_sheet_free_usage_limit_reached_0", com.seldavik.quotationpro.R.layout.dialog_sheet_free_usage_limit_reached);
      sKeys.put("layout/dialog_sheet_google_authentication_0", com.seldavik.quotationpro.R.layout.dialog_sheet_google_authentication);
      sKeys.put("layout/dialog_sheet_image_options_0", com.seldavik.quotationpro.R.layout.dialog_sheet_image_options);
      sKeys.put("layout/dialog_sheet_image_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_image_picker);
      sKeys.put("layout/dialog_sheet_invoice_add_paid_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_add_paid_information);
      sKeys.put("layout/dialog_sheet_invoice_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_date_information);
      sKeys.put("layout/dialog_sheet_invoice_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_discount);
      sKeys.put("layout/dialog_sheet_invoice_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_other_charge_info);
      sKeys.put("layout/dialog_sheet_invoice_status_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_status);
      sKeys.put("layout/dialog_sheet_manage_terms_condition_0", com.seldavik.quotationpro.R.layout.dialog_sheet_manage_terms_condition);
      sKeys.put("layout/dialog_sheet_notification_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_notification_info);
      sKeys.put("layout/dialog_sheet_open_settings_0", com.seldavik.quotationpro.R.layout.dialog_sheet_open_settings);
      sKeys.put("layout/dialog_sheet_payment_options_0", com.seldavik.quotationpro.R.layout.dialog_sheet_payment_options);
      sKeys.put("layout/dialog_sheet_plans_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_plans_info);
      sKeys.put("layout/dialog_sheet_seldavik_upi_payment_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_seldavik_upi_payment_information);
      sKeys.put("layout/dialog_sheet_product_category_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_product_category_picker);
      sKeys.put("layout/dialog_sheet_product_hsn_display_0", com.seldavik.quotationpro.R.layout.dialog_sheet_product_hsn_display);
      sKeys.put("layout/dialog_sheet_proforma_invoice_add_paid_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_add_paid_information);
      sKeys.put("layout/dialog_sheet_proforma_invoice_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_date_information);
      sKeys.put("layout/dialog_sheet_proforma_invoice_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_discount);
      sKeys.put("layout/dialog_sheet_proforma_invoice_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_other_charge_info);
      sKeys.put("layout/dialog_sheet_proforma_invoice_status_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_status);
      sKeys.put("layout/dialog_sheet_purchase_order_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_purchase_order_date_information);
      sKeys.put("layout/dialog_sheet_purchase_order_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_purchase_order_discount);
      sKeys.put("layout/dialog_sheet_purchase_order_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_purchase_order_other_charge_info);
      sKeys.put("layout/dialog_sheet_quotation_convert_options_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_convert_options);
      sKeys.put("layout/dialog_sheet_quotation_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_date_information);
      sKeys.put("layout/dialog_sheet_quotation_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_discount);
      sKeys.put("layout/dialog_sheet_quotation_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_other_charge_info);
      sKeys.put("layout/dialog_sheet_quotation_status_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_status);
      sKeys.put("layout/dialog_sheet_receipt_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_receipt_date_information);
      sKeys.put("layout/dialog_sheet_receipt_type_0", com.seldavik.quotationpro.R.layout.dialog_sheet_receipt_type);
      sKeys.put("layout/dialog_sheet_reorder_document_terms_items_0", com.seldavik.quotationpro.R.layout.dialog_sheet_reorder_document_terms_items);
      sKeys.put("layout/dialog_sheet_reorder_product_items_0", com.seldavik.quotationpro.R.layout.dialog_sheet_reorder_product_items);
      sKeys.put("layout/dialog_sheet_report_status_0", com.seldavik.quotationpro.R.layout.dialog_sheet_report_status);
      sKeys.put("layout/dialog_sheet_sales_person_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_sales_person_picker);
      sKeys.put("layout/dialog_sheet_signature_pad_0", com.seldavik.quotationpro.R.layout.dialog_sheet_signature_pad);
      sKeys.put("layout/dialog_sheet_state_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_state_picker);
      sKeys.put("layout/dialog_sheet_tax_type_0", com.seldavik.quotationpro.R.layout.dialog_sheet_tax_type);
      sKeys.put("layout/dialog_sheet_terms_condition_0", com.seldavik.quotationpro.R.layout.dialog_sheet_terms_condition);
      sKeys.put("layout/dialog_sheet_upgrade_plan_0", com.seldavik.quotationpro.R.layout.dialog_sheet_upgrade_plan);
      sKeys.put("layout/dialog_sheet_view_media_0", com.seldavik.quotationpro.R.layout.dialog_sheet_view_media);
      sKeys.put("layout/dialog_sheet_yes_no_selection_0", com.seldavik.quotationpro.R.layout.dialog_sheet_yes_no_selection);
      sKeys.put("layout/empty_item_0", com.seldavik.quotationpro.R.layout.empty_item);
      sKeys.put("layout/form_item_empty_state_view_0", com.seldavik.quotationpro.R.layout.form_item_empty_state_view);
      sKeys.put("layout/form_item_input_multiline_0", com.seldavik.quotationpro.R.layout.form_item_input_multiline);
      sKeys.put("layout/form_item_input_numeric_0", com.seldavik.quotationpro.R.layout.form_item_input_numeric);
      sKeys.put("layout/form_item_input_single_line_0", com.seldavik.quotationpro.R.layout.form_item_input_single_line);
      sKeys.put("layout/form_item_spinner_dropdown_0", com.seldavik.quotationpro.R.layout.form_item_spinner_dropdown);
      sKeys.put("layout/free_app_dialog_sheet_migration_0", com.seldavik.quotationpro.R.layout.free_app_dialog_sheet_migration);
      sKeys.put("layout/item_business_category_0", com.seldavik.quotationpro.R.layout.item_business_category);
      sKeys.put("layout/item_category_0", com.seldavik.quotationpro.R.layout.item_category);
      sKeys.put("layout/item_currency_code_0", com.seldavik.quotationpro.R.layout.item_currency_code);
      sKeys.put("layout/item_customer_info_0", com.seldavik.quotationpro.R.layout.item_customer_info);
      sKeys.put("layout/item_footer_0", com.seldavik.quotationpro.R.layout.item_footer);
      sKeys.put("layout/item_home_card_0", com.seldavik.quotationpro.R.layout.item_home_card);
      sKeys.put("layout/item_invoice_0", com.seldavik.quotationpro.R.layout.item_invoice);
      sKeys.put("layout/item_invoice_paid_info_list_0", com.seldavik.quotationpro.R.layout.item_invoice_paid_info_list);
      sKeys.put("layout/item_loading_0", com.seldavik.quotationpro.R.layout.item_loading);
      sKeys.put("layout/item_make_purchase_order_addition_field_list_0", com.seldavik.quotationpro.R.layout.item_make_purchase_order_addition_field_list);
      sKeys.put("layout/item_notification_0", com.seldavik.quotationpro.R.layout.item_notification);
      sKeys.put("layout/item_product_info_0", com.seldavik.quotationpro.R.layout.item_product_info);
      sKeys.put("layout/item_product_info_drag_drop_0", com.seldavik.quotationpro.R.layout.item_product_info_drag_drop);
      sKeys.put("layout/item_proforma_invoice_paid_info_list_0", com.seldavik.quotationpro.R.layout.item_proforma_invoice_paid_info_list);
      sKeys.put("layout/item_purchase_order_list_0", com.seldavik.quotationpro.R.layout.item_purchase_order_list);
      sKeys.put("layout/item_quotation_0", com.seldavik.quotationpro.R.layout.item_quotation);
      sKeys.put("layout/item_receipt_payment_info_0", com.seldavik.quotationpro.R.layout.item_receipt_payment_info);
      sKeys.put("layout/item_sales_person_0", com.seldavik.quotationpro.R.layout.item_sales_person);
      sKeys.put("layout/item_salesperson_list_0", com.seldavik.quotationpro.R.layout.item_salesperson_list);
      sKeys.put("layout/item_selected_currency_language_info_0", com.seldavik.quotationpro.R.layout.item_selected_currency_language_info);
      sKeys.put("layout/item_state_0", com.seldavik.quotationpro.R.layout.item_state);
      sKeys.put("layout/item_subscription_plan_0", com.seldavik.quotationpro.R.layout.item_subscription_plan);
      sKeys.put("layout/item_subscription_plan_description_0", com.seldavik.quotationpro.R.layout.item_subscription_plan_description);
      sKeys.put("layout/item_subscription_plan_header_0", com.seldavik.quotationpro.R.layout.item_subscription_plan_header);
      sKeys.put("layout/item_subscription_plan_old_0", com.seldavik.quotationpro.R.layout.item_subscription_plan_old);
      sKeys.put("layout/item_subscription_plan_old1_0", com.seldavik.quotationpro.R.layout.item_subscription_plan_old1);
      sKeys.put("layout/item_term_and_condition_0", com.seldavik.quotationpro.R.layout.item_term_and_condition);
      sKeys.put("layout/item_term_and_condition_drag_drop_0", com.seldavik.quotationpro.R.layout.item_term_and_condition_drag_drop);
    }
  }
}
