package com.seldavik.quotationpro;

/**
 * Generated resource holder R, which groups integer identifiers for views and inputs.
 */
public final class R {
    public static final class Id {
        public static final int inputOtpCode = 2131362596;

        public static final int inputPONumber = 2131362597;

        public static final int inputPaidDate = 2131362598;

        public static final int inputPaidInfoAmount = 2131362599;

        public static final int inputPassword = 2131362600;

        public static final int inputPhone = 2131362601;

        public static final int inputPhoneNumber = 2131362602;

        public static final int inputPrefixNumber = 2131362603;

        public static final int inputProductHsnLabel = 2131362604;

        public static final int inputProductName = 2131362605;

        public static final int inputQty2LabelValue = 2131362606;

        public static final int inputQuantity = 2131362607;

        public static final int inputQuantity2 = 2131362608;

        public static final int inputReferenceNumber = 2131362609;

        public static final int inputReportStatus = 2131362610;

        public static final int inputSalesperson = 2131362611;

        public static final int inputSearch = 2131362612;

        public static final int inputSerialNumber = 2131362613;

        public static final int inputStartDate = 2131362614;

        public static final int inputState = 2131362615;

        public static final int inputStatus = 2131362616;

        public static final int inputSubject = 2131362617;

        public static final int inputTaxInPer = 2131362618;

        public static final int inputTaxLabel = 2131362619;

        public static final int inputTaxNumber = 2131362620;

        public static final int inputTaxPercentage = 2131362621;

        public static final int inputTermText = 2131362622;

        public static final int inputText = 2131362623;

        public static final int inputTextNumeric = 2131362624;

        public static final int inputTextPercentage = 2131362625;

        public static final int inputToDate = 2131362626;

        public static final int inputTopMessage = 2131362627;

        public static final int inputUnitCost = 2131362628;

        public static final int inputUnitOfMeasure = 2131362629;

        public static final int inputUpiId = 2131362630;

        public static final int ivDeleteFooter = 2131362642;

        public static final int ivDeleteHeader = 2131362643;

        public static final int ivInvoiceAddCustomer = 2131362647;

        public static final int ivQty2Info = 2131362648;

        public static final int ivQuotationSelectCurrency = 2131362649;

        public static final int iv_arrow_icon = 2131362651;

        public static final int iv_facebook = 2131362653;

        public static final int iv_purchase_order_add_customer = 2131362654;

        public static final int iv_quotation_add_customer = 2131362655;

        public static final int iv_remove_discount = 2131362656;

        public static final int iv_remove_quotation = 2131362657;

        public static final int label = 2131362660;

        public static final int labelAcceptTerms = 2131362661;

        public static final int labelActivePlan = 2131362662;

        public static final int labelAmount = 2131362663;

        public static final int labelAmountDue = 2131362664;

        public static final int labelAmountDueTitle = 2131362665;

        public static final int labelAppVersion = 2131362666;

        public static final int labelApproved = 2131362667;

        public static final int labelBalanceDue = 2131362668;

        public static final int labelBodyText = 2131362669;

        public static final int labelCancelPlan = 2131362670;

        public static final int labelCancelled = 2131362671;

        public static final int labelCategoryName = 2131362672;

        public static final int labelCompanyName = 2131362673;

        public static final int labelContactMessage = 2131362674;

        public static final int labelContactNumber = 2131362675;

        public static final int labelContactUs = 2131362676;

        public static final int labelConvertToDeliveryNote = 2131362677;

        public static final int labelConvertToReceipt = 2131362678;

        public static final int labelCurrency = 2131362679;

        public static final int labelCustomHeading = 2131362680;

        public static final int labelCustomerCompanyName = 2131362681;

        public static final int labelCustomerName = 2131362682;

        public static final int labelCustomerPhone = 2131362683;

        public static final int labelDateFormat1 = 2131362684;

        public static final int labelDateFormat2 = 2131362685;

        public static final int labelDateFormat3 = 2131362686;

        public static final int labelDateFormat4 = 2131362687;

        public static final int labelDateFormat5 = 2131362688;

        public static final int labelDateFormat6 = 2131362689;

        public static final int labelDateFormat7 = 2131362690;

        public static final int labelDateFormat8 = 2131362691;

        public static final int labelDateFormat9 = 2131362692;

        public static final int labelDeleteInvoice = 2131362693;

        public static final int labelDeletePurchaseOrder = 2131362694;

        public static final int labelDeliveryNoteFreeLimit = 2131362695;

        public static final int labelDescription = 2131362696;

