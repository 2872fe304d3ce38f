/*
 * Each instance owns one BillingClient and starts connecting in its constructor, so a listener set
 * through the chained setters afterwards hears only setup callbacks that arrive after it is
 * assigned. Purchases start in launchFlow. It checks that the client is ready, finds the product
 * details in a local cache or queries Play for them, lets the caller's lambda choose an offer,
 * attaches the logged user's id and opens the Play sheet. Play sends the outcome to
 * purchasesUpdatedListener, which passes each purchase to handlePurchase for a signature check and
 * acknowledgement. release ends the connection and cancels the coroutine scope, after which
 * launchFlow reports CLIENT_DISCONNECTED.
 */
package com.seldavik.quotationpro.ui.subscription.in_app_billing_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.seldavik.quotationpro.ui.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Google Play Billing for the plan screens: connects the billing client, loads product details,
 * launches subscription, in-app and upgrade flows, and checks and acknowledges the purchases.
 * The plan itself is granted by the server after it validates the purchase.
 */
class BillingHelper(private val context: Context) {

    companion object {
        var obfuscatedAccountId: String? = null
    }

    /**
     * SupervisorJob stops one failed coroutine from cancelling the others, and Dispatchers.Main
     * runs all work launched here, including the cache updates, on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * These ids are treated as one-time (INAPP) products. getAllProductPrices queries them, and
     * handlePurchase uses them to tell one-time purchases from subscriptions.
     */
    private var inAppKeys: List<String> = emptyList()
    private var enableLog = false
    private var billingClientListener: BillingClientListener? = null
    private var billingEventListener: BillingEventListener? = null
    /**
     * Product details cached by queryProducts, replaced per productId, so that launchFlow can skip
     * a query for products it has already seen.
     */
    private val productDetailsList = mutableListOf<ProductDetails>()

    /**
     * This receives the result of every flow opened by launchBillingFlow. On OK the listener first
     * gets the whole list, then one coroutine handles the purchases in order. An OK result with a
     * null list is ignored.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    billingEventListener?.onProductsPurchased(purchases)
                    scope.launch { purchases.forEach { handlePurchase(it) } }
                }
            }
            // Each known failure code maps to its own ErrorType, and every other code falls
            // through to the generic ERROR.
            BillingClient.BillingResponseCode.USER_CANCELED -> billingEventListener?.onBillingError(ErrorType.USER_CANCELED, billingResult)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> billingEventListener?.onBillingError(ErrorType.ITEM_ALREADY_OWNED, billingResult)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> billingEventListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED, billingResult)
            else -> billingEventListener?.onBillingError(ErrorType.ERROR, billingResult)
        }
    }

    /**
     * The billing library's builder requires enablePendingPurchases. Pending purchases then reach
     * handlePurchase, which only warns about them.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    init {
        // The connection is never retried here. After a failed setup or a disconnect, isReady
        // stays false, and launchFlow reports an error instead of opening a flow.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log("Billing client connected")
                    billingClientListener?.onClientReady()
                    // Active purchases are fetched only after a successful setup, on the
                    // main-thread scope.
                    scope.launch { fetchActivePurchasesAfterSetup() }
                } else {
                    Log("Billing client setup failed: ${billingResult.debugMessage}")
                    billingClientListener?.onClientInitError()
                }
            }

            override fun onBillingServiceDisconnected() {
                Log("Billing service disconnected")
                // Unlike the calls in purchasesUpdatedListener, this error carries no
                // BillingResult.
                billingEventListener?.onBillingError(ErrorType.SERVICE_DISCONNECTED)
            }
        })
    }

    /**
     * The setters return this so that they can be chained after the constructor. The keys must be
     * set before getAllProductPrices or handlePurchase for those to see them.
     */
    fun setInAppKeys(keys: List<String>): BillingHelper {
        inAppKeys = keys
        return this
    }

    fun enableLogging(enable: Boolean): BillingHelper {
        enableLog = enable
        return this
    }

    fun setBillingClientListener(listener: BillingClientListener): BillingHelper {
        billingClientListener = listener
        return this
    }

