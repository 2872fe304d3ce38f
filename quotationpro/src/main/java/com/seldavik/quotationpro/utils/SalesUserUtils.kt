/*
 * Answers permission and display questions for the current user from App.businessSettings. Each
 * lookup reads one keyed setting, parses its value as an integer and treats only 1 as true. A
 * missing map, missing key, null value or non-integer text falls back to the matching constant in
 * SalesUserSettingDefaults. As a result, access to the document types defaults to allowed, while
 * creating products or terms and the category and sales-person options default to off. Values are
 * read on every call, with nothing cached.
 */
package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App

object SalesUserUtils {
    /**
     * For example, a value of "1" gives true, "0" or "2" gives false, and "yes" gives the default
     * true.
     */
    fun isCanAccessQuotation(): Boolean =
        App.businessSettings.salesUserSettings?.get("canAccessQuotation")?.value?.toIntOrNull()
            ?.let { it == 1 } ?: SalesUserSettingDefaults.DEFAULT_CAN_ACCESS_QUOTATION

    fun isCanAccessInvoice(): Boolean =
        App.businessSettings.salesUserSettings?.get("canAccessInvoice")?.value?.toIntOrNull()
            ?.let { it == 1 } ?: SalesUserSettingDefaults.DEFAULT_CAN_ACCESS_INVOICE

    fun isCanAccessPO(): Boolean =
        App.businessSettings.salesUserSettings?.get("canAccessPo")?.value?.toIntOrNull()
            ?.let { it == 1 } ?: SalesUserSettingDefaults.DEFAULT_CAN_ACCESS_PO

    fun isCanAccessPI(): Boolean =
        App.businessSettings.salesUserSettings?.get("canAccessPi")?.value?.toIntOrNull()
            ?.let { it == 1 } ?: SalesUserSettingDefaults.DEFAULT_CAN_ACCESS_PI

    fun isCanAccessDeliveryNote(): Boolean =
        App.businessSettings.salesUserSettings?.get("canAccessDeliveryNote")?.value?.toIntOrNull()
            ?.let { it == 1 }
            ?: SalesUserSettingDefaults.DEFAULT_CAN_ACCESS_DELIVERY_NOTE

    fun isCanAccessReceipt(): Boolean =
        App.businessSettings.salesUserSettings?.get("canAccessReceipt")?.value?.toIntOrNull()
            ?.let { it == 1 }
            ?: SalesUserSettingDefaults.DEFAULT_CAN_ACCESS_RECEIPT

    /**
     * Here the default is off, so a non-integer value blocks creation, while the same value grants
     * access in the access checks above.
     */
    fun shouldAllowCreateProduct(): Boolean =
        App.businessSettings.salesUserSettings?.get("shouldAllowCreateProduct")?.value?.toIntOrNull()
            ?.let { it == 1 }
            ?: SalesUserSettingDefaults.DEFAULT_SHOULD_ALLOW_CREATE_PRODUCT

    fun shouldAllowCreateTerms(): Boolean =
        App.businessSettings.salesUserSettings?.get("shouldAllowCreateTerms")?.value?.toIntOrNull()
            ?.let { it == 1 } ?: SalesUserSettingDefaults.DEFAULT_SHOULD_ALLOW_CREATE_TERMS

    fun shouldDisplayOtherCustomers(): Boolean =
        App.businessSettings.salesUserSettings?.get("shouldDisplayOtherCustomers")?.value?.toIntOrNull()
            ?.let { it == 1 }
            ?: SalesUserSettingDefaults.DEFAULT_SHOULD_DISPLAY_OTHER_CUSTOMERS

    /**
     * Unlike the functions above, this one reads multiUserSettings rather than salesUserSettings.
     */
    fun shouldAllowProductCategory(): Boolean =
        App.businessSettings.multiUserSettings?.get("shouldAllowProductCategory")?.value?.toIntOrNull()
            ?.let { it == 1 }
            ?: SalesUserSettingDefaults.DEFAULT_SHOULD_ALLOW_PRODUCT_CATEGORY

    // Read from the quotation settings, not the sales user settings
    fun shouldDisplaySalesUserInfoOnDocument(): Boolean =
        App.businessSettings.quotationSettings?.get("isDisplaySalesPerson")?.value?.toIntOrNull()
            ?.let { it == 1 }
            ?: SalesUserSettingDefaults.DEFAULT_SHOULD_DISPLAY_SALES_USER_INFO_ON_DOCUMENT

    /**
     * Fallbacks apply only when a setting is absent or not an integer. An explicit 0 still
     * overrides a true default.
     */
    class SalesUserSettingDefaults {
        companion object {
            const val DEFAULT_CAN_ACCESS_QUOTATION = true
            const val DEFAULT_CAN_ACCESS_INVOICE = true
            const val DEFAULT_CAN_ACCESS_PO = true
            const val DEFAULT_CAN_ACCESS_PI = true
            const val DEFAULT_CAN_ACCESS_DELIVERY_NOTE = true
            const val DEFAULT_CAN_ACCESS_RECEIPT = true
            const val DEFAULT_SHOULD_ALLOW_CREATE_PRODUCT = false
            const val DEFAULT_SHOULD_ALLOW_CREATE_TERMS = false
            const val DEFAULT_SHOULD_DISPLAY_OTHER_CUSTOMERS = true
            const val DEFAULT_SHOULD_ALLOW_PRODUCT_CATEGORY = false
            const val DEFAULT_SHOULD_DISPLAY_SALES_USER_INFO_ON_DOCUMENT = false
        }
    }
}