        public static final int labelDesignation = 2131362697;

        public static final int labelDiscount = 2131362698;

        public static final int labelDiscountAmountValue = 2131362699;

        public static final int labelDiscountLabel = 2131362700;

        public static final int labelDiscountType = 2131362701;

        public static final int labelDiscountValue = 2131362702;

        public static final int labelDuplicateInvoice = 2131362703;

        public static final int labelDuplicatePurchaseOrder = 2131362704;

        public static final int labelEdit = 2131362705;

        public static final int labelEditInvoice = 2131362706;

        public static final int labelEditPurchaseOrder = 2131362707;

        public static final int labelEmail = 2131362708;

        public static final int labelEmailVerification = 2131362709;

        public static final int labelEmptyCategory = 2131362710;

        public static final int labelEmptyCustomer = 2131362711;

        public static final int labelEmptyData = 2131362712;

        public static final int labelEmptyInvoice = 2131362713;

        public static final int labelEmptyList = 2131362714;

        public static final int labelEmptyNotification = 2131362715;

        public static final int labelEmptyProduct = 2131362716;

        public static final int labelEmptyPurchaseOrder = 2131362717;

        public static final int labelEmptyQuotation = 2131362718;

        public static final int labelEmptySalesperson = 2131362719;

        public static final int labelEmptyTerms = 2131362720;

        public static final int labelErrorMessage = 2131362721;

        public static final int labelErrorTitle = 2131362722;

        public static final int labelFirstTab = 2131362723;

        public static final int labelFollowupDate = 2131362724;

        public static final int labelFollowupDateValue = 2131362725;

        public static final int labelFooterImage = 2131362726;

        public static final int labelFooterUpload = 2131362727;

        public static final int labelForgotPassword = 2131362728;

        public static final int labelFreeRemainingInvoices = 2131362729;

        public static final int labelFreeRemainingProformaInvoices = 2131362730;

        public static final int labelFreeRemainingPurchaseOrders = 2131362731;

        public static final int labelFreeRemainingQuotations = 2131362732;

        public static final int labelFreeUsageLimit = 2131362733;

        public static final int labelGetStarted = 2131362734;

        public static final int labelHeader = 2131362735;

        public static final int labelHeaderUpload = 2131362736;

        public static final int labelHeadingAccount = 2131362737;

        public static final int labelHeadingMultiUserManage = 2131362738;

        public static final int labelHeadingQuotationInvoice = 2131362739;

        public static final int labelHeadingSupport = 2131362740;

        public static final int labelInProgress = 2131362741;

        public static final int labelInvoice = 2131362742;

        public static final int labelInvoiceAmount = 2131362743;

        public static final int labelInvoiceDate = 2131362744;

        public static final int labelInvoiceFreeLimit = 2131362745;

        public static final int labelInvoiceNo = 2131362746;

        public static final int labelInvoiceStatus = 2131362747;

        public static final int labelLanguage = 2131362748;

        public static final int labelList = 2131362749;

        public static final int labelLogout = 2131362750;

        public static final int labelMessage = 2131362751;

        public static final int labelName = 2131362752;

        public static final int labelNo = 2131362753;

        public static final int labelNoDiscount = 2131362754;

        public static final int labelNoTax = 2131362755;

        public static final int labelNote = 2131362756;

        public static final int labelNotificationMessage = 2131362757;

        public static final int labelNotificationTitle = 2131362758;

        public static final int labelOnTotalDiscount = 2131362759;

        public static final int labelOnTotalTax = 2131362760;

        public static final int labelOtherChargesAmount = 2131362761;

        public static final int labelOtherChargesLabel = 2131362762;

        public static final int labelOtherChargesTaxAmount = 2131362763;

        public static final int labelOtherChargesTaxLabel = 2131362764;

        public static final int labelOtherInfo = 2131362765;

        public static final int labelPaid = 2131362766;

        public static final int labelPaidAmount = 2131362767;

        public static final int labelPaidDate = 2131362768;

        public static final int labelPaidInfoAmountValue = 2131362769;

        public static final int labelPaidInfoLabel = 2131362770;

        public static final int labelPartiallyPaid = 2131362771;

        public static final int labelPaymentFor = 2131362772;

        public static final int labelPaymentForTitle = 2131362773;

        public static final int labelPaymentMode = 2131362774;

        public static final int labelPaymentModeTitle = 2131362775;

        public static final int labelPaymentReference = 2131362776;

        public static final int labelPaymentReferenceTitle = 2131362777;

