/*
 * Collects the string, number and enum constants the rest of the app shares, so every screen reads
 * the same keys and limits instead of repeating literals. The companion object holds flat values
 * such as timeouts, size limits, HTTP status codes, request codes and intent-extra keys, read as
 * Constants.NAME. The nested objects group settings keys by document type, and also hold status
 * strings, plan features and form field types. Nothing here runs logic or holds shared state
 * except ProformaInvoice.DEFAULT_TAX_SETTING, the one var, which any caller can reassign for the
 * whole process. Because const values are inlined where they are used, changing one needs the code
 * that reads it to be recompiled.
 */
package com.seldavik.quotationpro.utils

import java.math.RoundingMode

/**
 * Members of the companion object compile to static fields of Constants on the JVM, so Kotlin and
 * Java callers read them without creating an instance.
 */
class Constants {

    /**
     * Most members are const and inlined at compile time; APP_ROUNDING_MODE is a plain val because
     * const accepts only primitive types and String, and RoundingMode is an enum. HALF_EVEN rounds
     * a tie to the even neighbour, so with MAXIMUM_FRACTION_DIGITS of 2 the exact decimal 2.345
     * becomes 2.34 while 2.355 becomes 2.36.
     */
    companion object {
        // Network Timeouts
        const val CACHE_TIMEOUT = 30000L
        const val NETWORK_TIMEOUT = 90000L

        // Image
        const val MAX_IMAGE_SIZE_5MB = 1024 * 1024 * 5 // 5 MB
        const val IMAGE_PICKER_COMPRESSION_RATIO = 40
        /**
         * Evaluated left to right, 1024 * 1024 is the Int 1,048,576, then * 2L makes the result
         * the Long 2,097,152. This limit is therefore a Long, while MAX_IMAGE_SIZE_5MB above is an
         * Int.
         */
        const val IMAGE_COMPRESSION_SIZE = 1024 * 1024 * 2L // 2 MB
        const val IMAGE_COMPRESSION_HEIGHT = 200
        const val IMAGE_COMPRESSION_WIDTH = 200
        const val LIST_ITEM_IMAGE_SIZE = 120

        // Server Error codes
        const val ERROR_CODE_FREE_LIMIT_OVER = 402
        const val SERVER_MAINTENANCE_CODE = 503
        const val UNAUTHORIZED = 401

        // Request Code
        const val REQUEST_CODE = "REQUEST_CODE"
        const val CUSTOMER_REQUEST_CODE = 101
        const val PRODUCT_REQUEST_CODE = 102
        const val TERMS_REQUEST_CODE = 103
        const val SUBJECT_REQUEST_CODE = 104
        const val ADDITION_FIELDS_REQUEST_CODE = 105
        const val PAID_INFO_REQUEST_CODE = 106
        const val PAYMENT_INFO_REQUEST_CODE = 107

        // Extra
        const val EXTRA_MESSAGE = "com.seldavik.quotationpro.EXTRA_MESSAGE"
        const val EXTRA_TOKEN = "com.seldavik.quotationpro.EXTRA_TOKEN"
        const val EXTRA_CUSTOMER = "com.seldavik.quotationpro.EXTRA_CUSTOMER"
        const val EXTRA_FROM_FILTER = "com.seldavik.quotationpro.EXTRA_FROM_FILTER"
        const val EXTRA_PRODUCT = "com.seldavik.quotationpro.EXTRA_PRODUCT"
        const val EXTRA_PRODUCT_INDEX = "com.seldavik.quotationpro.EXTRA_PRODUCT_INDEX"
        const val EXTRA_FROM = "com.seldavik.quotationpro.EXTRA_FROM"
        const val EXTRA_TYPE = "com.seldavik.quotationpro.EXTRA_TYPE"
        const val EXTRA_SECTION = "com.seldavik.quotationpro.EXTRA_SECTION"
        const val EXTRA_SELECTED_PRODUCTS_IDS = "com.seldavik.quotationpro.EXTRA_SELECTED_PRODUCTS_IDS"
        const val EXTRA_IS_FOR_SELECTION = "com.seldavik.quotationpro.EXTRA_IS_FOR_SELECTION"
        const val EXTRA_SHOULD_RESET_LIST = "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST"
        const val EXTRA_ACTION_BAR_TITLE = "com.seldavik.quotationpro.EXTRA_ACTION_BAR_TITLE"
        const val EXTRA_SHOULD_REMOVE_ITEM = "com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM"
        const val EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_INDEX_FOR_UPDATE"
        const val EXTRA_SELECTED_ITEM_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE"
        const val EXTRA_IS_FOR_UPDATE = "com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE"
        const val EXTRA_TERMS = "com.seldavik.quotationpro.EXTRA_TERMS"
        const val EXTRA_FROM_FILTER_FIELDS = "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS"
        const val EXTRA_FROM_FILTER_QUERY = "com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY"
        const val EXTRA_FROM_FILTER_ARGS_LIST = "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST"
        const val EXTRA_SYNC_DATA = "com.seldavik.quotationpro.EXTRA_SYNC_DATA"
        const val EXTRA_IS_AUTH_PHONE_VERIFIED = "com.seldavik.quotationpro.EXTRA_IS_AUTH_PHONE_VERIFIED"
        const val EXTRA_EMAIL = "com.seldavik.quotationpro.EXTRA_EMAIL"
        const val EXTRA_ADDITION_FIELDS_LIST = "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST"
        const val EXTRA_URL = "com.seldavik.quotationpro.EXTRA_URL"
        const val EXTRA_LAST_PRODUCT_CATEGORY = "com.seldavik.quotationpro.EXTRA_LAST_PRODUCT_CATEGORY"

        const val EXTRA_QUOTATION_INFO = "com.seldavik.quotationpro.EXTRA_QUOTATION_INFO"
        const val EXTRA_PAYMENT_INFO = "com.seldavik.quotationpro.EXTRA_PAYMENT_INFO"
        const val EXTRA_PAID_INFO_LIST = "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST"
        const val EXTRA_CATEGORY = "com.seldavik.quotationpro.EXTRA_CATEGORY"
        const val EXTRA_IS_VALID_BUSINESS_CATEGORY = "com.seldavik.quotationpro.EXTRA_IS_VALID_BUSINESS_CATEGORY"

        // FCM
        const val EXTRA_FCM_TYPE = "fcm_type"
        const val EXTRA_FCM_DATA = "fcm_data"
        const val EXTRA_FCM_MESSAGE = "message"

        // India Country Code
        const val INDIA_COUNTRY_CODE = "IN"

        // Duplicate
        const val EXTRA_IS_FOR_DUPLICATE_QUOTATION = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_QUOTATION"
        const val EXTRA_IS_FOR_DUPLICATE_INVOICE = "com.seldavik.quotationpro.EXTRA_IS_FOR_DUPLICATE_INVOICE"

        // Screen Name
        const val SCREEN_PROFILE = "SCREEN_PROFILE"
        const val SCREEN_FORGOT_PASSWORD = "SCREEN_FORGOT_PASSWORD"
        const val SCREEN_CHANGE_PASSWORD = "SCREEN_CHANGE_PASSWORD"
        const val SCREEN_LOGIN = "SCREEN_LOGIN"

        // Quotation
        const val EXTRA_QUOTATION_ID = "com.seldavik.quotationpro.EXTRA_QUOTATION_ID"
        const val EXTRA_QUOTATION_STATUS = "com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS"
        const val EXTRA_QUOTATION_PDF_NAME = "com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME"
        const val EXTRA_SHOULD_UPDATE_QUOTATION_STATUS = "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS"
        const val EXTRA_QUOTATION_DETAIL = "com.seldavik.quotationpro.EXTRA_QUOTATION_DETAIL"
        const val EXTRA_QUOTATION_SUBJECT = "com.seldavik.quotationpro.EXTRA_QUOTATION_SUBJECT"

        // Quotation Status
        const val QUOTATION_STATUS_NEW = "new"
        const val QUOTATION_STATUS_IN_PROGRESS = "in-progress"
        const val QUOTATION_STATUS_ASSIGNED = "assigned"
        const val QUOTATION_STATUS_UN_ASSIGNED = "un-assigned"
        const val QUOTATION_STATUS_APPROVED = "approved"
        const val QUOTATION_STATUS_REJECTED = "rejected"
        const val QUOTATION_STATUS_REVISED = "revised"
        const val QUOTATION_STATUS_DISPATCHED = "dispatched"

        // Invoice
        const val EXTRA_INVOICE_ID = "com.seldavik.quotationpro.EXTRA_INVOICE_ID"
        const val EXTRA_INVOICE_STATUS = "com.seldavik.quotationpro.EXTRA_INVOICE_STATUS"
        const val EXTRA_INVOICE_PDF_NAME = "com.seldavik.quotationpro.EXTRA_INVOICE_PDF_NAME"
        const val EXTRA_SHOULD_UPDATE_INVOICE_STATUS = "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS"
        const val EXTRA_INVOICE_DETAIL = "com.seldavik.quotationpro.EXTRA_INVOICE_DETAIL"
        const val EXTRA_INVOICE_INFO = "com.seldavik.quotationpro.EXTRA_INVOICE_INFO"

        /**
         * Purchase orders carry a follow-up date key that the quotation and invoice extras above
         * do not have.
         */
        const val EXTRA_PURCHASE_ORDER_ID = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID"
        const val EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE"
        const val EXTRA_PURCHASE_ORDER_STATUS = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS"
        const val EXTRA_PURCHASE_ORDER_PDF_NAME = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME"
        const val EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS = "com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS"
        const val EXTRA_PURCHASE_ORDER_SUBJECT = "com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_SUBJECT"

        /**
         * The proforma invoice group has only id, status and PDF name keys, fewer than the
         * quotation, invoice and purchase order groups above.
         */
        const val EXTRA_PROFORMA_INVOICE_ID = "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID"
        const val EXTRA_PROFORMA_INVOICE_STATUS = "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_STATUS"
        const val EXTRA_PROFORMA_INVOICE_PDF_NAME = "com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME"


        // Privacy Policy
        const val PRIVACY_POLICY_URL = "https://quotation-app.example/privacy-policy/"

        // TERMS OF USE URL
        const val TERMS_OF_USE_URL = "https://quotation-app.example/terms-of-use/"

        // Pagination
        const val QUERY_PER_PAGE = 10

        // Video Pick
        const val EXTRA_VIDEO_START_TIME = "com.seldavik.quotationpro.EXTRA_START_TIME"

        // Rounding mode used for amounts
        val APP_ROUNDING_MODE = RoundingMode.HALF_EVEN

        // Max decimal places
        const val MAXIMUM_FRACTION_DIGITS: Int = 2

    }


