package com.seldavik.quotationpro;

/*
 * Excerpt of the generated resource-constant class for the app. It holds the
 * string, style, styleable and xml resource identifiers.
 */
public final class R {
    public static final class string {
        public static final int reset_pass_header=0x7f13067a;

        public static final int reset_pass_password_hint=0x7f13067b;

        public static final int reset_pass_sub_header=0x7f13067c;

        public static final int reset_pass_success_button=0x7f13067d;

        public static final int reset_pass_success_message=0x7f13067e;

        public static final int reset_pass_button=0x7f130679;

        public static final int report_export_input_label_customer_name=0x7f13066e;

        public static final int report_export_input_label_from_date=0x7f13066f;

        public static final int report_export_input_label_sales_person_name=0x7f130670;

        public static final int report_export_input_label_status=0x7f130671;

        public static final int report_export_input_label_to_date=0x7f130672;

        public static final int report_export_spinner_capacity_label=0x7f130673;

        public static final int report_export_spinner_rice_type_label=0x7f130674;

        public static final int report_status_sheet_paid=0x7f130675;

        public static final int report_status_sheet_subtitle=0x7f130676;

        public static final int report_status_sheet_title=0x7f130677;

        public static final int report_status_sheet_unpaid=0x7f130678;

        public static final int sales_user_other_settings_button=0x7f130686;

        public static final int sales_user_other_settings_display_quotation_module=0x7f130687;

        public static final int sales_user_other_settings_display_sales_user_info_on_document=0x7f130688;

        public static final int sales_user_other_settings_title=0x7f130689;

        public static final int sales_user_settings_allow_create_edit_products=0x7f13068a;

        public static final int sales_user_settings_allow_create_edit_terms=0x7f13068b;

        public static final int sales_user_settings_display_delivery_note_module=0x7f13068c;

        public static final int sales_user_settings_display_invoice_module=0x7f13068d;

        public static final int sales_user_settings_display_other_sales_users_customers=0x7f13068e;

        public static final int sales_user_settings_display_proforma_invoice_module=0x7f13068f;

        public static final int sales_user_settings_display_purchase_order_module=0x7f130690;

        public static final int sales_user_settings_display_quotation_module=0x7f130691;

        public static final int sales_user_settings_display_receipt_module=0x7f130692;

        public static final int sales_user_settings_title=0x7f130693;

        public static final int salesperson_actionbar_title=0x7f130694;

        public static final int salesperson_empty_label=0x7f130695;

        public static final int salesperson_picker_button_not_found=0x7f130696;

        public static final int salesperson_picker_label_empty_data=0x7f130697;

        public static final int salesperson_picker_search_input_hint=0x7f130698;

        public static final int salesperson_picker_sheet_subtitle=0x7f130699;

        public static final int salesperson_picker_sheet_title=0x7f13069a;

        public static final int salesperson_search_input_hint=0x7f13069b;

        public static final int selected_language_currency_item_currency_label=0x7f1306a4;

        public static final int selected_language_currency_item_language_label=0x7f1306a5;

        public static final int server_maintenance_dialog_button=0x7f1306a6;

        public static final int server_maintenance_dialog_message=0x7f1306a7;

        public static final int server_maintenance_dialog_title=0x7f1306a8;

        public static final int session_dialog_button=0x7f1306a9;

        public static final int session_dialog_message=0x7f1306aa;

        public static final int session_dialog_title=0x7f1306ab;

        public static final int settings_actionbar_title=0x7f1306ac;

        public static final int settings_help_card_chat_with_support_title=0x7f1306ad;

        public static final int settings_help_card_subtitle=0x7f1306ae;

        public static final int settings_help_card_title=0x7f1306af;

        public static final int settings_instruction_card_subtitle=0x7f1306b0;

        public static final int settings_instruction_card_title=0x7f1306b1;

        public static final int settings_my_account_card_title=0x7f1306b2;

        public static final int settings_personal_business_info_card_title=0x7f1306b3;

        public static final int settings_personal_change_password_card_title=0x7f1306b4;

        public static final int settings_personal_logout_card_title=0x7f1306b5;