        public static final int labelPerItemDiscount = 2131362778;

        public static final int labelPerItemTax = 2131362779;

        public static final int labelPermissionHeader = 2131362780;

        public static final int labelPermissionMessage = 2131362781;

        public static final int labelPermissionTitle = 2131362782;

        public static final int labelPhoneNo = 2131362783;

        public static final int labelPlanDescription = 2131362784;

        public static final int labelPlanExpiryDate = 2131362785;

        public static final int labelPlanName = 2131362786;

        public static final int labelPlanPrice = 2131362787;

        public static final int labelPlanType = 2131362788;

        public static final int labelPlanTypeDescription = 2131362789;

        public static final int labelPlanTypeNote = 2131362790;

        public static final int labelPlanValidity = 2131362791;

        public static final int labelProductCount = 2131362792;

        public static final int labelProductDescription = 2131362793;

        public static final int labelProductHsn = 2131362794;

        public static final int labelProductImageCount = 2131362795;

        public static final int labelProductName = 2131362796;

        public static final int labelProformaInvoiceFreeLimit = 2131362797;

        public static final int labelPurchaseOrder = 2131362798;

        public static final int labelPurchaseOrderFreeLimit = 2131362799;

        public static final int labelPurchaseOrderStatus = 2131362800;

        public static final int labelQuantity = 2131362801;

        public static final int labelQuotation = 2131362802;

        public static final int labelQuotationAmount = 2131362803;

        public static final int labelQuotationDate = 2131362804;

        public static final int labelQuotationFreeLimit = 2131362805;

        public static final int labelQuotationNo = 2131362806;

        public static final int labelReadTerms = 2131362807;

        public static final int labelReceiptFreeLimit = 2131362808;

        public static final int labelRegisterHere = 2131362809;

        public static final int labelRejected = 2131362810;

        public static final int labelResendCode = 2131362811;

        public static final int labelSalespersonName = 2131362812;

        public static final int labelSecondTab = 2131362813;

        public static final int labelSectionCustomer = 2131362814;

        public static final int labelSectionReportStatus = 2131362815;

        public static final int labelSectionSalesperson = 2131362816;

        public static final int labelSectionStartDate = 2131362817;

        public static final int labelSectionStartEnd = 2131362818;

        public static final int labelSelectAll = 2131362819;

        public static final int labelSelectedBankInfoDisplayType = 2131362820;

        public static final int labelSelectedCurrency = 2131362821;

        public static final int labelSelectedDateFormat = 2131362822;

        public static final int labelSelectedDiscountType = 2131362823;

        public static final int labelSelectedDisplayTotalType = 2131362824;

        public static final int labelSelectedDisplayUpiDetails = 2131362825;

        public static final int labelSelectedLanguage = 2131362826;

        public static final int labelSelectedProductHsnType = 2131362827;

        public static final int labelSelectedReceiptType = 2131362828;

        public static final int labelSelectedSignatureBlock = 2131362829;

        public static final int labelSelectedTaxType = 2131362830;

        public static final int labelShareInvoice = 2131362831;

        public static final int labelSharePurchaseOrder = 2131362832;

        public static final int labelSignatureBlockTitle = 2131362833;

        public static final int labelSkip = 2131362834;

        public static final int labelStateName = 2131362835;

        public static final int labelStatus = 2131362836;

        public static final int labelSubHeader = 2131362837;

        public static final int labelSubTitle = 2131362838;

        public static final int labelSubject = 2131362839;

        public static final int labelSubscription = 2131362840;

        public static final int labelSubscriptionMessage = 2131362841;

        public static final int labelSubscriptionSubtitle = 2131362842;

        public static final int labelSubtitle = 2131362843;

        public static final int labelSuccessMessage = 2131362844;

        public static final int labelSupportPin = 2131362845;

        public static final int labelSyncMessage = 2131362846;

        public static final int labelTax = 2131362847;

        public static final int labelTaxAmount = 2131362848;

        public static final int labelTaxInPer = 2131362849;

        public static final int labelTaxOnTotalHeader = 2131362850;

        public static final int labelTaxPercentage = 2131362851;

        public static final int labelTaxPercentageValue = 2131362852;

        public static final int labelTermText = 2131362853;

        public static final int labelTimer = 2131362854;

        public static final int labelTitle = 2131362855;

        public static final int labelTotalAmount = 2131362856;

        public static final int labelTotalPaidAmount = 2131362857;

        public static final int labelTotalPaidAmountTitle = 2131362858;

        public static final int labelTotalQuotations = 2131362859;

