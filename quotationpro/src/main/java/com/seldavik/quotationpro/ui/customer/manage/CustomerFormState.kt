/*
 * Carries a customer form's validation outcome: per field, a nullable error message and a validity
 * flag, plus overall isDataValid and showError flags.
 */
package com.seldavik.quotationpro.ui.customer.manage

/**
 * Every property is a mutable var defaulting to null or false, so a new instance shows no messages
 * yet marks nothing valid.
 */
data class CustomerFormState(
    var nameError: String? = null,
    var companyNameError: String? = null,
    var emailError: String? = null,
    var phoneNoError: String? = null,
    var address1Error: String? = null,
    var address2Error: String? = null,
    var address3Error: String? = null,
    var taxNumberError: String? = null,
    var stateCodeError: String? = null,

    var isNameFieldValid: Boolean = false,
    var isCompanyNameFieldValid: Boolean = false,
    var isEmailFieldValid: Boolean = false,
    var isPhoneFieldValid: Boolean = false,
    var isAddress1FieldValid: Boolean = false,
    var isAddress2FieldValid: Boolean = false,
    var isAddress3FieldValid: Boolean = false,
    var isTaxNumberValid: Boolean = false,
    var isStateCodeValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
