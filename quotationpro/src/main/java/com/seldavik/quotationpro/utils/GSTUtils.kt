package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity

import java.util.regex.Pattern

object GSTUtils {
    /**
     * Checks if the customer state code is required, based on business GST settings.
     *
     * @param customerDetail The customer entity to check.
     * @return True if the state code is required, false otherwise.
     */
    fun isCustomerStateCodeRequired(customerDetail: CustomerEntity?): Boolean =
        // gst condition applied and the customer stateCode is null or empty return true else false
        when (isCustomerGSTConditionApplied()) {
            // Returns true when the customer is null, or when its stateCode is null or empty.
            // Returns false only for a non-empty code.
            true -> customerDetail?.let {stateCode->
                stateCode.stateCode?.let { it.isEmpty() } ?: true} ?: true
            else -> false
        }

    /**
     * Checks if the customer state code is required based on the given state code string.
     *
     * @param customerStateCode The customer's state code.
     * @return True if the state code is required, false otherwise.
     */
    fun isCustomerStateCodeRequired(customerStateCode: String?): Boolean =
        // gst condition applied and the customer stateCode is null or empty return true else false
        when (isCustomerGSTConditionApplied()) {
            // A null or empty code counts as missing only while the GST condition applies.
            true -> customerStateCode.isNullOrEmpty()
            else -> false
        }


    /**
     * Applies only when the region code is "IN" (ignoring case) and the tax number is non-empty.
     * The tax number must also pass CommonUtils.isValidGSTNo.
     */
    private fun isCustomerGSTConditionApplied() =
        // business region code is IN (country code of india) and the business tax number (TIN) is a valid GST No
        when ((App.businessSettings.business?.regionCode?.lowercase() == "IN".lowercase()) && !App.businessSettings.business?.taxNumber.isNullOrEmpty()) {
            true -> CommonUtils.isValidGSTNo(App.businessSettings.business?.taxNumber)
            else -> false
        }

    /**
     * Checks if a GST number is required for the authenticated user, based on business region and settings.
     *
     * @return True if a GST number is required, false otherwise.
     */
    fun isGSTNumberRequiredForAuthUser(): Boolean =
        // business regionCode equals the country code of india
        if ((App.businessSettings.business?.regionCode?.lowercase()) == "IN".lowercase()) {
            // tax number is null or empty then return true
            App.businessSettings.business?.taxNumber.isNullOrEmpty()
        } else false

    /**
     * Validates a GST number against the standard GST pattern.
     *
     * @param gstNumber The GST number to validate.
     * @return True if the GST number is valid, false otherwise.
     */
    fun isValidGSTNo(gstNumber: String?): Boolean {
        // Expects exactly 15 characters: 2 digits, 5 of 1-9/A-Z, 4 digits, a letter, one of
        // 1-9/A-Z, a letter, then a digit or letter. The pattern is compiled again on every call.
        val gstPattern = Pattern.compile("[0-9]{2}[1-9A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}[A-Z]{1}[0-9A-Z]{1}")
        return if (gstNumber == null) {
            false
        } else {
            // Trimming and uppercasing let padded or lowercase input pass. For example, "
            // 22aaaaa0000a1z5 " matches. matches() requires the whole string to fit the pattern.
            gstPattern.matcher(gstNumber.trim().uppercase()).matches()
        }
    }

}
