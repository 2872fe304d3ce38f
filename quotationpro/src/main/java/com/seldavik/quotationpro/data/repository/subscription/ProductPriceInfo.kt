/*
 * Holds one subscription product's price and plan details in mutable fields with empty or zero
 * defaults, optionally keeping the full Play Billing ProductDetails.
 */
package com.seldavik.quotationpro.data.repository.subscription

import com.android.billingclient.api.ProductDetails

data class ProductPriceInfo(
    var subsKey: String = "",
    var productBasePlanKey: String = "",
    var productOfferKey: String = "",
    var title: String = "",
    var type: String = "",
    var duration: String = "",
    var price: Double = 0.00,
    var formattedPrice: String = "",
    var priceCurrencyCode: String = "",
    var productCompleteInfo: ProductDetails? = null
)
