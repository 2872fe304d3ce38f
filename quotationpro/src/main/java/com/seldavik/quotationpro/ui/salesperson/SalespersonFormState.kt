/*
 * Keeps per-field error messages and validity flags for the salesperson form. It also keeps an
 * overall isDataValid flag and a showError switch. Every flag starts false and every error starts
 * null, so a fresh state counts as invalid until something updates it. The properties are vars, so
 * one instance can be changed in place.
 */
package com.seldavik.quotationpro.ui.salesperson

/**
 * A null error means that field has no message to show.
 */
data class SalespersonFormState(
    var nameError:String? = null,
    var emailError:String? = null,
    var phoneNoError:String? = null,
    var address1Error:String? = null,
    var address2Error:String? = null,
    var isNameFieldValid:Boolean = false,
    var isEmailFieldValid:Boolean = false,
    var isPhoneFieldValid:Boolean = false,
    var isAddress1FieldValid:Boolean = false,
    var isAddress2FieldValid:Boolean = false,
    var isDataValid:Boolean = false,
    var showError:Boolean = false
) {
    /**
     * Lists all twelve properties in declaration order, unlike the shorter toString in
     * SalespersonFields.
     */
    override fun toString(): String {
        return "SalespersonFormState(" +
                "nameError=$nameError, " +
                "emailError=$emailError, " +
                "phoneNoError=$phoneNoError, " +
                "address1Error=$address1Error, " +
                "address2Error=$address2Error, " +
                "isNameFieldValid=$isNameFieldValid, " +
                "isEmailFieldValid=$isEmailFieldValid, " +
                "isPhoneFieldValid=$isPhoneFieldValid, " +
                "isAddress1FieldValid=$isAddress1FieldValid, " +
                "isAddress2FieldValid=$isAddress2FieldValid, " +
                "isDataValid=$isDataValid, " +
                "showError=$showError" +
                ")"
    }
}