    /**
     * The nested objects only namespace key strings, and the same string appears under several of
     * them. Callers therefore spell out the full path, e.g.
     * Constants.BusinessSettingsGroupKeys.Quotation.General.TOP_MESSAGE.
     */
    object BusinessSettingsGroupKeys {

        /**
         * Holds the literal token {number} followed by .pdf; anything that expands it must match
         * the braces exactly.
         */
        const val DEFAULT_PDF_TEMPLATE_NAME = "{number}.pdf"

        /**
         * Group names use underscores, while PlanFeature below uses hyphens for the same ideas,
         * e.g. multi_user here against multi-user there. The two sets cannot stand in for each
         * other, and custom and app have no PlanFeature counterpart.
         */
        object Group {

            const val MULTI_USER =  "multi_user"
            const val SALES_USER =  "sales_user"
            const val CUSTOM =      "custom"
            const val APP =         "app"
            const val QUOTATION =   "quotation"
            const val INVOICE =     "invoice"
            const val PURCHASE_ORDER =     "purchase_order"
            const val PROFORMA_INVOICE =     "proforma_invoice"
            const val RECEIPT =     "receipt"
            const val DELIVERY_NOTE = "delivery_note"
        }

        /**
         * These keys are camelCase, unlike the snake_case keys of Custom and App. Each must stay
         * spelled exactly as written rather than being converted to one style.
         */
        object SalesUser {
            const val SHOULD_DISPLAY_OTHER_CUSTOMERS = "shouldDisplayOtherCustomers"
            const val CAN_ACCESS_QUOTATION = "canAccessQuotation"
            const val CAN_ACCESS_INVOICE = "canAccessInvoice"
            const val CAN_ACCESS_PI = "canAccessPi"
            const val CAN_ACCESS_PO = "canAccessPo"
            const val CAN_ACCESS_RECEIPT = "canAccessReceipt"
            const val CAN_ACCESS_DELIVERY_NOTE = "canAccessDeliveryNote"

