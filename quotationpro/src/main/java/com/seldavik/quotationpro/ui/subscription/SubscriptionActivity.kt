/*
 * Requests the user's active subscription first, then the cached plan list, marks which plans are
 * active and shows them in a list. Tapping a plan opens a detail sheet, and subscribing opens a
 * payment-options sheet. Every payment route ends in a ViewModel validation call, and all three
 * validation results go through handleValidation, which rebuilds the active-plan map, refreshes
 * the list and sets RESULT_OK when the returned user has subscriptions. Shared state is planList,
 * activatedPlanDetailMap, lastSubscription, authUser and generatedRazorpaySubscriptionId; the last
 * of these ties the Razorpay callbacks back to the id the server issued. Google billing is created
 * only after the first plan list arrives, because its in-app keys come from that list.
 */
package com.seldavik.quotationpro.ui.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySubscriptionBinding
import com.seldavik.quotationpro.databinding.DialogSheetPaymentOptionsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPlansInfoBinding
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingClientListener
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingEventListener
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.ErrorType
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.visible
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Plan list and purchase screen: base, add-on, multi-user and custom plans, bought through Google
 * Play, Stripe or Razorpay. Each payment is validated by the server before a plan counts as active.
 */
@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity<ActivitySubscriptionBinding>(), PaymentResultWithDataListener,
    ExternalWalletListener {

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, SubscriptionActivity::class.java)

        /**
         * Launching through the caller's launcher lets the caller receive the RESULT_OK that
         * handleValidation sets after a successful subscription.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context) {
            activityResult.launch(getStartIntent(context))
        }
    }

    /**
     * These strings must match what SubscriptionUtils.planType returns for the plan to be handled.
     */
    enum class PlanType(val type: String) {
        /**
         * onClickSubscribeButton compares only against BASE; a plan of any other type first
         * requires the user to be a pro user.
         */
        BASE("base"),
        MULTI_USER("multi-user"),
        ADDON("addon"),
        CUSTOM("custom")
    }

    /**
     * Of these values, onClickSubscribeButton checks only STRIPE: tapping an active Stripe plan
     * fetches the cancellation portal link instead of starting a payment.
     */
    enum class ProviderType(val provider: String) {
        DIRECT("direct"),
        GOOGLE("google"),
        STRIPE("stripe"),
        APPLE("apple"),
        RAZORPAY("razorpay")
    }

    private val TAG = SubscriptionActivity::class.java.simpleName
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private var planListAdapter: PlanListAdapter? = null
    private var planList: List<SubscriptionPlanWithPricing> = emptyList()
    /**
     * Active subscriptions keyed by planId. Entries without a planId are dropped, and when two
     * entries share a planId, associateBy keeps the later one.
     */
    private var activatedPlanDetailMap: Map<Long, ActiveSubscriptionEntity>? = null
    /**
     * Passed to the adapter together with the list; it is set only by the active-subscription
     * fetch, never by validation results.
     */
    private var lastSubscription: ActiveSubscriptionDetailResult.LastSubscription? = null
    /**
     * Keeps the last non-null user, from which Razorpay checkout prefills the name, email and
     * phone number.
     */
    private var authUser: AuthUserEntity? = null
    /**
     * Null until the first plan list arrives. While it is null, the payment sheet hides the Google
     * option and googlePlanPurchase launches no billing flow.
     */
    private var billingHelper: BillingHelper? = null
    private var paymentOptionsSheet: BaseBottomSheet? = null
    private var planDetailSheet: BaseBottomSheet? = null
    /**
     * Built in onCreate because it registers for an activity result, and that registration must
     * happen before the activity starts.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * Id returned by the server for the current Razorpay checkout. Both Razorpay callbacks
     * validate against it and do nothing while it is null.
     */
    private var generatedRazorpaySubscriptionId: String? = null

    override fun createBinding(): ActivitySubscriptionBinding = ActivitySubscriptionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.subscription_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        // Stripe is configured here only when a non-empty key is stored; a key delivered with a
        // payment intent later initializes it again.
        SubscriptionUtils.getStripePublishableKey()?.takeIf { it.isNotEmpty() }?.let {
            PaymentConfiguration.init(this, it)
        }
        Checkout.preload(applicationContext)
        planListAdapter = PlanListAdapter(this, emptyList(), object : PlanListAdapter.ClickListener {
            override fun onItemClick(position: Int, plan: SubscriptionPlanWithPricing) {
                showPlanDetailSheet(plan)
            }
            override fun onSubscribeButtonClick(position: Int, plan: SubscriptionPlanWithPricing) {
                onClickSubscribeButton(plan)
            }
        })
        binding.rvPlans.layoutManager = LinearLayoutManager(this)
        binding.rvPlans.adapter = planListAdapter
        // Retry restarts the whole chain: the active subscription first, then the plan list once
        // that fetch succeeds.
        binding.btnTryAgain.setOnClickListener { subscriptionViewModel.fetchActiveSubscriptionDetail() }
        subscribeObserver()
        subscriptionViewModel.fetchActiveSubscriptionDetail()
    }

    /**
     * Connects each ViewModel result to the screen. Requests follow a fixed order: active
     * subscription, then plan list, then Google billing setup. The payment flows report back
     * through the three validation observers at the end.
     */
    private fun subscribeObserver() {
        subscriptionViewModel.activeSubscriptionDetailResult.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading(true)
                Status.SUCCESS -> {
                    // A null payload still moves on to the plan list. A present result with a null
                    // user runs handleActivePlans(null), which empties the active-plan map.
                    it.data?.data?.let { result ->
                        handleActivePlans(result.user)
                        lastSubscription = result.lastSubscription
                    }
                    subscriptionViewModel.getPlanListCache()
                }
                Status.ERROR -> showError(it.message)
                else -> {}
            }
        }
        subscriptionViewModel.planListCacheResult.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading(true)
                // ERROR is grouped with SUCCESS because an error result can still carry a usable
                // list; the error view appears only when the data is null.
                Status.SUCCESS, Status.ERROR -> {
                    val plans = it.data
                    if (plans == null) {
                        showError(it.message)
                        return@observe
                    }
                    showLoading(false)
                    // The plans are filtered, sorted, then passed through planListSection, all in
                    // SubscriptionUtils; the resulting planList is what the adapter, the sheets
                    // and Google billing read.
                    planList = SubscriptionUtils.planListSection(
                        SubscriptionUtils.sortPlanList(SubscriptionUtils.filterPlans(plans.toMutableList()))
                    )
                    updatePlanList()
                    // Billing is created once, so later list refreshes do not update its in-app
                    // keys.
                    if (billingHelper == null) initGoogleBilling()
                }
                else -> {}
            }
        }
        subscriptionViewModel.stripePaymentIntentResult.observe(this) {
            when (it.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    // Nothing is presented when the client secret is missing. A publishable key
                    // sent with the intent replaces the one set in onCreate before the sheet
                    // opens.
                    it.data?.data?.let { intent ->
                        intent.paymentIntentClientSecret?.let { secret ->
                            intent.stripePublishableKey?.let { key -> PaymentConfiguration.init(this, key) }
                            paymentSheet?.presentWithPaymentIntent(
                                secret,
                                PaymentSheet.Configuration(getString(R.string.app_name), allowsDelayedPaymentMethods = true)
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(message = it.message, error = it.error)
                }
                else -> {}
            }
        }
        subscriptionViewModel.stripeCancelSubscriptionLinkResult.observe(this) {
            if (it.status == Status.SUCCESS) {
                // Only a non-empty portal link opens the web screen; an empty link does nothing,
                // and LOADING shows no progress for this request.
                it.data?.data?.customerPortalLink?.takeIf { link -> link.isNotEmpty() }?.let { link ->
                    startActivity(
                        WebViewActivity.getStartIntent(this, getString(R.string.web_screen_title_cancel_subscription), link)
                    )
                }
            } else if (it.status == Status.ERROR) {
                showErrorMessage(message = it.message, error = it.error)
            }
        }
        subscriptionViewModel.getRazorpaySubscriptionIdResult.observe(this) {
            when (it.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    // The id is stored before checkout opens, because onPaymentSuccess validates
                    // with this id rather than with the Razorpay payment id.
                    it.data?.data?.let { razorpay ->
                        razorpay.razorpaySubscriptionId?.let { id ->
                            generatedRazorpaySubscriptionId = id
                            startRazorpayPayment(id, razorpay.selectedPlan, razorpay.razorpayKeyId)
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(message = it.message, error = it.error)
                }
                else -> {}
            }
        }
        // All three validation results share handleValidation; the lambda defers reading the user
        // until the SUCCESS branch needs it.
        subscriptionViewModel.validateGooglePaymentResult.observe(this) {
            handleValidation(it.status, it.message, it.error) { it.data?.data?.user }
        }
        subscriptionViewModel.validateRazorpayPaymentResult.observe(this) {
            handleValidation(it.status, it.message, it.error) { it.data?.data?.user }
        }
        subscriptionViewModel.validateSubscriptionResult.observe(this) {
            handleValidation(it.status, it.message, it.error) { it.data?.data?.user }
        }
    }

    /**
     * On SUCCESS, the message and RESULT_OK appear only when the returned user has at least one
     * subscription. Either way, the active plans are rebuilt and the list is refreshed, so a null
     * user clears every active mark.
     */
    private fun handleValidation(
        status: Status,
        message: String?,
        error: com.seldavik.quotationpro.data.remote.Error?,
        user: () -> AuthUserEntity?
    ) {
        when (status) {
            Status.LOADING -> binding.progressBar.visible()
            Status.SUCCESS -> {
                binding.progressBar.gone()
                val authUserEntity = user()
                if (!authUserEntity?.subscriptions.isNullOrEmpty()) {
                    showSuccessMessage(getString(R.string.subscription_success_message))
                    setResult(Activity.RESULT_OK)
                }
                handleActivePlans(authUserEntity)
                updatePlanList()
            }
            Status.ERROR -> {
                binding.progressBar.gone()
                showErrorMessage(message = message, error = error)
            }
            else -> {}
        }
    }

    /**
     * authUser keeps its old value when the argument is null, but the map is always rebuilt from
     * the argument. For example, subscriptions with planIds 3, null and 5 produce a map with keys
     * 3 and 5, while a null user produces a null map.
     */
    private fun handleActivePlans(authUserEntity: AuthUserEntity?) {
        authUserEntity?.let { authUser = it }
        activatedPlanDetailMap = authUserEntity?.subscriptions?.filter { it.planId != null }?.associateBy { it.planId!! }
    }

    /**
     * handlePlanList receives a mutable copy, so changes it makes to the map never reach
     * activatedPlanDetailMap. The same planList is then handed to the adapter along with
     * lastSubscription.
     */
    private fun updatePlanList() {
        SubscriptionUtils.handlePlanList(planList, activatedPlanDetailMap?.toMutableMap())
        planListAdapter?.updateList(planList, lastSubscription)
    }

    /**
     * The error container is hidden in both cases; the flag only switches between the shimmer
     * placeholder and the list.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.llErrorContainer.gone()
        if (isLoading) {
            binding.shimmerFrameLayout.visible()
            binding.rvPlans.gone()
        } else {
            binding.shimmerFrameLayout.gone()
            binding.rvPlans.visible()
        }
    }

    /**
     * Falls back to a generic message when the result carries none.
     */
    private fun showError(message: String?) {
        binding.shimmerFrameLayout.gone()
        binding.rvPlans.gone()
        binding.llErrorContainer.visible()
        binding.labelErrorMessage.text = message ?: getString(R.string.subscription_error_view_message)
    }

    /**
     * In-app keys are the googlePlanBaseId values of plans with isRecurring == 0, and plans
     * without a base id are skipped. For example, plans A (0, base id present), B (1) and C (0, no
     * base id) give one key, from A. Product prices are requested only after the client reports
     * ready.
     */
    private fun initGoogleBilling() {
        billingHelper = BillingHelper(this)
            .setInAppKeys(planList.filter { it.subscriptionPlanEntity?.isRecurring == 0 }
                .mapNotNull { it.subscriptionPlanEntity?.googlePlanBaseId })
            .setBillingClientListener(object : BillingClientListener {
                override fun onClientReady() {
                    billingHelper?.getAllProductPrices()
                }

                override fun onClientInitError() {
                    Log.i(TAG, "Billing client onClientInitError")
                }
            })
        billingHelper?.setBillingEventListener(object : BillingEventListener {
            // Only the two acknowledgement callbacks send the purchase for server validation;
            // purchased and consumed events are ignored.
            override fun onProductsPurchased(purchases: List<Purchase>) {}
            override fun onPurchaseAcknowledged(purchase: Purchase) {
                subscriptionViewModel.validateGoogleSubscription(purchase)
            }

            override fun onPurchaseConsumed(purchase: Purchase) {}
            override fun onSubscriptionAcknowledged(purchase: Purchase) {
                subscriptionViewModel.validateGoogleSubscription(purchase)
            }

            override fun onBillingError(error: ErrorType, billingResult: BillingResult?) {
                // Error types not listed return without showing a dialog. Each listed type shows
                // its own alert text, except ERROR and SERVICE_DISCONNECTED, which share one.
                val message = when (error) {
                    ErrorType.CLIENT_NOT_READY -> R.string.google_subscription_client_not_ready_error
                    ErrorType.CLIENT_DISCONNECTED -> R.string.google_subscription_client_disconnected_error
                    ErrorType.PRODUCT_NOT_EXIST -> R.string.google_subscription_product_not_exists_error
                    ErrorType.SIGNATURE_VALIDATE_ERROR -> R.string.google_subscription_alert_signature_validate_error
                    ErrorType.ACKNOWLEDGE_ERROR -> R.string.google_subscription_alert_acknowledge_error
                    ErrorType.ACKNOWLEDGE_WARNING -> R.string.google_subscription_alert_acknowledge_warning
                    ErrorType.ITEM_ALREADY_OWNED -> R.string.google_subscription_alert_body_already_subscribed
                    ErrorType.ERROR, ErrorType.SERVICE_DISCONNECTED -> R.string.google_subscription_unexpected_error
                    else -> return
                }
                androidx.appcompat.app.AlertDialog.Builder(this@SubscriptionActivity)
                    .setTitle(getString(R.string.google_subscription_alert_title))
                    .setMessage(getString(message))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        })
    }

    /**
     * For an active plan, only Stripe does anything, by fetching the cancellation portal link;
     * other providers simply return. An inactive plan that is not a base plan is blocked until the
     * user is pro; for example, an inactive add-on for a non-pro user shows the
     * base-plan-not-active message. Every other case opens the payment options.
     */
    private fun onClickSubscribeButton(selectedPlan: SubscriptionPlanWithPricing) {
        if (SubscriptionUtils.isPlanActivated(selectedPlan)) {
            if (SubscriptionUtils.getPlanProviderType(selectedPlan) == ProviderType.STRIPE.provider) {
                subscriptionViewModel.getCancelStripeSubscriptionLink(selectedPlan)
            }
            return
        }
        val planType = SubscriptionUtils.planType(selectedPlan)
        if (planType != PlanType.BASE.type && !SubscriptionUtils.isProUser()) {
            showErrorMessage(message = getString(R.string.subscription_base_plan_not_active))
            return
        }
        showPaymentOptionSheet(selectedPlan)
    }

    /**
     * The plan's detail; an active recurring plan offers its cancellation, which goes through the
     * same path as the plan's button.
     */
    private fun showPlanDetailSheet(selectedPlan: SubscriptionPlanWithPricing) {
        // A sheet that is already visible blocks a new one, so repeated taps do not stack sheets.
        if (planDetailSheet?.isVisible == true) return
        planDetailSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_plans_info,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val sheet = bind as DialogSheetPlansInfoBinding
                sheet.labelPlanName.text = selectedPlan.subscriptionPlanEntity?.name
                sheet.labelPlanPrice.text = selectedPlan.subscriptionPlanPricingEntity?.fmtPrice
                sheet.labelPlanType.text = SubscriptionUtils.getPlanType(selectedPlan)
                sheet.cardSampleImage.gone()
                sheet.btnEnterFullScreen.gone()
                if (SubscriptionUtils.isPlanActivated(selectedPlan)) {
                    // endDate is multiplied by 1000, so it is treated as seconds before
                    // formatting; a missing date is formatted as 0.
                    sheet.labelPlanExpiryDate.text = "${getString(R.string.subscription_expiry_date_label)}: ${
                        DateTimeUtils.formatWithPattern((selectedPlan.activeSubscriptionEntity?.endDate ?: 0L) * 1000L)
                    }"
                    // Among active plans, only recurring ones keep the cancel link.
                    if (selectedPlan.subscriptionPlanEntity?.isRecurring != 1) sheet.labelCancelPlan.gone()
                } else {
                    sheet.labelActivePlan.gone()
                    sheet.labelPlanExpiryDate.gone()
                    sheet.labelCancelPlan.gone()
                }
                sheet.labelCancelPlan.text = makeUnderlineClickable(
                    resources.getText(R.string.subscription_description_activated_subscription)
                ) {
                    planDetailSheet?.dismiss()
                    onClickSubscribeButton(selectedPlan)
                }
                sheet.labelCancelPlan.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                val info = SubscriptionUtils.subscribeButtonTitle(this, selectedPlan, planList)
                if (info.isVisible) sheet.btnSubscribe.visible() else sheet.btnSubscribe.gone()
                sheet.btnSubscribe.isEnabled = info.isEnabled
                sheet.btnSubscribe.text = info.title
                sheet.btnSubscribe.setOnClickListener {
                    planDetailSheet?.dismiss()
                    onClickSubscribeButton(selectedPlan)
                }
            }
        )
        planDetailSheet?.show(supportFragmentManager, "")
    }

    /**
     * Each provider card is hidden when the plan lacks that provider's plan id. The Google card is
     * also hidden when billingHelper is null or areSubscriptionsSupported is not true. Every
     * option dismisses the sheet before its request is made.
     */
    private fun showPaymentOptionSheet(selectedPlan: SubscriptionPlanWithPricing) {
        if (paymentOptionsSheet?.isVisible == true) return
        paymentOptionsSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_payment_options,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val sheet = bind as DialogSheetPaymentOptionsBinding
                sheet.labelPlanName.text = selectedPlan.subscriptionPlanEntity?.name
                sheet.labelPlanPrice.text =
                    "${selectedPlan.subscriptionPlanPricingEntity?.fmtPrice.orEmpty()}${SubscriptionUtils.getPlanPeriod(selectedPlan)}"
                if (selectedPlan.subscriptionPlanEntity?.googlePlanId.isNullOrEmpty() || billingHelper?.areSubscriptionsSupported() != true) {
                    sheet.cardGooglePayment.gone()
                }
                if (selectedPlan.subscriptionPlanEntity?.stripePlanId.isNullOrEmpty()) sheet.cardRecommendedPayment.gone()
                if (selectedPlan.subscriptionPlanEntity?.razorpayPlanId.isNullOrEmpty()) sheet.cardRazorpayPayment.gone()
                sheet.llCardPaymentOption.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    // A plan without an id starts nothing. Otherwise the server is asked for a
                    // Stripe payment intent, which its observer presents in the PaymentSheet.
                    selectedPlan.subscriptionPlanEntity?.id?.let { subscriptionViewModel.generateStripePaymentIntent(it) }
                }
                sheet.cardRazorpayPayment.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    selectedPlan.subscriptionPlanEntity?.id?.let { subscriptionViewModel.getRazorpaySubscriptionId(it, selectedPlan) }
                }
                sheet.llGooglePaymentOption.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    googlePlanPurchase(selectedPlan)
                }
                sheet.btnLetsChat.gone()
            },
            isExpanded = true
        )
        paymentOptionsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Recurring plans subscribe, or upgrade or downgrade from the active base plan's provider
     * subscription id when canUserUpgrade allows it and that id exists; one-time plans buy in-app.
     * A plan without googlePlanBaseId returns before anything is done. The server payment intent
     * is requested after the billing call returns, even when billingHelper is null.
     */
    private fun googlePlanPurchase(selectedPlan: SubscriptionPlanWithPricing) {
        val productId = selectedPlan.subscriptionPlanEntity?.googlePlanBaseId ?: return
        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
            val oldToken = SubscriptionUtils.getBaseActivatedPlanProviderSubscriptionId(planList)
            if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList) && oldToken != null) {
                billingHelper?.upgradeOrDowngradeSubscription(this, productId, "", 2, oldToken, sessionManager)
            } else {
                billingHelper?.subscribe(this, productId, null, sessionManager)
            }
        } else {
            billingHelper?.buyInApp(this, productId, false, sessionManager)
        }
        selectedPlan.subscriptionPlanEntity?.id?.let { subscriptionViewModel.generateGooglePaymentIntent(it) }
    }

    /**
     * Completed starts server validation and Failed shows the error; any other result, such as
     * cancellation, only hides the progress bar.
     */
    private fun onPaymentSheetResult(result: PaymentSheetResult) {
        binding.progressBar.gone()
        if (result is PaymentSheetResult.Completed) {
            subscriptionViewModel.validateAndGetSubscriptionDetail()
        } else if (result is PaymentSheetResult.Failed) {
            showErrorMessage(message = result.error.message)
        }
    }

    /**
     * A recurring plan sends the server id as subscription_id and any other plan sends it as
     * order_id, so a null selectedPlan counts as one-time. Null values such as a missing authUser
     * name are left out, because JSONObject.put removes a key whose value is null. Any exception
     * from building the options or opening checkout is shown as an error message.
     */
    private fun startRazorpayPayment(subscriptionId: String, selectedPlan: SubscriptionPlanWithPricing?, razorpayKeyId: String?) {
        val checkout = Checkout()
        checkout.setKeyID(razorpayKeyId)
        try {
            val options = JSONObject()
            options.put("name", authUser?.name)
            options.put("prefill", JSONObject().put("email", authUser?.email).put("contact", authUser?.phoneNumber))
            if (selectedPlan?.subscriptionPlanEntity?.isRecurring == 1) {
                options.put("subscription_id", subscriptionId)
                options.put("recurring", 1)
            } else {
                options.put("order_id", subscriptionId)
                options.put("recurring", 0)
            }
            // The notes carry businessId and userId from the current session state along with the
            // plan id.
            options.put(
                "notes", JSONObject()
                    .put("businessId", sessionManager.sessionState.value?.data?.businessId)
                    .put("userId", sessionManager.sessionState.value?.data?.userId)
                    .put("planId", selectedPlan?.subscriptionPlanEntity?.id)
            )
            checkout.open(this, options)
        } catch (e: Exception) {
            showErrorMessage(message = e.message)
        }
    }

    /**
     * Validation sends the stored server id and the serialized PaymentData rather than
     * razorpayPaymentId; with no stored id, nothing happens.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData?) {
        generatedRazorpaySubscriptionId?.let {
            subscriptionViewModel.validateRazorpayPayment(it, Gson().toJson(data))
        }
    }

    /**
     * Failures are only logged; this callback shows the user no message.
     */
    override fun onPaymentError(errorCode: Int, response: String?, data: PaymentData?) {
        Log.i(TAG, "Razorpay payment failed: $errorCode")
    }

    /**
     * Selecting an external wallet triggers the same validation as a successful payment.
     */
    override fun onExternalWalletSelected(walletName: String?, data: PaymentData?) {
        generatedRazorpaySubscriptionId?.let {
            subscriptionViewModel.validateRazorpayPayment(it, Gson().toJson(data))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Releases billing before the superclass teardown; billingHelper is null if no plan list
        // ever loaded.
        billingHelper?.release()
        super.onDestroy()
    }
}