        public static final int settings_personal_manage_sales_user_access_card_title=0x7f1306b6;

        public static final int settings_personal_manage_sales_user_other_settings_card_title=0x7f1306b7;

        public static final int settings_personal_manage_salesperson_card_title=0x7f1306b8;

        public static final int settings_personal_notification_card_title=0x7f1306b9;

        public static final int settings_personal_quotation_settings_card_title=0x7f1306ba;

        public static final int settings_personal_subscription_card_title=0x7f1306bb;

        public static final int settings_personal_support_card_title=0x7f1306bc;

        public static final int settings_sheet_button=0x7f1306bd;

        public static final int settings_sheet_header=0x7f1306be;

        public static final int settings_sheet_sub_header=0x7f1306bf;

        public static final int signature_pad_sheet_negative_button=0x7f1306c2;

        public static final int signature_pad_sheet_positive_button=0x7f1306c3;

        public static final int signature_pad_sheet_subtitle=0x7f1306c4;

        public static final int signature_pad_sheet_title=0x7f1306c5;

        public static final int sort_menu_title=0x7f1306ca;

        public static final int state_picker_label_empty_data=0x7f1306cb;

        public static final int state_picker_search_input_hint=0x7f1306cc;

        public static final int state_picker_sheet_subtitle=0x7f1306cd;

        public static final int state_picker_sheet_title=0x7f1306ce;

        public static final int subscription_actionbar_title=0x7f13086e;

        public static final int subscription_base_plan_not_active=0x7f13086f;

        public static final int subscription_base_plan_provider_not_listed_in_android=0x7f130870;

        public static final int subscription_button_active=0x7f130871;

        public static final int subscription_button_contact_us=0x7f130872;

        public static final int subscription_button_lets_chat=0x7f130873;

        public static final int subscription_button_subscribe=0x7f130874;

        public static final int subscription_button_subscribed=0x7f130875;

        public static final int subscription_button_upgrade=0x7f130876;

        public static final int subscription_contact_us_message=0x7f130877;

        public static final int subscription_contact_us_upgrade_plan_whatsapp_message=0x7f130878;

        public static final int subscription_contact_us_whatsapp_message=0x7f130879;

        public static final int subscription_description=0x7f13087a;

        public static final int subscription_description_activated_subscription=0x7f13087b;

        public static final int subscription_direct_plan_upgrade_not_allowed_message=0x7f13087c;

        public static final int subscription_error_view_button=0x7f13087d;

        public static final int subscription_error_view_message=0x7f13087e;

        public static final int subscription_error_view_title=0x7f13087f;

        public static final int subscription_expiry_date_label=0x7f130880;

        public static final int subscription_free_quotations=0x7f130881;

        public static final int subscription_free_remaining=0x7f130882;

        public static final int subscription_free_remaining_invoices=0x7f130883;

        public static final int subscription_free_remaining_proforma_invoices=0x7f130884;

        public static final int subscription_free_remaining_purchase_orders=0x7f130885;

        public static final int subscription_free_remaining_quotations=0x7f130886;

        public static final int subscription_free_usage_limit=0x7f130887;

        public static final int subscription_header=0x7f130888;

        public static final int subscription_one_time_plan_note=0x7f130889;

        public static final int subscription_out_of=0x7f13088a;

        public static final int subscription_plan_expired=0x7f13088b;

        public static final int subscription_plan_list_item_header=0x7f13088c;

        public static final int subscription_plan_list_item_more_details=0x7f13088d;

        public static final int subscription_plan_list_item_selected_plan=0x7f13088e;

        public static final int subscription_read_terms=0x7f13088f;

        public static final int subscription_sub_header=0x7f130890;

        public static final int subscription_success_message=0x7f130891;

        public static final int subscription_tab_one_description=0x7f130892;

        public static final int subscription_tab_one_title=0x7f130893;

        public static final int subscription_tab_second_description=0x7f130894;

        public static final int subscription_tab_second_title=0x7f130895;

        public static final int support_menu_actionbar_title=0x7f130896;

        public static final int support_menu_chat_with_support_title=0x7f130897;

