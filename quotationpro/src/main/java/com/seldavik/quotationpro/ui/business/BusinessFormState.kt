/*
 * Holds the business form's per-field error messages and validity flags; all messages start null
 * and all flags start false.
 */
package com.seldavik.quotationpro.ui.business

/**
 * All fields are var, so they can be changed in place. Nothing here derives isDataValid or
 * showError from the per-field flags.
 */
data class BusinessFormState(

    var nameError: String? = null,
    var emailError: String? = null,
    var phoneNoError: String? = null,
    var taxNumberError: String? = null,
    var stateCodeError: String? = null,
    var businessCategoryError : String? = null,

    var isNameFieldValid: Boolean = false,
    var isEmailFieldValid: Boolean = false,
    var isPhoneFieldValid: Boolean = false,
    var isTaxNumberValid: Boolean = false,
    var isStateCodeValid: Boolean = false,
    var isBusinessCategoryValid: Boolean = false,
    var isDataValid: Boolean = false,
    var showError: Boolean = false
)