        public static final int labelUnitCode = 2131362860;

        public static final int labelUnitCostValue = 2131362861;

        public static final int labelUnpaid = 2131362862;

        public static final int labelUserName = 2131362863;

        public static final int labelValue = 2131362864;

        public static final int labelWaitMoment = 2131362865;

        public static final int labelWatchVideoSubtitle = 2131362866;

        public static final int labelWebsite = 2131362867;

        public static final int labelYes = 2131362868;

        public static final int laneTaxOnTotalValue = 2131362870;

        public static final int left = 2131362873;

        public static final int llAddAdditionFields = 2131362886;

        public static final int llAddPaidInfo = 2131362887;

        public static final int llAddSubject = 2131362888;

        public static final int llAmountDue = 2131362889;

        public static final int llAppSettings = 2131362890;

        public static final int llBalanceDue = 2131362891;

        public static final int llBankInfoDisplayType = 2131362892;

        public static final int llBusinessInfo = 2131362893;

        public static final int llCamera = 2131362894;

        public static final int llCancel = 2131362895;

        public static final int llCardPaymentOption = 2131362896;

        public static final int llCategory = 2131362897;

        public static final int llChangePassword = 2131362898;

        public static final int llChatWithSupport = 2131362899;

        public static final int llContactMe = 2131362900;

        public static final int llContactUs = 2131362901;

        public static final int llConvertToInvoice = 2131362902;

        public static final int llConvertToProformaInvoice = 2131362903;

        public static final int llCreateQuotationFooterButton = 2131362904;

        public static final int llCurrency = 2131362905;

        public static final int llCustomHeading = 2131362906;

        public static final int llCustomSettings = 2131362907;

        public static final int llCustomer = 2131362908;

        public static final int llDateFormat = 2131362909;

        public static final int llDateSettings = 2131362910;

        public static final int llDelete = 2131362911;

        public static final int llDeleteAccount = 2131362912;

        public static final int llDeliveryNote = 2131362913;

        public static final int llDeliveryNoteList = 2131362914;

        public static final int llDeliveryNoteSettings = 2131362915;

        public static final int llDescription = 2131362916;

        public static final int llDiscountType = 2131362917;

        public static final int llDisplayTotalType = 2131362918;

        public static final int llDisplayUpiDetails = 2131362919;

        public static final int llDocumentBottomMessage = 2131362920;

        public static final int llDocumentNumber = 2131362921;

        public static final int llDocumentPrefix = 2131362922;

        public static final int llDocumentTopMessage = 2131362923;

        public static final int llDuplicate = 2131362924;

        public static final int llEdit = 2131362925;

        public static final int llEmail = 2131362926;

        public static final int llErrorContainer = 2131362927;

        public static final int llFabConvertToDeliveryNote = 2131362928;

        public static final int llFabConvertToReceipt = 2131362929;

        public static final int llFabDelete = 2131362930;

        public static final int llFabDuplicate = 2131362931;

        public static final int llFirstTab = 2131362932;

        public static final int llFollowupHistory = 2131362933;

        public static final int llGooglePaymentOption = 2131362934;

        public static final int llHeaderFooterTemplate = 2131362935;

        public static final int llInputContainer = 2131362936;

        public static final int llInvoice = 2131362937;

        public static final int llInvoiceAddCustomer = 2131362938;

        public static final int llInvoiceAddDiscount = 2131362939;

        public static final int llInvoiceAddProduct = 2131362940;

        public static final int llInvoiceAddTerms = 2131362941;

        public static final int llInvoiceBottomMessage = 2131362942;

        public static final int llInvoiceDate = 2131362943;

        public static final int llInvoiceGenerateInvoice = 2131362944;

        public static final int llInvoiceList = 2131362945;

        public static final int llInvoiceNumber = 2131362946;

        public static final int llInvoiceOtherCharges = 2131362947;

        public static final int llInvoiceRoundOffAmount = 2131362948;

        public static final int llInvoiceSettings = 2131362949;

        public static final int llInvoiceTopMessage = 2131362950;

        public static final int llIsTaxable = 2131362951;

        public static final int llLogout = 2131362952;

        public static final int llMakeAdmin = 2131362953;

        public static final int llMakeDeliveryNote = 2131362954;

        public static final int llMakeInvoice = 2131362955;

        public static final int llMakeProformaInvoice = 2131362956;

        public static final int llMakePurchaseOrder = 2131362957;

        public static final int llMakeQuotation = 2131362958;

        public static final int llManageFollowup = 2131362959;

