/*
 * Reports which app variant the build is, using getters with fixed results: isQuotationMakerApp is
 * true because isQuotationMakerPro returns true, and isEstimateMakerApp is false.
 */
package com.seldavik.quotationpro.utils

object BuildFlavorUtils {

    private object BuildFlavors {
        const val QUOTATION_MAKER_PRO = "QuotationMakerPro"
        const val QUOTATION_MAKER_PRO_DEV = "QuotationMakerProDev"
        const val ESTIMATE_MAKER = "EstimateMaker"
    }

    val isQuotationMakerApp: Boolean
        get() {
            return isQuotationMakerProDev || isQuotationMakerPro
        }

    val isEstimateMakerApp: Boolean
        get() {
            return false
        }

    private val isQuotationMakerPro: Boolean
        get() {
            return true
        }

    private val isQuotationMakerProDev: Boolean
        get() {
            return false
        }
}