    fun setBillingEventListener(listener: BillingEventListener): BillingHelper {
        billingEventListener = listener
        return this
    }

    /**
     * isReady is checked first, so a disconnected client returns false without asking for the
     * feature.
     */
    fun areSubscriptionsSupported(): Boolean =
        billingClient.isReady && billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK

    /**
     * With no keys set, nothing is queried. Results go only into the cache, and no listener is
     * told about them.
     */
    fun getAllProductPrices() {
        if (inAppKeys.isEmpty()) return
        scope.launch { queryProducts(inAppKeys, BillingClient.ProductType.INAPP) }
    }

    /**
     * A null offerId takes the first offer Play lists for the product, and a given id takes the
     * matching offer. If no offer matches, launchFlow reports PRODUCT_NOT_EXIST.
     */
    fun subscribe(activity: Activity, productId: String, offerId: String?, sessionManager: SessionManager) {
        launchFlow(activity, productId, BillingClient.ProductType.SUBS, sessionManager) { details, builder ->
            val offer = details.subscriptionOfferDetails?.firstOrNull { offerId == null || it.offerId == offerId }
                ?: return@launchFlow false
            builder.setProductDetailsParamsList(listOf(productParams(details, offer.offerToken)))
            true
        }
    }

    /**
     * One-time products are sent without an offer token, so productParams leaves it unset.
     */
    fun buyInApp(activity: Activity, productId: String, isPersonalizedOffer: Boolean, sessionManager: SessionManager) {
        launchFlow(activity, productId, BillingClient.ProductType.INAPP, sessionManager) { details, builder ->
            builder.setProductDetailsParamsList(listOf(productParams(details, null)))
                .setIsOfferPersonalized(isPersonalizedOffer)
            true
        }
    }