        public static final int support_menu_contact_us=0x7f130898;

        public static final int support_menu_rate_us=0x7f130899;

        public static final int support_menu_share_app=0x7f13089a;

        public static final int supported_language_currency_sheet_button=0x7f13089b;

        public static final int supported_language_currency_sheet_spinner_currency_label=0x7f13089c;

        public static final int supported_language_currency_sheet_spinner_language_label=0x7f13089d;

        public static final int supported_language_currency_sheet_subtitle=0x7f13089e;

        public static final int supported_language_currency_sheet_title=0x7f13089f;

        public static final int tap_to_reload=0x7f1308a2;

        public static final int tax_number_validation_alert_button=0x7f1308a3;

        public static final int tax_number_validation_alert_error_modify_customer_permission_denied=0x7f1308a4;

        public static final int tax_number_validation_alert_message=0x7f1308a5;

        public static final int tax_number_validation_alert_title=0x7f1308a6;

        public static final int tax_percentage_validation_message=0x7f1308a7;

        public static final int tax_type_sheet_no_discount=0x7f1308a8;

        public static final int tax_type_sheet_on_total=0x7f1308a9;

        public static final int tax_type_sheet_per_item=0x7f1308aa;

        public static final int tax_type_sheet_subtitle=0x7f1308ab;

        public static final int tax_type_sheet_title=0x7f1308ac;

        public static final int terms_list_actionbar_title=0x7f1308ae;

        public static final int terms_list_actionbar_title_selection=0x7f1308af;

        public static final int terms_list_button_done=0x7f1308b0;

        public static final int terms_list_empty_label=0x7f1308b1;

        public static final int terms_list_search_input_hint=0x7f1308b2;

        public static final int terms_list_select_all=0x7f1308b3;

        public static final int terms_list_selected_items=0x7f1308b4;

        public static final int terms_list_tab_invoice_title=0x7f1308b5;

        public static final int terms_list_tab_purchase_order_title=0x7f1308b6;

        public static final int terms_list_tab_quotation_title=0x7f1308b7;

        public static final int terms_list_zero_item=0x7f1308b8;

        public static final int time_ago_days=0x7f1308b9;

        public static final int time_ago_full_days=0x7f1308ba;

        public static final int time_ago_full_hour=0x7f1308bb;

        public static final int time_ago_full_hours=0x7f1308bc;

        public static final int time_ago_full_minute=0x7f1308bd;

        public static final int time_ago_full_minutes=0x7f1308be;

        public static final int time_ago_full_month=0x7f1308bf;

        public static final int time_ago_full_months=0x7f1308c0;

        public static final int time_ago_full_seconds=0x7f1308c1;

        public static final int time_ago_full_yesterday_at=0x7f1308c2;

        public static final int time_ago_hour=0x7f1308c3;

        public static final int time_ago_hours=0x7f1308c4;

        public static final int time_ago_minute=0x7f1308c5;

        public static final int time_ago_minutes=0x7f1308c6;

        public static final int time_ago_month=0x7f1308c7;

        public static final int time_ago_months=0x7f1308c8;

        public static final int time_ago_now=0x7f1308c9;

        public static final int time_ago_seconds=0x7f1308ca;

        public static final int time_ago_yesterday_at=0x7f1308cb;

        public static final int upgrade_plan_all_for=0x7f1308cc;

        public static final int upgrade_plan_amount=0x7f1308cd;

        public static final int upgrade_plan_button=0x7f1308ce;

        public static final int upgrade_plan_first_description=0x7f1308cf;

        public static final int upgrade_plan_header=0x7f1308d0;

        public static final int upgrade_plan_second_description=0x7f1308d1;

        public static final int upgrade_plan_sub_header=0x7f1308d2;

        public static final int upgrade_plan_third_description=0x7f1308d3;

        public static final int verify_otp_actionbar_title=0x7f1308d4;

        public static final int verify_otp_button=0x7f1308d5;

        public static final int verify_otp_enter_code=0x7f1308d6;

        public static final int verify_otp_header=0x7f1308d7;

        public static final int verify_otp_resend_new_code=0x7f1308d8;