            const val SHOULD_ALLOW_CREATE_PRODUCT = "shouldAllowCreateProduct"
            const val SHOULD_ALLOW_CREATE_TERMS = "shouldAllowCreateTerms"

            /**
             * One more nesting level, so this key is read as
             * SalesUser.OtherSettings.SHOULD_ALLOW_PRODUCT_CATEGORY.
             */
            object OtherSettings {
               const val SHOULD_ALLOW_PRODUCT_CATEGORY = "shouldAllowProductCategory"
            }
        }

        object Custom {
            const val SUPPORTED_LANGUAGES = "supported_languages"
            const val SUPPORTED_CURRENCY = "supported_currency"
             /**
              * This value is additional_quotation_fields, while
              * Quotation.General.ADDITIONAL_QUOTATION_FIELDS below is additional_fields. The two
              * same-named constants differ, so the enclosing object decides which key is used.
              */
             const val ADDITIONAL_QUOTATION_FIELDS = "additional_quotation_fields"
            const val ADDITIONAL_PRODUCT_FIELDS = "additional_product_fields"
            /**
             * Differs from Quotation.General.IS_DISPLAY_TOTAL_ENABLED, whose value ends in
             * _enabled.
             */
            const val IS_DISPLAY_TOTAL =  "is_display_total"
            const val SHOULD_DISPLAY_PRODUCT_PRICE_ENABLED ="should_display_product_price_enabled"
            const val SHOULD_ONLY_PRICE_DISPLAY_ENABLED ="should_only_price_display_enabled"
            const val IS_PAGE_BREAK_BEFORE_TERMS_ENABLED = "is_page_break_before_terms_enabled"
        }

