/*
 * Watches three view-model streams (a preview bitmap, and the results of updating and of removing
 * images) and switches the progress bar, preview image and snackbars as each resource moves
 * through its status. It also builds a billing helper for the one in-app plan whose slug marks it
 * as the lifetime template plan. Prices are fetched once the billing client connects, and
 * acknowledged subscriptions are passed to the subscription view model for validation. The plan
 * adapter starts empty, with click handlers that open a detail sheet or start a subscription.
 * planList must be assigned before initGoogleBilling runs, because that method reads it at once.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.util.Log
import coil.load
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.subscription.PlanListAdapter
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingClientListener
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingEventListener
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.ErrorType
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity is also the Razorpay payment-result and external-wallet listener, so those
 * callbacks arrive on this class.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity : BaseActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener, ExternalWalletListener {

    /**
     * Null until setupRecyclerView creates it.
     */
    private var planListAdapter: PlanListAdapter? = null
    /**
     * Null until initGoogleBilling assigns it, which is why every call on it uses a safe call.
     */
    private var billingHelper: BillingHelper? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * initGoogleBilling filters it on its first line.
     */
    private lateinit var planList: List<SubscriptionPlanWithPricing>
    private val TAG = HeaderFooterSettingsActivity::class.java.simpleName
    /**
     * Only a timeout dismissal, where the snackbar runs its full duration, leaves the screen; a
     * swipe, action or programmatic dismiss keeps the user here.
     */
    private val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            Log.d(
                "SnackbarCallback",
                "Snackbar dismissed. Event: ${transientBottomBar?.isShown}, Duration: ${transientBottomBar?.duration}"
            )
            if (event == DISMISS_EVENT_TIMEOUT) navigateToBack()
        }
    }
    /**
     * Holds the latest acknowledged subscription purchase, stored just before it is sent for
     * validation.
     */
    private var googleSubscriptionPurchase: Purchase? = null

    /**
     * Each observer uses the activity as lifecycle owner, and each IDLE status is ignored.
     */
    private fun subscribeObserver() {
        getViewModel().previewBitmap.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.previewProgressBar.visible()
                    binding.imgPreview.invisible()
                }

                Status.SUCCESS -> {
                    binding.previewProgressBar.gone()
                    binding.imgPreview.visible()
                    // Coil loads the bitmap from resource.data into the preview view.
                    binding.imgPreview.load(resource.data)
                }

                Status.ERROR -> {
                    binding.previewProgressBar.gone()
                    binding.imgPreview.invisible()
                    // Falls back to a fixed text when the resource carries no message.
                    showErrorMessage(
                        message = resource.message ?: "Failed to load preview",
                        isBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                Status.IDLE -> {}
            }
        }

        getViewModel().updateImageResult.observe(this) { resource ->
            when (resource.status) {
                // Loading, success and error all call the same loader update, so what the loader
                // shows is decided inside updateFooterButtonProgressLoader, not by the status
                // here.
                Status.LOADING -> updateFooterButtonProgressLoader()

                Status.SUCCESS -> {
                    updateFooterButtonProgressLoader()
                    // A null payload skips the message; the loader has already been updated above.
                    resource.data?.let { response ->
                        showSuccessMessage(
                            message = response.message,
                            isBottomMargin = true,
                            bottomMargin = 60f,
                            callback = callback
                        )
                    }
                }

                Status.ERROR -> {
                    updateFooterButtonProgressLoader()
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        isBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                Status.IDLE -> {}
            }
        }

        getViewModel().removeImageResult.observe(this) { resource ->
            when (resource.status) {
                // Removal shows no loading state on screen.
                Status.LOADING -> {}

                Status.SUCCESS -> {
                    // If response.data is null, no message appears at all; if business is null,
                    // the message still shows but the image views and preview are not refreshed.
                    resource.data?.let { response ->
                        response.data?.let { data ->
                            data.business?.let {
                                updateHeaderImageUI()
                                updateFooterImageUI()
                                // Asks for a new preview so the removal is visible; the result
                                // comes back through the previewBitmap observer above.
                                getViewModel().showPreview(this@HeaderFooterSettingsActivity)
                            }
                            showSuccessMessage(
                                message = resource.data.message,
                                isBottomMargin = true,
                                bottomMargin = 60f
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        isBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                Status.IDLE -> {}
            }
        }

    }

    /**
     * Example: plans with slugs Basic and PremiumTemplateLifetime, the latter with base id p1,
     * give ["p1"]; a matching plan with a null base id is dropped, so the list can be empty.
     */
    private fun initGoogleBilling() {
        // Only the lifetime premium template plan is sold as an in-app product
        val inAppKeys = planList.filter {
            it.subscriptionPlanEntity?.slug == "PremiumTemplateLifetime"
        }.mapNotNull {
            it.subscriptionPlanEntity?.googlePlanBaseId
        } as MutableList<String>
        Log.i(TAG, "inAppPlanIdList: ${inAppKeys.size}")

        // The helper is built with logging off; its in-app keys come from the filter above.
        billingHelper = BillingHelper(this@HeaderFooterSettingsActivity)
            .setInAppKeys(inAppKeys)
            .enableLogging(false)
            .setBillingClientListener(object : BillingClientListener {
                override fun onClientReady() {
                    Log.i(TAG, "Billing client onClientReady: ")
                    // Prices are requested only after the client reports ready, not at
                    // construction.
                    billingHelper?.getAllProductPrices()
                }

                // An init failure is only logged; the user sees no dialog.
                override fun onClientInitError() {
                    Log.i(TAG, "Billing client onClientInitError: ")
                }
            })

        // Attached after construction to the same helper instance.
        billingHelper?.setBillingEventListener(object : BillingEventListener {
            // Product purchase, acknowledgement and consume events do nothing here; only a
            // subscription acknowledgement acts.
            override fun onProductsPurchased(purchases: List<Purchase>) {}
            override fun onPurchaseAcknowledged(purchase: Purchase) {}
            override fun onPurchaseConsumed(purchase: Purchase) {}
            override fun onSubscriptionAcknowledged(purchase: Purchase) {
                googleSubscriptionPurchase = purchase
                getSubscriptionViewModel().validateGoogleSubscription(googleSubscription = purchase)
            }

            // Each handled type shows the same title with a body chosen by type; any other type
            // reaches the else branch and shows nothing.
            override fun onBillingError(error: ErrorType, billingResult: BillingResult?) {
                when (error) {
                    ErrorType.CLIENT_NOT_READY -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_client_not_ready_error)
                        )
                    }

                    ErrorType.CLIENT_DISCONNECTED -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_client_disconnected_error)
                        )
                    }

                    ErrorType.PRODUCT_NOT_EXIST -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_product_not_exists_error)
                        )
                    }

                    ErrorType.SIGNATURE_VALIDATE_ERROR -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_alert_signature_validate_error)
                        )
                    }

                    ErrorType.ACKNOWLEDGE_ERROR -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_alert_acknowledge_error)
                        )
                    }

                    ErrorType.ACKNOWLEDGE_WARNING -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_alert_acknowledge_warning)
                        )
                    }

                    ErrorType.ITEM_ALREADY_OWNED -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_alert_body_already_subscribed)
                        )
                    }

                    // Both of these types share the generic unexpected-error body.
                    ErrorType.ERROR, ErrorType.SERVICE_DISCONNECTED -> {
                        showGoogleSubscriptionAlertDialog(
                            getString(R.string.google_subscription_alert_title),
                            getString(R.string.google_subscription_unexpected_error)
                        )
                    }

                    else -> {}
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // Starts with an empty list, so no plans show until it is filled.
        planListAdapter =
            PlanListAdapter(this, ArrayList(), object : PlanListAdapter.ClickListener {
                override fun onItemClick(position: Int, plan: SubscriptionPlanWithPricing) {
                    // The detail sheet opens only when isLoading() is false, while the subscribe
                    // button below calls onClickSubscribeButton with no such check.
                    if (!isLoading()) showPlanDetailSheet(plan)
                }

                override fun onSubscribeButtonClick(
                    position: Int,
                    plan: SubscriptionPlanWithPricing,
                ) {
                   onClickSubscribeButton(plan)
                }

            })
    }




}