        public static final int verify_otp_resend_otp_message=0x7f1308d9;

        public static final int verify_otp_sub_header=0x7f1308da;

        public static final int verify_otp_timer_text=0x7f1308db;

        public static final int web_screen_title_cancel_subscription=0x7f1308de;

        public static final int web_screen_title_privacy_policy=0x7f1308df;

        public static final int web_screen_title_terms_conditions=0x7f1308e0;

        private string() {
        }
    }
    public static final class style {
        public static final int AppButton=0x7f140009;

        public static final int AppButtonHorizontalMargin=0x7f14000a;

        public static final int AppButtonProgressBar=0x7f14000b;

        public static final int AppFloatingButton=0x7f14000c;

        public static final int AppFloatingButtonLoader=0x7f14000d;

        public static final int AppFloatingButtonLoaderContainer=0x7f14000e;

        public static final int AppFontBold=0x7f14000f;

        public static final int AppFontLight=0x7f140010;

        public static final int AppFontMedium=0x7f140011;

        public static final int AppFontRegular=0x7f140012;

        public static final int AppHorizontalMargin=0x7f140013;

        public static final int AppInputField=0x7f140014;

        public static final int AppInputFloatingLabel=0x7f140015;

        public static final int AppInputHintField=0x7f140016;

        public static final int AppInputViewLine=0x7f140017;

        public static final int AppListStyle=0x7f140018;

        public static final int AppModalStyle=0x7f14003a;

        public static final int AppMultilineExpandedInputField=0x7f14003b;

        public static final int AppMultilineInputField=0x7f14003c;

        public static final int AppSearchInputContainer=0x7f14003d;

        public static final int AppSearchInputField=0x7f14003e;

        public static final int AppSettingLeftIcon=0x7f14003f;

        public static final int AppSettingSeparator=0x7f140040;

        public static final int AppSettingSummary=0x7f140041;

        public static final int AppSettings=0x7f140042;

        public static final int AppSettingsSectionHeading=0x7f140043;

        public static final int AppShimmerListStyle=0x7f140044;

        public static final int AppStickyBannerAdViewContainer=0x7f140045;

        public static final int AppTextInputLayout=0x7f140046;

        public static final int AuthAppIcon=0x7f140049;

        public static final int BaseBottomSheetDialog=0x7f140161;

        public static final int BottomSheet=0x7f140166;

        public static final int BottomSheetCloseIcon=0x7f140167;

        public static final int BottomSheetDialogTheme=0x7f140168;

        public static final int BottomSheetHeader=0x7f140169;

        public static final int BottomSheetHeaderContainer=0x7f14016a;

        public static final int BottomSheetInput=0x7f14016b;

        public static final int BottomSheetInputContainer=0x7f14016c;

        public static final int BottomSheetInputEndIconContainer=0x7f14016d;

        public static final int BottomSheetItem=0x7f14016e;

        public static final int BottomSheetStyle=0x7f14016f;

        public static final int BottomSheetSubHeader=0x7f140170;

        public static final int BottomSheetViewLine=0x7f140171;

        public static final int ContactUsCardIconStyle=0x7f140176;

        public static final int ContactUsCardStyle=0x7f140177;

        public static final int CustomAlertDialog=0x7f140178;

        public static final int CustomCardViewStyle=0x7f140179;

        public static final int DatePickerTheme=0x7f14017a;

        public static final int DatePickerTheme_ButtonBarNegativeButtonStyle=0x7f14017b;

        public static final int EmptyLabel=0x7f14017d;

        public static final int FilterInputEditableStyle=0x7f14018d;

        public static final int FlexibleSwitchStyle=0x7f14018e;

        public static final int GoogleAuthButton=0x7f140191;

        public static final int HomeBigCardContainer=0x7f140192;

        public static final int HomeBigCardHorizontalSpace=0x7f140193;

        public static final int HomeBigCardIcon=0x7f140194;

        public static final int HomeBigCardSubTitle=0x7f140195;

        public static final int HomeBigCardTitle=0x7f140196;

        public static final int HomeBigCardTitleSpace=0x7f140197;

        public static final int HomeBigCardWrapper=0x7f140198;