        /**
         * Mostly snake_case, with two camelCase keys: isDisplayReferenceName and
         * isDisplaySalesPersonName.
         */
        object App {
            const val IS_QUOTATION_ENABLED = "is_quotation_enabled"
            const val IS_INVOICE_ENABLED = "is_invoice_enabled"

            /**
             * hsn_code_label also appears under ProformaInvoice.General and DeliveryNote.General,
             * and tax_label under most Tax objects, so these strings belong to more than one
             * group.
             */
            const val HSN_CODE_LABEL = "hsn_code_label"
            const val TAX_LABEL = "tax_label"
            const val IS_PRODUCT_IMAGE_ENABLED = "is_product_image_enabled"
            const val TOTAL_PRODUCT_LIMIT = "total_product_limit"
            const val TOTAL_PRODUCT_IMAGE_LIMIT = "total_product_image_limit"
            const val IS_HEADER_FOOTER_ENABLED = "is_header_footer_enabled"
            const val IS_QUOTATION_TEMPLATE_SECTION_ENABLED = "is_quotation_template_section_enabled"
            const val IS_DISPLAY_REFERENCE_NAME = "isDisplayReferenceName"
            const val IS_DISPLAY_SALES_PERSON_NAME = "isDisplaySalesPersonName"
            const val IS_PURCHASE_ORDER_ENABLED = "is_purchase_order_enabled"
            const val IS_PROFORMA_INVOICE_ENABLED = "is_proforma_invoice_enabled"
            /**
             * The value, is_budget_module_enabled, has a word the constant name lacks; lookups use
             * the value.
             */
            const val IS_BUDGET_ENABLED = "is_budget_module_enabled"
            const val IS_DELIVERY_NOTE_ENABLED = "is_delivery_note_enabled"
            /**
             * Same string as AppSettingsKeys.OTHER_CHARGES_LABEL, so the two constants address the
             * same entry of any map they are both used with.
             */
            const val OTHER_CHARGES_LABEL = "other_charges_label"
            const val IS_QTY2_ENABLED = "is_qty2_enabled"
            const val QTY2_LABEL = "qty2_label"
        }