    /**
     * Here an empty updateOfferId, not null, means the first offer. oldPurchaseToken names the
     * subscription being replaced, and replacementMode is passed to Play unchecked.
     */
    fun upgradeOrDowngradeSubscription(
        activity: Activity,
        updateProductId: String,
        updateOfferId: String,
        replacementMode: Int,
        oldPurchaseToken: String,
        sessionManager: SessionManager
    ) {
        launchFlow(activity, updateProductId, BillingClient.ProductType.SUBS, sessionManager) { details, builder ->
            val offer = details.subscriptionOfferDetails?.firstOrNull { updateOfferId.isEmpty() || it.offerId == updateOfferId }
                ?: return@launchFlow false
            builder.setProductDetailsParamsList(listOf(productParams(details, offer.offerToken)))
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(oldPurchaseToken)
                        .setSubscriptionReplacementMode(replacementMode)
                        .build()
                )
            true
        }
    }

    /**
     * Play cancels subscriptions only from its own subscription centre, so this opens it there.
     */
    fun unsubscribe(activity: Activity, productId: String) {
        val url = "https://play.google.com/store/account/subscriptions?sku=$productId&package=${activity.packageName}"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun release() {
        billingClient.endConnection()
        scope.cancel()
    }

    /**
     * Output is silent unless enableLogging(true) was called. Messages are written at debug level
     * under the BillingHelper tag.
     */
    internal fun Log(message: String) {
        if (enableLog) android.util.Log.d("BillingHelper", message)
    }

    /**
     * A null token leaves the offer token unset, which is how one-time products are sent.
     */
    private fun productParams(details: ProductDetails, offerToken: String?): BillingFlowParams.ProductDetailsParams {
        val builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        offerToken?.let { builder.setOfferToken(it) }
        return builder.build()
    }

    private fun launchFlow(
        activity: Activity,
        productId: String,
        productType: String,
        sessionManager: SessionManager,
        configure: (ProductDetails, BillingFlowParams.Builder) -> Boolean
    ) {
        // This fails at once, without launching a coroutine. CLOSED means the connection was
        // ended, for example by release, and is reported as CLIENT_DISCONNECTED. Any other unready
        // state, such as still connecting, is reported as CLIENT_NOT_READY.
        if (!billingClient.isReady) {
            val error = if (billingClient.connectionState == BillingClient.ConnectionState.CLOSED) ErrorType.CLIENT_DISCONNECTED else ErrorType.CLIENT_NOT_READY
            billingEventListener?.onBillingError(error)
            return
        }
        scope.launch {
            // The cache is checked first. A miss costs one query for just this id, and that query
            // also adds the product to the cache for later calls.
            val details = productDetailsList.firstOrNull { it.productId == productId }
                ?: queryProducts(listOf(productId), productType).firstOrNull { it.productId == productId }
            val builder = BillingFlowParams.newBuilder()
            // A missing product and a configure lambda that returns false because no offer matched
            // both end as PRODUCT_NOT_EXIST.
            if (details == null || !configure(details, builder)) {
                billingEventListener?.onBillingError(ErrorType.PRODUCT_NOT_EXIST)
                return@launch
            }
            // The logged user's id, if there is one, is attached as the account id. With no user,
            // the flow opens without one.
            sessionManager.getLoggedUser()?.userId?.let { builder.setObfuscatedAccountId(it.toString()) }
            val result = billingClient.launchBillingFlow(activity, builder.build())
            // OK here means only that the Play sheet opened. The outcome of the purchase arrives
            // later through purchasesUpdatedListener.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                billingEventListener?.onBillingError(ErrorType.ERROR, result)
            }
        }
    }

    /**
     * All the ids go in one request, and they must share a single product type.
     */
    private suspend fun queryProducts(productIds: List<String>, productType: String): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
        ).build()
        val result = billingClient.queryProductDetails(params)
        // A null list counts as empty. The cache is then left unchanged and callers see no
        // product.
        val list = result.productDetailsList.orEmpty()
        Log("Fetched product details: $list")
        // Entries are replaced by id. For example, if the cache holds A and B and the query
        // returns a new B, B is removed first and the cache ends as A plus the new B.
        productDetailsList.removeAll { details -> list.any { it.productId == details.productId } }
        productDetailsList.addAll(list)
        return list
    }

    /**
     * Subscriptions are queried first and one-time purchases second. Each list is passed to its
     * own processing step once its query returns.
     */
    internal suspend fun fetchActivePurchases() {
        val subs = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        processActiveSubsPurchases(subs.purchasesList)
        val inApp = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        )
        processActiveInAppPurchases(inApp.purchasesList)
    }

    /**
     * A pending purchase only raises a warning and is not acknowledged.
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            billingEventListener?.onBillingError(ErrorType.ACKNOWLEDGE_WARNING)
            return
        }
        // Purchases in any other non-purchased state, and purchases already acknowledged, end here
        // silently, so repeat calls for an acknowledged purchase do nothing.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) return
        if (!Security.verifyPurchase(purchase.originalJson, purchase.signature)) {
            billingEventListener?.onBillingError(ErrorType.SIGNATURE_VALIDATE_ERROR)
            return
        }
        // Every purchase that gets this far is acknowledged before the branch below, so
        // subscriptions and one-time products differ only in how the result is reported.
        val billingResult = billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )
        // A purchase counts as one-time if any of its products is in inAppKeys. For example, with
        // keys [lifetime], a purchase of [lifetime] takes this path and any other purchase is
        // treated as a subscription.
        if (purchase.products.any { it in inAppKeys }) {
            handleNonConsumablePurchase(purchase, billingResult)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingEventListener?.onSubscriptionAcknowledged(purchase)
        } else {
            billingEventListener?.onBillingError(ErrorType.ACKNOWLEDGE_ERROR, billingResult)
        }
    }

    /**
     * This reports the acknowledgement outcome for a one-time purchase. OK becomes
     * onPurchaseAcknowledged, and any other code becomes ACKNOWLEDGE_ERROR together with the
     * result.
     */
    internal fun handleNonConsumableProduct(purchase: Purchase, billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingEventListener?.onPurchaseAcknowledged(purchase)
        } else {
            billingEventListener?.onBillingError(ErrorType.ACKNOWLEDGE_ERROR, billingResult)
        }
    }
}