        public static final int HomeCardIcon=0x7f140199;

        public static final int HomeCardStyle=0x7f14019a;

        public static final int HomeCardSubTitle=0x7f14019b;

        public static final int HomeCardTitle=0x7f14019c;

        public static final int HomeSmallCardContainer=0x7f14019d;

        public static final int HomeSmallCardIcon=0x7f14019e;

        public static final int HomeSmallCardTitle=0x7f14019f;

        public static final int HomeSmallCardWrapper=0x7f1401a0;

        public static final int ListItemContainer=0x7f1401a2;

        public static final int ListItemEditIcon=0x7f1401a3;

        public static final int ListItemProgressLoader=0x7f1401a4;

        public static final int ListItemRemoveIcon=0x7f1401a5;

        public static final int ListItemSubLabel=0x7f1401a6;

        public static final int ListItemTitle=0x7f1401a7;

        public static final int ListItemWrapper=0x7f1401a8;

        public static final int MakeQuotationAddImage=0x7f1401a9;

        public static final int MakeQuotationListStyle=0x7f1401aa;

        public static final int MakeQuotationSelectionItemContainer=0x7f1401ab;

        public static final int MakeQuotationSelectionItemTitle=0x7f1401ac;

        public static final int QuotationInvoiceMenuFabLabelStyle=0x7f1401dd;

        public static final int QuotationInvoiceMenuFabStyle=0x7f1401de;

        public static final int SettingContainer=0x7f1401f0;

        public static final int SettingForwardIcon=0x7f1401f1;

        public static final int SettingInputField=0x7f1401f2;

        public static final int SettingLeftIcon=0x7f1401f3;

        public static final int SettingMultilineInputField=0x7f1401f4;

        public static final int SettingRightIcon=0x7f1401f5;

        public static final int SettingScrollView=0x7f1401f6;

        public static final int SettingSummary=0x7f1401f7;

        public static final int SettingSummaryBold=0x7f1401f8;

        public static final int SettingTittle=0x7f1401f9;

        public static final int SettingWrapper=0x7f1401fa;

        public static final int ShapeAppearanceOverlay_RoundCorners_Top=0x7f140236;

        public static final int ShapeAppearanceOverlay_card_custom_corners=0x7f140237;

        public static final int ShimmerListItemContainer=0x7f140238;

        public static final int ShimmerListItemSubLabel=0x7f140239;

        public static final int SyncBottomSheetCardCorners=0x7f14026d;

        public static final int SyncBottomSheetCardViewStyle=0x7f14026e;

        public static final int Theme_App_Starting=0x7f1402ec;

        public static final int Theme_QuotationPRO=0x7f140354;

        public static final int Theme_QuotationPRO_NoActionBar=0x7f140355;

        public static final int Theme_SplashScreenAPI=0x7f140359;

        public static final int TransparentBottomSheetDialogTheme=0x7f1403c9;

        public static final int TransparentBottomSheetStyle=0x7f1403ca;

        public static final int UploadImageCardContainer=0x7f1403cb;

        public static final int UploadImageViewStyle=0x7f1403cc;

        private style() {
        }
    }
    public static final class styleable {
        public static final int[] FilterInputView={
            0x10100da, 0x10100e5, 0x10100e6, 0x1010150,
            0x1010152, 0x1010220, 0x1010393, 0x7f04031a
        };

        public static final int FilterInputView_android_clickable=0x01;

        public static final int FilterInputView_android_cursorVisible=0x04;

        public static final int FilterInputView_android_drawableEnd=0x06;

        public static final int FilterInputView_android_focusable=0x00;

        public static final int FilterInputView_android_hint=0x03;

        public static final int FilterInputView_android_inputType=0x05;

        public static final int FilterInputView_android_longClickable=0x02;

        public static final int FilterInputView_labelText=0x07;

        public static final int[] FlexibleSwitch={
            0x1010095, 0x1010106, 0x10103ac, 0x7f04007a,
            0x7f04007b, 0x7f040318, 0x7f04051b, 0x7f04052d,
            0x7f040565, 0x7f040566, 0x7f040567, 0x7f0405c9,
            0x7f0405ca, 0x7f0405d7, 0x7f0405d8, 0x7f0405e6,
            0x7f0405e7
        };