        /**
         * Each document object repeats General, Tax and Discount with largely the same strings,
         * such as top_message and tax_settings. A key on its own therefore does not show which
         * document type it belongs to.
         */
        object Quotation {

            object General {
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val PDF_NAME_TEMPLATE = "pdf_name_template"

                const val IS_DISPLAY_WHATSAPP_IN_LIST = "isDisplayWhatsAppInList"
                const val WHATSAPP_MESSAGE_FOR_LIST = "whatsAppMessageForList"
                /**
                 * The constant name and the value differ: the key is isDisplaySalesPerson, which
                 * is distinct from isDisplaySalesPersonName in App.IS_DISPLAY_SALES_PERSON_NAME.
                 */
                const val SHOULD_DISPLAY_SALES_USER_INFO_ON_DOCUMENT = "isDisplaySalesPerson"
                const val IS_DISPLAY_SIGNATURE_BLOCK = "isDisplaySignatureBlock"
                /**
                 * Only Quotation.General and PurchaseOrder.General define IS_SUBJECT_ENABLED.
                 */
                const val IS_SUBJECT_ENABLED = "is_subject_enabled"
                const val IS_DISPLAY_TOTAL_ENABLED = "is_display_total_enabled"
                const val IS_FOLLOW_UP_ENABLED = "is_follow_up_enabled"
                /**
                 * The value writes lumpsum as one word, is_lumpsum_amount_enabled, though the
                 * constant name splits it.
                 */
                const val IS_LUMP_SUM_AMOUNT_ENABLED = "is_lumpsum_amount_enabled"
                const val ADDITIONAL_QUOTATION_FIELDS = "additional_fields"
                const val IS_DISPLAY_UPI_DETAILS_ENABLED = "isDisplayUpiDetails"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
            }

            /**
             * PER_ITEM and ON_TOTAL hold the same strings as the matching Discount options. A
             * stored per_item or on_total alone therefore does not say whether it came from tax or
             * discount.
             */
            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
            }

