/*
 * Chooses the header, subheader and allow-button text for a document permission dialog from a plan
 * feature key. Each of the six known keys maps to its own three string resources, resolved through
 * the supplied context on every call. Any other key gets the generic default set. Callers receive
 * the Triple in the order header, subheader, button text.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import com.seldavik.quotationpro.R

/**
 * Utility class for getting permission dialog strings based on plan features
 */
object DocumentPermissionUtils {
    
    /**
     * Get permission dialog strings based on plan feature type
     * 
     * @param context Context used to resolve the strings
     * @param planFeature The plan feature type (e.g., "quotation", "invoice", "delivery-note")
     * @return Triple of (header, subheader, buttonText) strings
     */
    fun getPermissionStrings(context: Context, planFeature: String): Triple<String, String, String> {
        // Matching is exact and case-sensitive against the hyphenated keys, so "Invoice",
        // "delivery_note" or an empty string all land in the default branch instead of failing. A
        // new document type needs its own branch here plus its three string resources. Without
        // them it quietly shows the default wording.
        return when (planFeature) {
            "quotation" -> Triple(
                context.getString(R.string.quotation_detail_permission_header),
                context.getString(R.string.quotation_detail_permission_sub_header),
                context.getString(R.string.quotation_detail_permission_button_allow)
            )
            "delivery-note" -> Triple(
                context.getString(R.string.delivery_note_detail_permission_header),
                context.getString(R.string.delivery_note_detail_permission_sub_header),
                context.getString(R.string.delivery_note_detail_permission_button_allow)
            )
            "purchase-order" -> Triple(
                context.getString(R.string.purchase_order_detail_permission_header),
                context.getString(R.string.purchase_order_detail_permission_sub_header),
                context.getString(R.string.purchase_order_detail_permission_button_allow)
            )
            "proforma-invoice" -> Triple(
                context.getString(R.string.proforma_invoice_detail_permission_header),
                context.getString(R.string.proforma_invoice_detail_permission_sub_header),
                context.getString(R.string.proforma_invoice_detail_permission_button_allow)
            )
            "receipt" -> Triple(
                context.getString(R.string.receipt_detail_permission_header),
                context.getString(R.string.receipt_detail_permission_sub_header),
                context.getString(R.string.receipt_detail_permission_button_allow)
            )
            "invoice" -> Triple(
                context.getString(R.string.invoice_detail_permission_header),
                context.getString(R.string.invoice_detail_permission_sub_header),
                context.getString(R.string.invoice_detail_permission_button_allow)
            )
            else -> {
                // Default/fallback permission strings
                Triple(
                    context.getString(R.string.default_permission_header),
                    context.getString(R.string.default_permission_sub_header),
                    context.getString(R.string.default_permission_button_allow)
                )
            }
        }
    }
    
}