        public static final int FlexibleSwitch_android_checked=0x01;

        public static final int FlexibleSwitch_android_fontFamily=0x02;

        public static final int FlexibleSwitch_android_textSize=0x00;

        public static final int FlexibleSwitch_backgroundColorOnSwitchOff=0x03;

        public static final int FlexibleSwitch_backgroundColorOnSwitchOn=0x04;

        public static final int FlexibleSwitch_labelPosition=0x05;

        public static final int FlexibleSwitch_showText=0x06;

        public static final int FlexibleSwitch_speed=0x07;

        public static final int FlexibleSwitch_strokeColorOnSwitchOff=0x08;

        public static final int FlexibleSwitch_strokeColorOnSwitchOn=0x09;

        public static final int FlexibleSwitch_strokeWidth=0x0a;

        public static final int FlexibleSwitch_textColorOnSwitchOff=0x0b;

        public static final int FlexibleSwitch_textColorOnSwitchOn=0x0c;

        public static final int FlexibleSwitch_textOff=0x0d;

        public static final int FlexibleSwitch_textOn=0x0e;

        public static final int FlexibleSwitch_thumbColorOnSwitchOff=0x0f;

        public static final int FlexibleSwitch_thumbColorOnSwitchOn=0x10;

        public static final int[] OtpTextView={
            0x1010098, 0x7f040096, 0x7f040097, 0x7f040098,
            0x7f040099, 0x7f04009a, 0x7f04009b, 0x7f04009c,
            0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0,
            0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9,
            0x7f0400ca, 0x7f0402c0, 0x7f0402ca, 0x7f0402cb,
            0x7f040376, 0x7f04047f, 0x7f040480, 0x7f040481,
            0x7f040482, 0x7f040483, 0x7f040484, 0x7f040485,
            0x7f0405de, 0x7f040652
        };

        public static final int OtpTextView_android_textColor=0x00;

        public static final int OtpTextView_bar_active_color=0x01;

        public static final int OtpTextView_bar_enabled=0x02;

        public static final int OtpTextView_bar_error_color=0x03;

        public static final int OtpTextView_bar_height=0x04;

        public static final int OtpTextView_bar_inactive_color=0x05;

        public static final int OtpTextView_bar_margin=0x06;

        public static final int OtpTextView_bar_margin_bottom=0x07;

        public static final int OtpTextView_bar_margin_left=0x08;

        public static final int OtpTextView_bar_margin_right=0x09;

        public static final int OtpTextView_bar_margin_top=0x0a;

        public static final int OtpTextView_bar_success_color=0x0b;

        public static final int OtpTextView_box_margin=0x0c;

        public static final int OtpTextView_box_margin_bottom=0x0d;

        public static final int OtpTextView_box_margin_left=0x0e;

        public static final int OtpTextView_box_margin_right=0x0f;

        public static final int OtpTextView_box_margin_top=0x10;

        public static final int OtpTextView_height=0x11;

        public static final int OtpTextView_hide_otp=0x12;

        public static final int OtpTextView_hide_otp_drawable=0x13;

        public static final int OtpTextView_length=0x14;

        public static final int OtpTextView_otp=0x15;

        public static final int OtpTextView_otp_box_background=0x16;

        public static final int OtpTextView_otp_box_background_active=0x17;

        public static final int OtpTextView_otp_box_background_error=0x18;

        public static final int OtpTextView_otp_box_background_inactive=0x19;

        public static final int OtpTextView_otp_box_background_success=0x1a;

        public static final int OtpTextView_otp_text_size=0x1b;

        public static final int OtpTextView_text_typeface=0x1c;

        public static final int OtpTextView_width=0x1d;

        private styleable() {
        }
    }
    public static final class xml {
        public static final int backup_rules=0x7f170001;

        public static final int data_extraction_rules=0x7f170003;

        public static final int network_security_config=0x7f170007;

        public static final int provider_paths=0x7f170008;

        private xml() {
        }
    }
}