            /**
             * NO_DISCOUNT, no_discount, is the one option whose string differs from its Tax
             * counterpart, no_tax.
             */
            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_DISCOUNT = "no_discount"
            }
        }

        /**
         * Invoice.General has no subject, follow-up, lump sum or additional fields keys, unlike
         * Quotation.General.
         */
        object Invoice {

            object General {
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val IS_DISPLAY_SIGNATURE_BLOCK = "isDisplaySignatureBlock"

                const val IS_DISPLAY_UPI_DETAILS_ENABLED = "isDisplayUpiDetails"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_DISCOUNT = "no_discount"
            }
        }

        object ProformaInvoice {

            /**
             * The one var in this file, a mutable property on a singleton, so a reassignment is
             * seen by every later reader in the process. It starts as per_item. Tax.PER_ITEM is
             * const and inlined, so referring to the Tax object declared below it works.
             */
            var DEFAULT_TAX_SETTING = Tax.PER_ITEM

            object General {
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val HSN_CODE_LABEL = "hsn_code_label"
                const val IS_DISPLAY_SIGNATURE_BLOCK = "isDisplaySignatureBlock"

                const val IS_DISPLAY_UPI_DETAILS_ENABLED = "isDisplayUpiDetails"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_DISCOUNT = "no_discount"
            }
        }

        object PurchaseOrder {

            object General {
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val IS_DISPLAY_SIGNATURE_BLOCK = "isDisplaySignatureBlock"
                const val IS_SUBJECT_ENABLED = "is_subject_enabled"

                const val IS_DISPLAY_UPI_DETAILS_ENABLED = "isDisplayUpiDetails"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
            }

            /**
             * PurchaseOrder.Tax has no TAX_LABEL, unlike the other Tax objects, so
             * PurchaseOrder.Tax.TAX_LABEL does not compile.
             */
            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_DISCOUNT = "no_discount"
            }
        }

        object Receipt {

            object General {
                /**
                 * Exists only in Receipt.General and is camelCase, receiptType, among snake_case
                 * neighbours.
                 */
                const val RECEIPT_TYPE = "receiptType"

                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val IS_DISPLAY_SIGNATURE_BLOCK = "isDisplaySignatureBlock"

                const val IS_DISPLAY_UPI_DETAILS_ENABLED = "isDisplayUpiDetails"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_DISCOUNT = "no_discount"
            }
        }

        /**
         * Same shape as ProformaInvoice, including HSN_CODE_LABEL in General, but without a
         * DEFAULT_TAX_SETTING var.
         */
        object DeliveryNote {

            object General {
                const val TOP_MESSAGE = "top_message"
                const val BOTTOM_MESSAGE = "bottom_message"
                const val PDF_NAME_TEMPLATE = "pdf_name_template"
                const val HSN_CODE_LABEL = "hsn_code_label"
                const val IS_DISPLAY_SIGNATURE_BLOCK = "isDisplaySignatureBlock"

                const val IS_DISPLAY_UPI_DETAILS_ENABLED = "isDisplayUpiDetails"
                const val IS_DISPLAY_BANK_DETAILS = "is_display_bank_details"
                const val IS_DISPLAY_HSN_CODE = "is_display_hsn_code"
            }

            object Tax {
                const val TAX_SETTINGS = "tax_settings"
                const val TAX_LABEL = "tax_label"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_TAX = "no_tax"
                const val TAX_RATE_ON_TOTAL = "tax_rate_on_total"
            }

            object Discount {
                const val DISCOUNT_SETTINGS = "discount_settings"
                const val PER_ITEM = "per_item"
                const val ON_TOTAL = "on_total"
                const val NO_DISCOUNT = "no_discount"
            }
        }
    }

    object AppSettingsKeys {

        // for API App settings keys
        const val OTHER_CHARGES_LABEL = "other_charges_label"
    }

    object BundleKeys {

        // Bundle Keys
        const val AUTH_TOKEN_BUNDLE_KEY = "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY"
        const val AUTH_USER_BUNDLE_KEY = "com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY"

        const val BUSINESS_SETTINGS_BUNDLE_KEY = "com.seldavik.quotationpro.BUSINESS_SETTINGS_BUNDLE_KEY"
        /**
         * APP_SETTINGS_MAP_BUNDLE_KEY and APP_SETTINGS_MAP_BUNDLE_KEYS differ only by a final S in
         * both name and value, so a one-letter slip silently selects the other bundle entry.
         */
        const val APP_SETTINGS_MAP_BUNDLE_KEY = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEY"
        const val APP_SETTINGS_MAP_BUNDLE_KEYS = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS"
        const val APP_SETTINGS_MAP_BUNDLE_VALUES = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES"

        const val MEMORY_CACHE_BUNDLE_KEY = "com.seldavik.quotationpro.MEMORY_CACHE_BUNDLE_KEY"
        const val MEMORY_CACHE_MAP_BUNDLE_KEYS = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS"
        const val MEMORY_CACHE_MAP_BUNDLE_VALUES = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES"
    }

    object BroadCastEventsKeys {

        const val LOAD_BANNER_ADS_IN_HOME_SCREEN = "load_banner_ads_in_home_screen"

        /**
         * The value says apps, event_apps_state_foreground, where the constant name says APP. A
         * sender and a receiver stay matched only if both use this constant rather than a typed
         * string.
         */
        const val EVENT_APP_STATE_FOREGROUND = "event_apps_state_foreground"
    }

    object QuotationStatus {

        const val NEW = "new"
        /**
         * The name PROGRESS holds the hyphenated value in-progress, the same string as
         * QUOTATION_STATUS_IN_PROGRESS.
         */
        const val PROGRESS = "in-progress"      // In Progress
        const val ASSIGNED = "assigned"
        const val APPROVED = "approved"
        const val REJECTED = "rejected"
        const val REVISED = "revised"
    }

    /**
     * Multi-word statuses are hyphenated, as partially-paid. ASSIGNED shares the string assigned
     * with QuotationStatus.ASSIGNED, so a status string alone does not tell which kind of document
     * it came from.
     */
    object InvoiceStatus {

        const val ASSIGNED = "assigned"
        const val UNPAID = "unpaid"
        const val PARTIALLY_PAID = "partially-paid"
        const val PAID = "paid"
        const val CANCELLED = "cancelled"
    }

    object PlanFeature {
       const val QUOTATION = "quotation"
       const val INVOICE = "invoice"
       const val MULTI_USER = "multi-user"
       /**
        * Hyphenated, whereas Group.PURCHASE_ORDER is purchase_order.
        */
       const val PURCHASE_ORDER = "purchase-order"
       const val PROFORMA_INVOICE = "proforma-invoice"
       const val RECEIPT = "receipt"
       const val DELIVERY_NOTE = "delivery-note"
    }

    object AdditionFieldForm {

        object ItemViewType {

            /**
             * Consecutive Ints 0 to 4 with EMPTY_VIEW at 0. The values must stay distinct, because
             * a caller comparing on the number alone could not tell two equal ones apart.
             */
            const val EMPTY_VIEW = 0
            const val TEXT_FIELD = 1
            const val TEXT_NUMERIC_FIELD = 2
            const val MULTI_LINE_TEXT_FIELD = 3
            const val SPINNER_DROPDOWN = 4
        }

        object Operation {
            /**
             * Lower-case words compared as plain strings.
             */
            const val PLUS = "plus"
            const val MINUS = "minus"
        }

        /**
         * The value strings do not follow the entry names: NUMERIC is int, MULTI_LINE_TEXT is
         * text, SPINNER is enum, and IMAGE is embeddedphoto. TEXT is string while TEXT_FIELD is
         * textfield. ViewType.valueOf matches entry names, so valueOf("int") throws
         * IllegalArgumentException; finding NUMERIC from int needs a search such as values().first
         * { it.value == s }, which throws NoSuchElementException when nothing matches.
         */
        enum class ViewType(val value: String) {
            TEXT("string"),
            NUMERIC("int"),
            MULTI_LINE_TEXT("text"),
            SPINNER("enum"),
            TEXT_FIELD("textfield"),
            DATETIME("datetime"),
            IMAGE("embeddedphoto"),
            YESNO("yesno")
        }

        /**
         * Sits beside ViewType, not inside it, so currency is not one of the eight ViewType
         * values.
         */
        const val SUB_TYPE_CURRENCY = "currency"
    }

    object HuaweiDevice {
        const val HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID"
    }
}
