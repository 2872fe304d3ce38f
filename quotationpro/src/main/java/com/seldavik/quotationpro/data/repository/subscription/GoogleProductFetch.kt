/*
 * Connects a Play Billing client, queries subscription and one-time product details, and turns
 * them into flat price records. Collecting the flow from fetchAllProducts (or the older variant)
 * suspends until connection setup reports back, then queries subscription details and then in-app
 * details in turn, and emits one combined list. getAllProductPrices then maps those details to
 * ProductPriceInfo entries: one per in-app product and one per subscription offer. A single
 * billing client field is created per instance and reused by every collection.
 */
package com.seldavik.quotationpro.data.repository.subscription

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GoogleProductFetch(private val context: Context) {

    /**
     * Purchase updates passed to this listener are not acted on here; the client is used for
     * connecting and for product detail queries.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult, list ->

        }
       .build()

    /**
     * Runs the same connect-then-query steps as fetchAllProducts, but without logging or a
     * dispatcher switch. It therefore runs on the collector's context, and any exception reaches
     * the collector unchanged.
     */
    suspend fun fetchAllProductsOld(
        subKeys: List<String>,
        inAppKeys: List<String>
    ): Flow<List<ProductDetails>> = flow {
        connectToBillingService()
        val subsProducts = fetchProducts(subKeys, BillingClient.ProductType.SUBS)
        val inAppProducts = fetchProducts(inAppKeys, BillingClient.ProductType.INAPP)
        emit(subsProducts + inAppProducts)
    }


    /**
     * Nothing runs until the flow is collected. A failure is logged twice, once by the inner catch
     * and once by the catch operator, and is then rethrown. flowOn moves the upstream work to the
     * IO dispatcher. Subscriptions are queried first, so with subKeys ["a"] and inAppKeys ["b"]
     * the single emitted list is [a, b] when both are found.
     */
    suspend fun fetchAllProducts(
        subKeys: List<String>,
        inAppKeys: List<String>
    ): Flow<List<ProductDetails>> {
        return flow {
            try {
                connectToBillingService()
                val subsProducts = fetchProducts(subKeys, BillingClient.ProductType.SUBS)
                val inAppProducts = fetchProducts(inAppKeys, BillingClient.ProductType.INAPP)
                emit(subsProducts + inAppProducts)
            } catch (e: Exception) {
                Log.e("GoogleProductFetch", "Failed to fetch products: ${e.message}")
                throw e // Let the caller handle it
            }
        }.catch { e ->
            Log.e("GoogleProductFetch", "Exception in fetchAllProducts: ${e.message}")
            throw e
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Suspends until the setup callback fires. An OK response code resumes normally; any other
     * code resumes with an exception that carries the debug message.
     */
    private suspend fun connectToBillingService(): Unit = suspendCancellableCoroutine { continuation ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("BillingHelper", "Connected to Google Play")
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(Exception("Failed to connect to Google Play: ${billingResult.debugMessage}"))
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("BillingHelper", "Disconnected from Google Play")
                // A disconnect after a finished setup must not resume the continuation a second time
                if (continuation.isActive) {
                    continuation.resumeWithException(Exception("Disconnected from Google Play"))
                }
            }
        })
    }

    /**
     * Every key is wrapped as a query product of the same type, and all of them are sent in one
     * async query. The callback resumes the coroutine with the returned list on OK, or with an
     * exception otherwise.
     */
    private suspend fun fetchProducts(
        productKeys: List<String>,
        productType: String
    ): List<ProductDetails> = suspendCancellableCoroutine { continuation ->
        val productList = productKeys.map { productKey ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productKey)
                .setProductType(productType)
                .build()
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                Log.d("BillingHelper", "Fetched product details: $productDetailsList")
                continuation.resume(productDetailsList)
            } else {
                continuation.resumeWithException(Exception("Failed to fetch products: ${billingResult.debugMessage}"))
            }
        }
    }


    /**
     * A subscription with two offer entries, such as a base plan and a promotional offer, yields
     * two records that share title and productId. An in-app product yields exactly one record,
     * with empty plan and offer keys.
     */
    fun getAllProductPrices(allProduct: List<ProductDetails>): List<ProductPriceInfo> {
        val allPrices = mutableListOf<ProductPriceInfo>()
        allProduct.forEach { productDetails ->
            if (productDetails.productType == BillingClient.ProductType.INAPP) {
                // For INAPP products
                val productPriceInfo = ProductPriceInfo().apply {
                    title = productDetails.title
                    type = productDetails.productType
                    subsKey = productDetails.productId
                    productBasePlanKey = ""
                    productOfferKey = ""
                    // If there is no one-time offer, the price falls back to 0 micros, which gives
                    // 0.0.
                    price = microsToDollars(productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L)
                    formattedPrice = productDetails.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                    priceCurrencyCode = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode.toString()
                    // In-app entries carry this fixed marker instead of a billing period.
                    duration = "lifeTime"
                    productCompleteInfo = productDetails
                }
                allPrices.add(productPriceInfo)
            } else {
                // For SUBS products
                productDetails.subscriptionOfferDetails?.forEach { detail ->
                    val productPriceInfo = ProductPriceInfo().apply {
                        title = productDetails.title
                        type = productDetails.productType
                        subsKey = productDetails.productId
                        productBasePlanKey = detail.basePlanId
                        productOfferKey = detail.offerId.toString()
                        // Only the first pricing phase is read. For an offer that starts with an
                        // introductory phase, the price, currency and period describe that phase
                        // rather than the later recurring one.
                        price = microsToDollars(detail.pricingPhases.pricingPhaseList.first().priceAmountMicros)
                        formattedPrice = detail.pricingPhases.pricingPhaseList.first().formattedPrice
                        priceCurrencyCode = detail.pricingPhases.pricingPhaseList.first().priceCurrencyCode
                        duration = detail.pricingPhases.pricingPhaseList.first().billingPeriod
                        productCompleteInfo = productDetails
                    }
                    allPrices.add(productPriceInfo)
                }
            }
        }
        return allPrices
    }


    /**
     * Divides by a Double so the fraction is kept: 4_990_000 micros gives 4.99.
     */
    fun microsToDollars(priceAmountMicros: Long): Double {
        return priceAmountMicros / 1_000_000.0
    }

}