        public static final int llManageSalesUserAccess = 2131362960;

        public static final int llManageSalesperson = 2131362961;

        public static final int llMore = 2131362962;

        public static final int llMyAccount = 2131362963;

        public static final int llNotification = 2131362964;

        public static final int llOtherCharges = 2131362965;

        public static final int llOtherChargesLabel = 2131362966;

        public static final int llOtherInfo = 2131362967;

        public static final int llPaidAmount = 2131362968;

        public static final int llPermission = 2131362969;

        public static final int llPersonalInformation = 2131362970;

        public static final int llPhotosVideo = 2131362971;

        public static final int llPickImage = 2131362972;

        public static final int llPrefixNumber = 2131362973;

        public static final int llProduct = 2131362974;

        public static final int llProductDiscount = 2131362975;

        public static final int llProductHsnLabel = 2131362976;

        public static final int llProductHsnType = 2131362977;

        public static final int llProductImageCount = 2131362978;

        public static final int llProformaInvoice = 2131362979;

        public static final int llProformaInvoiceList = 2131362980;

        public static final int llProformaInvoiceSettings = 2131362981;

        public static final int llPurchaseOrder = 2131362982;

        public static final int llPurchaseOrderGeneratePurchaseOrder = 2131362983;

        public static final int llPurchaseOrderList = 2131362984;

        public static final int llPurchaseOrderOtherCharges = 2131362985;

        public static final int llPurchaseOrderRoundOffAmount = 2131362986;

        public static final int llPurchaseOrderSettings = 2131362987;

        public static final int llQty2InputContainer = 2131362988;

        public static final int llQuantity = 2131362989;

        public static final int llQuotation = 2131362990;

        public static final int llQuotationBottomMessage = 2131362991;

        public static final int llQuotationGenerateQuotation = 2131362992;

        public static final int llQuotationOtherCharges = 2131362993;

        public static final int llQuotationRoundOffAmount = 2131362994;

        public static final int llQuotationSettings = 2131362995;

        public static final int llQuotationTopMessage = 2131362996;

        public static final int llRateUs = 2131362997;

        public static final int llReceiptSettings = 2131362998;

        public static final int llReceiptType = 2131362999;

        public static final int llRemoveImage = 2131363000;

        public static final int llReportDownload = 2131363001;

        public static final int llRoot = 2131363002;

        public static final int llSalesUserOtherSettings = 2131363003;

        public static final int llSalesperson = 2131363004;

        public static final int llSecondTab = 2131363005;

        public static final int llSelectCurrencyAndLanguage = 2131363006;

        public static final int llSerialNumber = 2131363007;

        public static final int llShare = 2131363008;

        public static final int llShareApp = 2131363009;

        public static final int llShouldDisplayGrandTotal = 2131363010;

        public static final int llShouldDisplayProductPrice = 2131363011;

        public static final int llShouldOnlyPriceDisplay = 2131363012;

        public static final int llShouldPageBreakBeforeTerms = 2131363013;

        public static final int llSignatureBlockDisplay = 2131363014;

        public static final int llSignaturePad = 2131363015;

        public static final int llStatus = 2131363016;

        public static final int llSubscription = 2131363017;

        public static final int llSubscriptionSettings = 2131363018;

        public static final int llTab = 2131363019;

        public static final int llTax = 2131363020;

        public static final int llTaxInPer = 2131363021;

        public static final int llTaxLabel = 2131363022;

        public static final int llTaxPercentage = 2131363023;

        public static final int llTaxType = 2131363024;

        public static final int llTerms = 2131363025;

        public static final int llTermsToolbar = 2131363026;

        public static final int llTotalAmount = 2131363027;

        public static final int llTotalTax = 2131363028;

        public static final int llUnitCode = 2131363029;

        public static final int llUpdateCategory = 2131363030;

        public static final int llUpdateCustomer = 2131363031;

        public static final int llUpdateProduct = 2131363032;

        public static final int llUpdateSalesperson = 2131363033;

        public static final int llUpdateTerm = 2131363034;

        public static final int llViewImage = 2131363035;

        public static final int llWatchVideoAd = 2131363036;

        public static final int llWhatsapp = 2131363037;

        public static final int ll_purchase_order_add_customer = 2131363039;

        public static final int ll_purchase_order_add_discount = 2131363040;

        public static final int ll_purchase_order_add_product = 2131363041;

        public static final int ll_purchase_order_add_terms = 2131363042;

        public static final int ll_purchase_order_date = 2131363043;
    }
}
