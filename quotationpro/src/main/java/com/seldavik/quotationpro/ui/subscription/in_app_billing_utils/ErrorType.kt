/*
 * Plain constants with no fields or methods, so a value carries only its name and ordinal for
 * listeners to branch on.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

/**
 * Failures that BillingHelper reports through BillingEventListener.onBillingError.
 */
enum class ErrorType {
    CLIENT_NOT_READY,
    CLIENT_DISCONNECTED,
    SERVICE_DISCONNECTED,
    PRODUCT_NOT_EXIST,
    BILLING_UNAVAILABLE,
    USER_CANCELED,
    ITEM_ALREADY_OWNED,
    SIGNATURE_VALIDATE_ERROR,
    ACKNOWLEDGE_ERROR,
    ACKNOWLEDGE_WARNING,
    ERROR
}
