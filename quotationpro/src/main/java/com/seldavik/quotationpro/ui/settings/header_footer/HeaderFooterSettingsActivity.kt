package com.seldavik.quotationpro.ui.settings.header_footer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.lassi.data.media.MiMedia
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.model.remote.subscription.PlanDescription
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetAuthUserPlansLimitDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetContactUsOptionsBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.databinding.DialogSheetPaymentOptionsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPlansInfoBinding
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.app.VideoType
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessImageType
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterViewModel.ImageType
import com.seldavik.quotationpro.ui.subscription.PlanDescriptionListAdapter
import com.seldavik.quotationpro.ui.subscription.PlanListAdapter
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils.handlePlanList
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils.planListSection
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils.sortPlanList
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingClientListener
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingEventListener
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.ErrorType
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.Security
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BuildFlavorUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Screen that edits template header and footer images and sells the plan that unlocks them. It
 * implements the Razorpay result and external-wallet listeners, so Checkout reports payment
 * outcomes straight back to this activity through onPaymentSuccess, onPaymentError and
 * onExternalWalletSelected. The view binding comes from createBinding and is generated for
 * ActivityHeaderFooterSettingsBinding.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    Hilt_HeaderFooterSettingsActivity<ActivityHeaderFooterSettingsBinding>(), PaymentResultWithDataListener,
    ExternalWalletListener {


    /**
     * Log tag built from the class's simple name, used by every Log.i call for billing and payment
     * tracing.
     */
    private val TAG = HeaderFooterSettingsActivity::class.java.simpleName

    /**
     * Owns the selected header and footer media, the selected image slot, the preview bitmap and
     * the update and remove request results observed in subscribeObserver.
     */
    private val viewModel: HeaderFooterViewModel by viewModels()

    /**
     * Assigned by registerLauncher inside onCreate. Activity-result launchers must be registered
     * before the activity reaches STARTED, and launching before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>

    /**
     * Supplies plan lists, subscription validation, payment intents and app settings. Its LiveData
     * results are observed in subscribeSubscriptionObserver, and several of them feed isLoading.
     */
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    /**
     * JSON form of the last Razorpay PaymentData. It is kept so the Try again button can resend
     * the same validation request after a failure.
     */
    private var razorpayPaymentData: String? = null

    /**
     * Razorpay subscription or order id returned by the server. It is stored before Checkout opens
     * because onPaymentSuccess, onExternalWalletSelected and the retry handler all read it
     * afterwards.
     */
    private var generatedRazorpaySubscriptionId: String? = null

    /**
     * Last Google purchase the billing helper acknowledged. The VALIDATE_GOOGLE_PAYMENT_RESULT
     * retry revalidates this stored purchase, and does nothing while it is null.
     */
    private var googleSubscriptionPurchase: Purchase? = null

    /**
     * Null until the plan list arrives and initGoogleBilling runs. Until then, every `?.` call is
     * skipped, and areSubscriptionsSupported checks treat Google payment as unsupported. onDestroy
     * releases it.
     */
    private var billingHelper: BillingHelper? = null

    /**
     * Each sheet reference is kept so a second tap can check isVisible instead of stacking another
     * sheet, and so click handlers inside a sheet can dismiss it.
     */
    private var planDetailSheet: BaseBottomSheet? = null

    private var authUserPlanLimitDetailSheet: BaseBottomSheet? = null

    private var paymentOptionsSheet: BaseBottomSheet? = null

    private var imagePickerSheet: BaseBottomSheet? = null

    private var contactOptionsSheet: BaseBottomSheet? = null


    /**
     * Set only by the plan-list observer. setSubscriptionPlanList and setOneTimePlanList check
     * isInitialized, but updatePlanList, the subscribe flows and the validation handlers read it
     * directly, so they must run only after a plan list has been delivered.
     */
    private lateinit var planList: List<SubscriptionPlanWithPricing>

    /**
     * The user's subscriptions keyed by planId. It stays null until a subscription or validation
     * result is handled, and SubscriptionUtils.handlePlanList uses it to mark active plans.
     */
    private var activatedPlanDetailMap: Map<Long, ActiveSubscriptionEntity>? = null

    /**
     * 0 shows recurring plans and any other value shows one-time plans. updatePlanList overrides
     * it from the pro user's current base plan.
     */
    private var selectedTab: Int = 0

    private var authUser: AuthUserEntity? = null

    /**
     * Copied from CommonUtils when app settings arrive. It is passed as the WhatsApp target in the
     * payment and contact sheets and stays null until handleAppSettings runs.
     */
    private var supportContactNumber: String? = null

    private var authUserRegionCode: String = ""

    /**
     * Plan whose slug is PremiumTemplateLifetime, found in updatePlanList. While it is null, the
     * buy button shows contact-us text and opens the contact sheet instead of a purchase.
     */
    private var headerFooterPlan: SubscriptionPlanWithPricing? = null

    /**
     * Created in setupRecyclerView with an empty list and refilled by setSubscriptionPlanList or
     * setOneTimePlanList with sectioned plans.
     */
    private lateinit var planListAdapter: PlanListAdapter

    private var listLayoutManager: LinearLayoutManager? = null

    /**
     * Set to true after a validation reports an active subscription. handleBackEvent then returns
     * RESULT_OK with a reset flag to the caller.
     */
    private var shouldResetList: Boolean = false

    /**
     * Last subscription from the active-subscription response. It is handed to the plan adapter
     * together with each refreshed list.
     */
    private var lastSubscription: ActiveSubscriptionDetailResult.LastSubscription? = null

    /**
     * Built in setupPaymentSdk during onCreate, because PaymentSheet registers for an activity
     * result and must exist before the activity starts. Results arrive in onPaymentSheetResult.
     */
    private lateinit var paymentSheet: PaymentSheet

    // Closes the screen once the snackbar is dismissed by its timeout.
    private val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        // Swipe, action or programmatic dismissals keep the screen open. Only the timeout path
        // finishes it, so the user sees the success message before leaving.
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

    /**
     * Order matters here. The launcher and PaymentSheet are registered during onCreate, and all
     * observers are attached before fetchData issues requests, so no result is missed. showPreview
     * renders whatever images already exist straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupUI()
        setupPaymentSdk()
        setupRecyclerView()
        registerLauncher()
        bindViewEvent()
        subscribeObserver()
        subscribeSubscriptionObserver()
        exitOnBackPressed()
        viewModel.showPreview(this)
        // Plans and the user are loaded only when the feature still has to be bought. When it is
        // already enabled, planList is never assigned, and the button simply saves.
        if (!AppSettingsUtils.isHeaderFooterEnabled()) {
            fetchData()
        }
    }

    /**
     * The title passes through LocaleUtil.translate. The home-as-up arrow is handled by
     * onSupportNavigateUp.
     */
    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.header_footer_template_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Sets the initial button text and both image slots before any network data. At this point
     * headerFooterPlan is still null, so a locked feature shows the contact-us label until plans
     * load.
     */
    private fun setupUI() {
        updateFooterButtonText()
        updateHeaderImageUI()
        updateFooterImageUI()
    }

    /**
     * Stripe is configured only when a publishable key is already known. Otherwise
     * handleAppSettings or presentPaymentSheet configures it later with the key that arrives.
     * Checkout.preload warms up Razorpay's checkout ahead of the first payment.
     */
    private fun setupPaymentSdk() {
        paymentSheet = PaymentSheet(this@HeaderFooterSettingsActivity, ::onPaymentSheetResult)

        val publishableKey = SubscriptionUtils.getStripePublishableKey()
        if (!publishableKey.isNullOrEmpty()) {
            PaymentConfiguration.init(this, publishableKey)
        }

        Checkout.preload(applicationContext)

        // Assigns the static value that Security reads for Google purchase checks, before
        // initGoogleBilling ever builds a BillingHelper.
        Security.BASE_64_ENCODED_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqlsSSicH8095wOWyKVUJoadI8UsQ1CSELboTLZ/uXQICuyZOD9Pt+Rc8c95U8X12dXgtEWVuid8syXT5IuTNIOaoN66YJzSStZk+gpcFEr9x+Uh9EslI6zZ/HJLNZPTBcQ29MESxu4WRG6HbuCujlNQYu0l2RxKA+56OrtfQ08jJg8vdNHuUERF+OWLjJvQqAaMOkv4AkPyjpx4gRHhqUJXoqE9MmrPZ7cWCgfpp+2XFm5Hdf2MXC0GngR3V9Xm5EL87PBpdAFuAlQMfCLs6wS/UEGkYo7DCqOI8ZxClqsxVL2XwOq0XTTbHHqTXcY0Jvao3Tzem1rPdbPF9nXLNjwIDAQAB"
    }


    /**
     * Attaches click handlers to the static screen controls. The Try again handler set here is
     * only a default, because showErrorView replaces it for each error type.
     */
    private fun bindViewEvent() {
        // Opens WhatsApp to the support number with the session's opening message followed by this
        // screen's own request text.
        binding.btnLetsChat.setOnClickListener {
            CommonUtils.openWhatsApp(
                this,
                sessionManager,
                CommonUtils.seldaVikContactNumber,
                CommonUtils.seldaVikContactEmail,
                CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" + getString(R.string.header_footer_template_settings_whatsapp_message)
            )
        }
        // The slot is recorded before the sheet opens, because the launcher callback in
        // registerLauncher uses selectedImageType to decide whether the picked media becomes the
        // header or the footer.
        binding.cardChooseHeaderImage.setOnClickListener {
            viewModel.selectedImageType = HeaderFooterViewModel.ImageType.HEADER_IMAGE
            showImagePickerSheet()
        }
        binding.cardChooseFooterImage.setOnClickListener {
            viewModel.selectedImageType = HeaderFooterViewModel.ImageType.FOOTER_IMAGE
            showImagePickerSheet()
        }

        // Four cases decide the delete. A local pick with no saved image is cleared locally and
        // the preview is redrawn. A local pick with a saved image is cleared and the saved image
        // is removed remotely. With no local pick, a saved image is removed remotely. With
        // neither, nothing happens. Remote removals redraw the UI in the removeImageResult
        // observer.
        binding.ivDeleteHeader.setOnClickListener {
            showDeleteAlertDialog(
                this,
                getString(R.string.header_footer_template_settings_delete_header_confirmation)
            ) { dialog, _ ->
                if (!viewModel.selectedHeaderImage?.path.isNullOrBlank()) {
                    viewModel.selectedHeaderImage = null
                    if (App.businessSettings.business?.headerImg.isNullOrBlank()) {
                        updateHeaderImageUI()
                        viewModel.showPreview(this@HeaderFooterSettingsActivity)
                    } else {
                        viewModel.removeImageRemote(BusinessImageType.HEADER)
                    }
                } else if (!App.businessSettings.business?.headerImg.isNullOrBlank()) {
                    viewModel.removeImageRemote(BusinessImageType.HEADER)
                }
                dialog.dismiss()
            }
        }
        // Same four-way delete as the header handler, applied to the footer pick and the
        // business's saved footer image.
        binding.ivDeleteFooter.setOnClickListener {
            showDeleteAlertDialog(
                this,
                getString(R.string.header_footer_template_settings_delete_footer_confirmation)
            ) { dialog, _ ->
                if (!viewModel.selectedFooterImage?.path.isNullOrBlank()) {
                    viewModel.selectedFooterImage = null
                    if (App.businessSettings.business?.footerImg.isNullOrBlank()) {
                        updateFooterImageUI()
                        viewModel.showPreview(this@HeaderFooterSettingsActivity)
                    } else {
                        viewModel.removeImageRemote(BusinessImageType.FOOTER)
                    }
                } else if (!App.businessSettings.business?.footerImg.isNullOrBlank()) {
                    viewModel.removeImageRemote(BusinessImageType.FOOTER)
                }
                dialog.dismiss()
            }
        }
        // With the feature enabled, it saves when either slot has a new pick and otherwise just
        // closes. With the feature locked, it buys headerFooterPlan, or opens the contact sheet
        // when no such plan was found.
        binding.btnBuy.setOnClickListener {
            if (AppSettingsUtils.isHeaderFooterEnabled()) {
                if (viewModel.selectedHeaderImage != null || viewModel.selectedFooterImage != null) {
                    viewModel.updateImage()
                } else {
                    finish()

                }
            } else {
                headerFooterPlan?.let {
                    onClickSubscribeButton(it)
                } ?: showContactOptionsBottomSheet(
                    getString(R.string.contact_us_option_sheet_subtitle),
                    CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" + getString(R.string.header_footer_template_settings_whatsapp_message),
                    CommonUtils.getEmailInitMessage(sessionManager),
                )
            }
        }
        // Default retry refetches the active subscription detail. Its success path then reloads
        // plans through fetchData.
        binding.btnTryAgain.setOnClickListener {
            subscriptionViewModel.fetchActiveSubscriptionDetail()
        }
    }

    /**
     * Intent factory so callers start this screen without knowing its class. The caller can read
     * the reset flag from the result set in handleBackEvent.
     */
    companion object {
        fun getStartIntent(context: Context): Intent =
            Intent(context, HeaderFooterSettingsActivity::class.java)
    }

    /**
     * Connects the template-related ViewModel results to the preview image, the buy button spinner
     * and snackbars.
     */
    private fun subscribeObserver() {
        // While loading, the preview is made invisible rather than gone, so its layout space is
        // kept and the screen does not jump when the bitmap arrives.
        viewModel.previewBitmap.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    binding.previewProgressBar.visible()
                    binding.imgPreview.invisible()
                }

                Status.SUCCESS -> {
                    binding.previewProgressBar.gone()
                    binding.imgPreview.visible()
                    binding.imgPreview.load(resource.data)
                }

                Status.ERROR -> {
                    binding.previewProgressBar.gone()
                    binding.imgPreview.invisible()
                    showErrorMessage(
                        message = resource.message ?: "Failed to load preview",
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                Status.IDLE -> {}
            }
        }

        // Every state calls updateFooterButtonProgressLoader. That method asks isLoading, which
        // includes this result, so the buy button shows a spinner during LOADING and its label
        // again afterwards.
        viewModel.updateImageResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> updateFooterButtonProgressLoader()

                Status.SUCCESS -> {
                    updateFooterButtonProgressLoader()
                    // The snackbar carries the timeout callback, so a successful save closes the
                    // screen once the message times out.
                    resource.data?.let { response ->
                        showSuccessMessage(
                            message = response.message,
                            shouldAddBottomMargin = true,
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
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                Status.IDLE -> {}
            }
        }

        // Removal runs with no spinner. On success, both slots and the preview are redrawn only
        // when the response includes a business object. The success message appears whenever the
        // response has data.
        viewModel.removeImageResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> {}

                Status.SUCCESS -> {
                    resource.data?.let { response ->
                        response.data?.let { data ->
                            data.business?.let {
                                updateHeaderImageUI()
                                updateFooterImageUI()
                                viewModel.showPreview(this@HeaderFooterSettingsActivity)
                            }
                            showSuccessMessage(
                                message = resource.data.message,
                                shouldAddBottomMargin = true,
                                bottomMargin = 60f
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(
                        message = resource.message,
                        error = resource.error,
                        shouldAddBottomMargin = true,
                        bottomMargin = 60f
                    )
                }

                Status.IDLE -> {}
            }
        }

    }

    /**
     * Builds a BillingHelper whose in-app product list holds only the lifetime template plan's
     * Google base ids. It is called each time a plan list is applied, after planList is set. Only
     * subscription acknowledgements lead to server validation, and the product purchase callbacks
     * do nothing here.
     */
    private fun initGoogleBilling() {
        // Only the lifetime premium template plan is sold as an in-app product
        val inAppKeys = planList.filter {
            it.subscriptionPlanEntity?.slug == "PremiumTemplateLifetime"
        }.mapNotNull {
            it.subscriptionPlanEntity?.googlePlanBaseId
        } as MutableList<String>
        Log.i(TAG, "inAppPlanIdList: ${inAppKeys.size}")

        billingHelper = BillingHelper(this@HeaderFooterSettingsActivity)
            .setInAppKeys(inAppKeys)
            .enableLogging(false)
            .setBillingClientListener(object : BillingClientListener {
                // Product prices can only be queried once the billing client has connected, so the
                // fetch is started from this readiness callback.
                override fun onClientReady() {
                    Log.i(TAG, "Billing client onClientReady: ")
                    billingHelper?.getAllProductPrices()
                }

                override fun onClientInitError() {
                    Log.i(TAG, "Billing client onClientInitError: ")
                }
            })

        billingHelper?.setBillingEventListener(object : BillingEventListener {
            override fun onProductsPurchased(purchases: List<Purchase>) {}
            override fun onPurchaseAcknowledged(purchase: Purchase) {}
            override fun onPurchaseConsumed(purchase: Purchase) {}
            // The purchase is stored first so a failed validation can be retried from
            // showErrorView. The outcome arrives in the validateGooglePaymentResult observer.
            override fun onSubscriptionAcknowledged(purchase: Purchase) {
                googleSubscriptionPurchase = purchase
                subscriptionViewModel.validateGoogleSubscription(purchase = purchase)
            }

            // Each known error type shows the same title with its own message. ERROR and
            // SERVICE_DISCONNECTED share the generic message, and any other type is ignored
            // silently.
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

    /**
     * Plan item taps open the detail sheet only when no request is in flight. The subscribe button
     * goes straight into the subscribe decision tree without that check.
     */
    private fun setupRecyclerView() {
        planListAdapter =
            PlanListAdapter(this, ArrayList(), object : PlanListAdapter.ClickListener {
                override fun onItemClick(position: Int, plan: SubscriptionPlanWithPricing) {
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

    /**
     * Keeps only plans with isRecurring equal to 1, so plans with a null flag appear in neither
     * this list nor the one-time list. Returns early if no plan list has arrived.
     */
    private fun setSubscriptionPlanList() {
        if (!::planList.isInitialized) return
        val subscriptionList = planList.filter { it.subscriptionPlanEntity?.isRecurring == 1 }
        planListAdapter.updateList(
            SubscriptionUtils.planListSection(subscriptionList as MutableList<SubscriptionPlanWithPricing>),
            lastSubscription
        )
    }

    /**
     * One-time counterpart of setSubscriptionPlanList, which keeps plans whose isRecurring is 0.
     */
    private fun setOneTimePlanList() {
        if (!::planList.isInitialized) return
        val oneTimeList = planList.filter { it.subscriptionPlanEntity?.isRecurring == 0 }
        planListAdapter.updateList(
            SubscriptionUtils.planListSection(oneTimeList as MutableList<SubscriptionPlanWithPricing>),
            lastSubscription
        )
    }

    /**
     * For a pro user, the active base plan picks the tab: recurring gives 0 and any other value
     * gives 1. For example, an active lifetime base plan switches the list to one-time plans. It
     * then refreshes the list, finds headerFooterPlan and relabels the buy button.
     */
    private fun updatePlanList() {
        if (SubscriptionUtils.isProUser()) {
            SubscriptionUtils.getCurrentActiveBasePlan(planList)?.let {
                selectedTab = if (it.subscriptionPlanEntity?.isRecurring == 1) {
                    0
                } else {
                    1
                }
            }
        }
        when (selectedTab) {
            0 -> setSubscriptionPlanList()
            else -> setOneTimePlanList()
        }
        headerFooterPlan =
            planList.find { it.subscriptionPlanEntity?.slug == "PremiumTemplateLifetime" }
        updateFooterButtonText()
    }

    /**
     * A locked feature with no usable plan shows contact-us. Otherwise the label is the buy text
     * plus an optional second line. The enabled feature shows the save text.
     */
    private fun updateFooterButtonText() {
        if (!AppSettingsUtils.isHeaderFooterEnabled()) {
            if (headerFooterPlan == null || !SubscriptionUtils.isValidPlanIdAvailable(headerFooterPlan!!)) {
                binding.btnBuy.text =
                    getString(R.string.header_footer_template_settings_footer_button_contact_us)
                return
            }
            // The second line joins whichever of price and validity are non-blank with " @ ". For
            // example, price "$5" and validity "Lifetime" give "Buy\n$5 @ Lifetime", price alone
            // gives "Buy\n$5", and neither adds no line.
            binding.btnBuy.text = buildString {
                append(getString(R.string.header_footer_template_settings_footer_button_buy))
                // Price and validity are only shown when the plan has pricing details
                headerFooterPlan?.subscriptionPlanPricingEntity?.let { pricing ->
                    val price = pricing.fmtPrice?.ifBlank { null }
                    val validity = SubscriptionUtils.getPlanValidity(headerFooterPlan!!).ifBlank { null }
                    if (price != null || validity != null) {
                        append("\n")
                        append(
                            listOfNotNull(price, validity).joinToString(" @ ")
                        )
                    }
                }
            }
        } else {
            binding.btnBuy.text =
                getString(R.string.header_footer_template_settings_footer_button_save)
        }
    }

    /**
     * Records which request failed, so showErrorView can bind the Try again button to resend that
     * same request.
     */
    enum class ApiErrorType {
        PLAN_LIST_FETCH_ERROR,
        ACTIVE_SUBSCRIPTION_DETAIL,
        VALIDATE_SUBSCRIPTION_RESULT,
        VALIDATE_GOOGLE_PAYMENT_RESULT,
        VALIDATE_RAZORPAY_PAYMENT_RESULT
    }

    /**
     * Observes the user, subscription, plan-list, payment and app-settings results that drive the
     * purchase flow. Most payment states call updateProgressLoader so the subscribe spinner
     * follows isLoading.
     */
    private fun subscribeSubscriptionObserver() {

        // The cached user can arrive with LOADING as well as SUCCESS, so both states store it.
        // Startpayment uses it to prefill Razorpay checkout.
        viewModel.authUserResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    it.data?.let { authUserEntity ->
                        this.authUser = authUserEntity
                    }
                }

                Status.SUCCESS -> {
                    it.data?.let { authUserEntity ->
                        this.authUser = authUserEntity
                    }
                }

                Status.ERROR -> {

                }

                else -> {}
            }
        }

        // While loading, showShimmer hides the contact prompt and error view.
        subscriptionViewModel.activeSubscriptionDetailResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    hideErrorView()
                    showShimmer()

                }

                // The subscription map is rebuilt before fetchData requests plans, so
                // handlePlanList in the plan-list observer sees the current active subscriptions.
                Status.SUCCESS -> {
                    hideErrorView()
                    it.data?.data?.let {
                        handleActiveSubscriptionResult(
                            authUser = it.user,
                            lastSubscription = it.lastSubscription
                        )
                    }

                    fetchData()
                }

                Status.ERROR -> {
                    hideShimmer()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.ACTIVE_SUBSCRIPTION_DETAIL)
                }

                else -> {}
            }
        }

        // Result of the server check after Stripe's sheet completes. On success, the same handler
        // as Razorpay refreshes plans and saves the images.
        subscriptionViewModel.validateSubscriptionResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                    hideErrorView()

                }

                Status.SUCCESS -> {
                    updateProgressLoader()
                    hideErrorView()
                    it.data?.data?.let {
                        handleValidateSubscriptionResult(authUserEntity = it.user)
                    }

                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.VALIDATE_SUBSCRIPTION_RESULT)
                }

                else -> {}
            }
        }

        // Loading and success toggle the contact prompt. On success, plans are sorted and
        // sectioned, marked active from activatedPlanDetailMap, shown, and then used to build the
        // billing helper.
        subscriptionViewModel.planListCacheResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    hideErrorView()
                    showShimmer()
                }

                Status.SUCCESS -> {
                    hideErrorView()
                    hideShimmer()

                    it.data?.let {
                        // planList must be assigned before updatePlanList and initGoogleBilling,
                        // because both read it.
                        planList = SubscriptionUtils.planListSection(SubscriptionUtils.sortPlanList(it))

                        SubscriptionUtils.handlePlanList(planList, activatedPlanDetailMap)

                        updatePlanList()

                        initGoogleBilling()
                    }

                }

                // The error path reports the message first. When the response still carries plans,
                // they are applied exactly like a success and the error view is skipped.
                Status.ERROR -> {

                    hideShimmer()

                    showErrorMessage(message = it.message, error = it.error)

                    // Fall back to the cached plans when they are available
                    it.data?.let {
                        planList = SubscriptionUtils.planListSection(SubscriptionUtils.sortPlanList(it))

                        SubscriptionUtils.handlePlanList(planList, activatedPlanDetailMap)

                        updatePlanList()

                        initGoogleBilling()

                        return@observe
                    }

                    showErrorView(it.message, ApiErrorType.PLAN_LIST_FETCH_ERROR)

                }

                else -> {}
            }
        }

        // A returned client secret opens Stripe's payment sheet. The publishable key from the same
        // response is applied before presenting. Without a secret, nothing opens.
        subscriptionViewModel.stripePaymentIntentResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                }

                Status.SUCCESS -> {

                    it.data?.data?.let {

                        updateProgressLoader()

                        it.paymentIntentClientSecret?.let { paymentIntentClientSecret ->
                            presentPaymentSheet(
                                paymentIntentClientSecret = paymentIntentClientSecret,
                                stripePublishableKey = it.stripePublishableKey
                            )
                        }

                    }

                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = it.message, error = it.error)
                }

                else -> {}
            }
        }

        // A non-empty customer portal link opens in the in-app web view, where the Stripe
        // subscription can be cancelled. An empty link is ignored.
        subscriptionViewModel.stripeCancelSubscriptionLinkResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                }

                Status.SUCCESS -> {

                    it.data?.data?.customerPortalLink?.let { customerPortalLink ->

                        if (customerPortalLink.isNotEmpty()) {

                            startActivity(
                                WebViewActivity.getStartIntent(
                                    this@HeaderFooterSettingsActivity,
                                    getString(R.string.web_screen_title_cancel_subscription),
                                    customerPortalLink,
                                )
                            )
                        }

                    }
                }

                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error)
                }

                else -> {}
            }
        }

        // On success, handleGooglePurchaseMessage decides whether the acknowledged purchase
        // produced an active subscription. Errors install a retry that revalidates the stored
        // purchase.
        subscriptionViewModel.validateGooglePaymentResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                    hideErrorView()
                }

                Status.SUCCESS -> {
                    updateProgressLoader()
                    hideErrorView()
                    it.data?.data?.let {
                        this.handleGooglePurchaseMessage(
                            authUserEntity = it.user,
                            subscriptionDetail = it.subscriptionDetail,
                        )
                    }

                }

                Status.ERROR -> {

                    updateProgressLoader()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.VALIDATE_GOOGLE_PAYMENT_RESULT)
                }

                else -> {}
            }
        }

        // The id is stored before Checkout opens, because Razorpay's callbacks need it to validate
        // the payment. A response without an id leaves the spinner state to the next update and
        // opens nothing.
        subscriptionViewModel.getRazorpaySubscriptionIdResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                }

                Status.SUCCESS -> {
                    it.data?.data?.let { razorpaySubscription ->
                        updateProgressLoader()
                        razorpaySubscription.razorpaySubscriptionId?.let {
                            this.generatedRazorpaySubscriptionId = it
                            startPayment(
                                subscriptionId = it,
                                selectedPlan = razorpaySubscription.selectedPlan,
                                razorpayKeyId = razorpaySubscription.razorpayKeyId
                            )
                        }
                    }
                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = it.message, error = it.error)
                }

                else -> {}
            }
        }

        // Server validation of a Razorpay payment. It shares handleValidateSubscriptionResult with
        // Stripe, and errors install a retry that resends the stored id and payment data.
        subscriptionViewModel.validateRazorpayPaymentResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    updateProgressLoader()
                }

                Status.SUCCESS -> {
                    updateProgressLoader()
                    hideErrorView()
                    it.data?.data?.let {
                        handleValidateSubscriptionResult(authUserEntity = it.user)
                    }

                }

                Status.ERROR -> {
                    updateProgressLoader()
                    showErrorMessage(message = null, error = it.error)
                    showErrorView(it.message, ApiErrorType.VALIDATE_RAZORPAY_PAYMENT_RESULT)
                }

                else -> {}
            }
        }

        // Cached settings may arrive while still loading, so both LOADING and SUCCESS apply them
        // whenever data is present.
        subscriptionViewModel.appSettingsResult.observe(this) {
            when (it.status) {

                Status.LOADING -> {
                    if (it.data != null) {
                        handleAppSettings()
                    }
                }

                Status.SUCCESS -> {
                    if (it.data != null) {
                        handleAppSettings()
                    }
                }

                Status.ERROR -> {

                }

                else -> {}
            }
        }

    }

    /**
     * Stores the user and last subscription, and rebuilds the planId map. For example,
     * subscriptions with planIds 3, null and 7 give {3, 7}. If two share a planId, associateBy
     * keeps the later one. A null user leaves the map null.
     */
    private fun handleActiveSubscriptionResult(
        authUser: AuthUserEntity?,
        lastSubscription: ActiveSubscriptionDetailResult.LastSubscription?,
    ) {

        authUser?.let {
            this.authUser = it
        }

        updateUserDataUI(authUserEntity = authUser)

        // Index the user's subscriptions by plan id, skipping those without a plan
        activatedPlanDetailMap = authUser?.subscriptions?.filter {
            it.planId != null
        }?.associateBy {
            it.planId!!
        }

        this.lastSubscription = lastSubscription
    }

    /**
     * A success message shows only when the returned user has subscriptions. The user, map, plan
     * marks and list are then refreshed, and viewModel.updateImage saves the chosen images now
     * that the purchase went through. planList must already be set.
     */
    private fun handleValidateSubscriptionResult(authUserEntity: AuthUserEntity?) {
        if (!authUserEntity?.subscriptions.isNullOrEmpty()) {
            showSuccessMessage(getString(R.string.subscription_success_message))
            shouldResetList = true
        }
        authUserEntity?.let {
            this.authUser = it
        }
        updateUserDataUI(authUserEntity)
        updateProgressLoader()
        this.activatedPlanDetailMap =
            authUserEntity?.subscriptions?.filter { it.planId != null }?.associateBy { it.planId!! }
        SubscriptionUtils.handlePlanList(planList, this.activatedPlanDetailMap)
        updatePlanList()
        viewModel.updateImage()
    }

    /**
     * Same refresh as handleValidateSubscriptionResult. Success is announced only when the
     * returned subscription has a planId and an isActive byte equal to 1.
     */
    private fun handleGooglePurchaseMessage(
        authUserEntity: AuthUserEntity?,
        subscriptionDetail: ActiveSubscriptionEntity?
    ) {
        if (subscriptionDetail?.planId != null && subscriptionDetail?.isActive == ("1").toByte()) {
            showSuccessMessage(getString(R.string.subscription_success_message))
            shouldResetList = true
        }
        authUserEntity?.let {
            this.authUser = it
        }
        updateUserDataUI(authUserEntity)
        updateProgressLoader()
        this.activatedPlanDetailMap =
            authUserEntity?.subscriptions?.filter { it.planId != null }?.associateBy { it.planId!! }
        SubscriptionUtils.handlePlanList(planList, this.activatedPlanDetailMap)
        updatePlanList()
        viewModel.updateImage()
    }

    /**
     * App settings are refetched only when the support number or the Stripe key is still missing.
     * The cached user and plan list are always requested, and their observers carry the flow on.
     */
    private fun fetchData() {
        if (CommonUtils.seldaVikContactNumber == null || SubscriptionUtils.getStripePublishableKey() == null) {
            this.subscriptionViewModel.fetchAppSettings()
        }
        viewModel.fetchAuthUserInfoCache()
        subscriptionViewModel.getPlanListCache()
    }

    /**
     * Hides only the contact prompt and its chat button while subscription data loads. No shimmer
     * view is touched here.
     */
    private fun showShimmer() {
        binding.labelContactMessage.gone()
        binding.btnLetsChat.gone()
    }

    private fun hideShimmer() {
        binding.labelContactMessage.visible()
        binding.btnLetsChat.visible()
    }

    /**
     * Swaps the content and buy bar for the error container. A null message keeps the previous
     * error text. Each type then rebinds Try again to resend its failed request.
     */
    private fun showErrorView(message: String?, apiErrorType: ApiErrorType?) {
        message?.let {
            binding.labelErrorMessage.text = message
        }
        binding.scrollViewContainer.gone()
        binding.rlButtonBuy.gone()
        binding.llErrorContainer.visible()
        when (apiErrorType) {
            ApiErrorType.PLAN_LIST_FETCH_ERROR -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.getPlanListCache()
            }

            ApiErrorType.ACTIVE_SUBSCRIPTION_DETAIL -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.fetchActiveSubscriptionDetail()
            }

            ApiErrorType.VALIDATE_SUBSCRIPTION_RESULT -> binding.btnTryAgain.setOnClickListener {
                subscriptionViewModel.validateAndGetSubscriptionDetail()
            }

            ApiErrorType.VALIDATE_GOOGLE_PAYMENT_RESULT -> binding.btnTryAgain.setOnClickListener {
                // Nothing is resent when no acknowledged purchase has been stored yet.
                googleSubscriptionPurchase?.let {
                    subscriptionViewModel.validateGoogleSubscription(it)
                }
            }

            ApiErrorType.VALIDATE_RAZORPAY_PAYMENT_RESULT -> binding.btnTryAgain.setOnClickListener {
                // Retry is a no-op without a stored Razorpay id, and sends an empty payment string
                // when no payment data was recorded.
                subscriptionViewModel.validateRazorpayPayment(
                    generatedRazorpaySubscriptionId ?: return@setOnClickListener,
                    razorpayPaymentData.orEmpty()
                )
            }

            else -> {

            }
        }
    }

    /**
     * Restores the scrolling content and the buy bar, and hides the error container. It is called
     * at the start of most observer states.
     */
    private fun hideErrorView() {
        binding.llErrorContainer.gone()
        binding.scrollViewContainer.visible()
        binding.rlButtonBuy.visible()
    }

    /**
     * Called on nearly every payment state change, so the subscribe spinner is visible exactly
     * while isLoading reports any request in flight.
     */
    private fun updateProgressLoader() {
        if (isLoading()) {
            this.binding.pbSubscribeButton.visible()
        } else {
            this.binding.pbSubscribeButton.gone()
        }
    }

    /**
     * While a request runs, the buy text is cleared so the spinner sits alone in the button.
     * Afterwards, the label is rebuilt by updateFooterButtonText rather than restored from a saved
     * value.
     */
    private fun updateFooterButtonProgressLoader() {
        if (isLoading()) {
            this.binding.btnBuy.text = ""
            this.binding.pbBtnBuy.visible()
        } else {
            this.updateFooterButtonText()
            this.binding.pbBtnBuy.gone()
        }
    }

    /**
     * Refreshes the subscribe spinner after user data changes.
     */
    private fun updateUserDataUI(authUserEntity: AuthUserEntity?) {
        updateProgressLoader()
    }

    /**
     * Copies the support number into supportContactNumber for the WhatsApp options. Stripe is
     * configured once a non-empty publishable key is available.
     */
    private fun handleAppSettings() {
        this.supportContactNumber = CommonUtils.seldaVikContactNumber
        val stripePublishableKey = SubscriptionUtils.getStripePublishableKey()
        if (!stripePublishableKey.isNullOrEmpty()) {
            PaymentConfiguration.init(this, stripePublishableKey)
        }
    }

    /**
     * Builds the plan detail sheet, showing price and validity, active status and expiry, the JSON
     * description lines, a sample preview, a cancel link and a subscribe button styled by
     * SubscriptionUtils. A sheet that is already visible blocks a second one.
     */
    private fun showPlanDetailSheet(selectedPlan: SubscriptionPlanWithPricing) {
        if (planDetailSheet?.isVisible == true) return
        planDetailSheet = BaseBottomSheet(
            R.layout.dialog_sheet_plans_info, R.style.BottomSheetStyle,
            onBind = { view, _binding, _, _ ->
                val binding = _binding as DialogSheetPlansInfoBinding
                with(binding) {
                    labelPlanName.text = selectedPlan.subscriptionPlanEntity?.name

                    if (SubscriptionUtils.getPlanValidity(selectedPlan).isNotEmpty()) {
                        // Price and validity are joined with " / ", for example "$10 / Monthly". A
                        // null price is hidden by the check below.
                        labelPlanPrice.text = "${selectedPlan.subscriptionPlanPricingEntity?.fmtPrice?.plus(" / ")}${
                            SubscriptionUtils.getPlanValidity(selectedPlan)
                        }"
                    } else {
                        labelPlanPrice.text = selectedPlan.subscriptionPlanPricingEntity?.fmtPrice
                    }

                    if (selectedPlan.subscriptionPlanPricingEntity?.fmtPrice.isNullOrEmpty())
                        labelPlanPrice.gone()
                    else labelPlanPrice.visible()

                    if (SubscriptionUtils.getPlanType(selectedPlan).isNotEmpty()) {
                        labelPlanType.visible()
                        labelPlanType.text = SubscriptionUtils.getPlanType(selectedPlan)
                    } else labelPlanType.gone()

                    // Plans without a usable provider plan id hide both price and type, even if
                    // those were set above.
                    if (!SubscriptionUtils.isValidPlanIdAvailable(selectedPlan)) {
                        labelPlanPrice.gone()
                        labelPlanType.gone()
                    }

                    if (SubscriptionUtils.isPlanActivated(selectedPlan)) {
                        labelActivePlan.visible()
                        labelPlanExpiryDate.visible()
                        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1)
                            labelCancelPlan.visible()
                        // endDate is in seconds and is multiplied by 1000 for milliseconds. For
                        // example, 1700000000 becomes 1700000000000. A missing date falls back to
                        // 0, the epoch.
                        labelPlanExpiryDate.text =
                            "${getString(R.string.subscription_expiry_date_label)}: ${
                                DateTimeUtils.formatWithPattern(
                                    (selectedPlan.activeSubscriptionEntity?.endDate
                                        ?: 0L) * 1000L
                                )
                            }"
                    } else {
                        labelActivePlan.gone()
                        labelPlanExpiryDate.gone()
                        labelCancelPlan.gone()
                    }

                    // Gson returns null for a null description string, so every later use of
                    // planDescription is null-safe.
                    val planDescription = Gson().fromJson(
                        selectedPlan.subscriptionPlanEntity?.description,
                        PlanDescription::class.java
                    )

                    if (planDescription?.lines != null) {
                        val adapter = PlanDescriptionListAdapter(
                            planDescription.lines
                        )
                        rvDescription.apply {
                            layoutManager = LinearLayoutManager(context)
                            this.adapter = adapter
                        }
                    }

                    // The sample card appears whenever a sample URL exists. The thumbnail is
                    // loaded through Coil only when its own URL is present.
                    if (planDescription?.sampleUrl != null) {
                        if (planDescription.sampleThumbImageUrl != null) {
                            Coil.imageLoader(imgSampleThumbnail.context).enqueue(
                                ImageRequest.Builder(imgSampleThumbnail.context)
                                    .data(planDescription.sampleThumbImageUrl)
                                    .target(imgSampleThumbnail)
                                    .build()
                            )
                        }
                        cardSampleImage.visible()
                    } else cardSampleImage.gone()

                    imgSampleThumbnail.setOnClickListener {
                        val sampleUrl: String? = planDescription?.sampleUrl
                        // Opens the sample with a MIME type derived from its URL. When no
                        // installed app can handle it, ActivityNotFoundException is caught and
                        // nothing happens.
                        try {
                            val fileIntent = Intent(Intent.ACTION_VIEW, Uri.parse(sampleUrl))
                            fileIntent.setDataAndType(Uri.parse(sampleUrl), AppUtils.getMimeType(sampleUrl))
                            startActivity(fileIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }

                    // The full-screen button reuses the thumbnail's click handler, so both open
                    // the sample the same way.
                    btnEnterFullScreen.setOnClickListener { imgSampleThumbnail.performClick() }

                    labelCancelPlan.text = makeUnderlineClickable(
                        resources.getText(R.string.subscription_description_activated_subscription)
                    ) {
                        // Only the first clickable span acts. Stripe fetches a portal link, Google
                        // unsubscribes the active base plan through the billing helper, and
                        // Razorpay only closes the sheet.
                        if (0 == it) {
                            when (SubscriptionUtils.getPlanProviderType(selectedPlan)) {
                                ProviderType.STRIPE.provider -> {
                                    if (!isLoading()) {
                                        // The sheet is closed before the request. The
                                        // stripeCancelSubscriptionLinkResult observer then opens
                                        // the returned portal link.
                                        planDetailSheet?.dismiss()
                                        subscriptionViewModel.getCancelStripeSubscriptionLink(selectedPlan)
                                    }
                                }

                                ProviderType.GOOGLE.provider -> {
                                    SubscriptionUtils.getBaseActivatedPlanProviderId(
                                        planList
                                    )?.let {
                                        // Nothing happens when the billing helper is not built yet
                                        // or no activated base plan has a provider id.
                                        billingHelper?.unsubscribe(
                                            this@HeaderFooterSettingsActivity,
                                            it
                                        )
                                    }
                                }

                                ProviderType.RAZORPAY.provider -> {
                                    if (!isLoading()) {
                                        planDetailSheet?.dismiss()
                                    }
                                }
                            }
                        }
                    }
                    labelCancelPlan.movementMethod = LinkMovementMethod.getInstance()

                    btnSubscribe.setOnClickListener {
                        planDetailSheet?.dismiss()
                        onClickSubscribeButton(selectedPlan)
                    }

                    // Visibility, enabled state, title, background tint and text colour all come
                    // from this one computed info object, so the button's look follows the plan's
                    // state against planList.
                    val info = SubscriptionUtils.subscribeButtonTitle(
                        this@HeaderFooterSettingsActivity,
                        selectedPlan,
                        planList
                    )
                    if (info.isVisible) btnSubscribe.visible()
                    else btnSubscribe.gone()
                    btnSubscribe.isEnabled = info.isEnabled
                    btnSubscribe.text = info.title
                    ViewCompat.setBackgroundTintList(
                        btnSubscribe,
                        ColorStateList.valueOf(info.backgroundTint)
                    )
                    btnSubscribe.setTextColor(info.titleTextColor)
                }
            },
            isCancelable = true
        )
        planDetailSheet?.show(supportFragmentManager, "")
    }

    // have no cancel branch, so a cancel click does nothing for them.
    enum class ProviderType(val provider: String) {
        /**
         * These strings are compared against SubscriptionUtils.getPlanProviderType results, which
         * decides the upgrade and cancel paths.
         */
        DIRECT("direct"),
        GOOGLE("google"),
        STRIPE("stripe"),
        APPLE("apple"),
        RAZORPAY("razorpay")
    }

    /**
     * The type strings are compared against SubscriptionUtils.planType. Multi-user, addon and
     * custom plans need an active base plan before they can be bought.
     */
    enum class PlanType(val type: String) {
        BASE("base"),
        MULTI_USER("multi-user"),
        ADDON("addon"),
        CUSTOM("custom"),
    }

    /**
     * Sends the chosen plan to contact options, the payment sheet, an alert or nothing. Plans
     * without a valid id go to contact. An already-active base plan does nothing, and an active
     * add-on type does nothing for pro users.
     */
    private fun onClickSubscribeButton(selectedPlan: SubscriptionPlanWithPricing) {
        if (SubscriptionUtils.isValidPlanIdAvailable(selectedPlan).not()) {
            val whatsappInitMessage =
                CommonUtils.getWhatsappInitMessage(sessionManager) + "\nFor ${selectedPlan.subscriptionPlanEntity?.name} :"
            val emailInitMessage = CommonUtils.getEmailInitMessage(sessionManager)
            showContactOptionsBottomSheet(
                getString(R.string.contact_us_option_sheet_subtitle),
                whatsappInitMessage,
                emailInitMessage
            )
            return
        }
        // Non-pro users, and pro users choosing a non-recurring base plan, skip the checks below
        // and go straight to the payment options.
        val planType = SubscriptionUtils.planType(selectedPlan)

        // return if already activate
        if (planType == PlanType.BASE.type && SubscriptionUtils.isPlanActivated(selectedPlan).not()) {

            // if specific plan go for payment
            if (SubscriptionUtils.isProUser()) {

                // check if new selected subscription relate to recurring plan or not
                val selectedSubscriptionIsRecurring =
                    selectedPlan.subscriptionPlanEntity?.isRecurring == 1

                // Recurring upgrades depend on the current plan's provider. When no upgrade is
                // allowed, a plan is offered only if the current plan has no active subscription
                // record.
                if (selectedSubscriptionIsRecurring) {

                    // get current active plan
                    val currentActivePlan = SubscriptionUtils.getCurrentActiveBasePlan(planList = planList)

                    // if user can upgrade to the selected plan, the current plan's provider decides what to show
                    if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList)) {
                        // Direct and Apple plans send the user to contact options with an upgrade
                        // message, while web and Play providers show payment options. Any other or
                        // null provider falls through and nothing is shown.
                        val planProviderType = SubscriptionUtils.getPlanProviderType(currentActivePlan)
                        when (planProviderType) {
                            ProviderType.DIRECT.provider -> {
                                val whatsappInitMessage =
                                    CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                val emailInitMessage =
                                    CommonUtils.getEmailInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                showContactOptionsBottomSheet(
                                    getString(R.string.subscription_direct_plan_upgrade_not_allowed_message, "Direct"),
                                    whatsappInitMessage,
                                    emailInitMessage
                                )
                            }

                            ProviderType.STRIPE.provider,
                            ProviderType.RAZORPAY.provider,
                            ProviderType.GOOGLE.provider -> {
                                showPaymentOptionSheet(selectedPlan)
                            }

                            // plan bought on iPhone can't be upgraded here, so offer contact options
                            ProviderType.APPLE.provider -> {
                                val whatsappInitMessage =
                                    CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                val emailInitMessage =
                                    CommonUtils.getEmailInitMessage(sessionManager) + "\n" +
                                        getString(R.string.subscription_contact_us_upgrade_plan_whatsapp_message) +
                                        "${selectedPlan.subscriptionPlanEntity?.name}\n\n"
                                // The message is formatted with the raw provider string and the
                                // platform label.
                                showContactOptionsBottomSheet(
                                    getString(
                                        R.string.subscription_base_plan_provider_not_listed_in_android,
                                        planProviderType,
                                        "iPhone"
                                    ),
                                    whatsappInitMessage,
                                    emailInitMessage
                                )
                            }
                        }
                        return
                    } else {

                        // otherwise allow to change same plan
                        val currentActiveSubscriptionEntity =
                            currentActivePlan?.activeSubscriptionEntity
                        // For example, a pro user whose current base plan has no active
                        // subscription record may pick a new recurring plan. Otherwise, the click
                        // ends silently at the return below.
                        if (currentActiveSubscriptionEntity == null) {
                            showPaymentOptionSheet(selectedPlan)
                            return
                        }
                    }

                    return
                }
            }

            // otherwise allow to select payment method list
            showPaymentOptionSheet(selectedPlan)

            //  uses this process for Multi-user plan or addon, then show alert
        } else if (planType == PlanType.MULTI_USER.type
            || planType == PlanType.ADDON.type
            || planType == PlanType.CUSTOM.type
        ) {

            // if user active any of [base] plan type then purchase this type, otherwise show alert
            if (SubscriptionUtils.isProUser()) {

                // if specific plan is activated, then return
                if (SubscriptionUtils.isPlanActivated(selectedPlan)) {
                    return
                }

                showPaymentOptionSheet(selectedPlan)
            } else {
                showBasePlanValidationAlertDialog()
            }
        }
    }

    /**
     * Mirrors the subscribe decision tree to choose which payment cards are visible. It then hides
     * cards whose provider id is missing, and wires each card to close the sheet and start that
     * provider. A visible sheet blocks a second one.
     */
    private fun showPaymentOptionSheet(selectedPlan: SubscriptionPlanWithPricing) {
        if (paymentOptionsSheet?.isVisible == true) return
        paymentOptionsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_payment_options,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, bind, _, _ ->
                val binding = (bind as DialogSheetPaymentOptionsBinding)

                // set subscription plan info
                binding.labelPlanName.text = selectedPlan.subscriptionPlanEntity?.name
                if (selectedPlan.subscriptionPlanPricingEntity?.fmtPrice.isNullOrEmpty()) {
                    binding.labelPlanPrice.gone()
                } else {
                    // Price plus plan period. For example, "$10" with a period of "/month" gives
                    // "$10/month".
                    binding.labelPlanPrice.text =
                        "${selectedPlan.subscriptionPlanPricingEntity?.fmtPrice}${
                            SubscriptionUtils.getPlanPeriod(selectedPlan)
                        }"
                }

                val planType = SubscriptionUtils.planType(selectedPlan)
                if (planType == PlanType.BASE.type && SubscriptionUtils.isPlanActivated(selectedPlan).not()) {

                    // if specific plan go for payment
                    if (SubscriptionUtils.isProUser()) {

                        // check if new selected subscription relate to recurring plan or not
                        val selectedSubscriptionIsRecurring =
                            selectedPlan.subscriptionPlanEntity?.isRecurring == 1
                        if (selectedSubscriptionIsRecurring) {
                            manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                            // get current active plan
                            val currentActivePlan = SubscriptionUtils.getCurrentActiveBasePlan(planList = planList)

                            // on upgrade, a Google plan can only be upgraded through Google
                            if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList)) {
                                if (currentActivePlan != null) {
                                    // When upgrading from a Google-billed plan, only the Google
                                    // card stays visible, because that subscription can only be
                                    // changed through Google.
                                    if (SubscriptionUtils.getPlanProviderType(currentActivePlan) == ProviderType.GOOGLE.provider) {
                                        binding.cardGooglePayment.visible()
                                        binding.cardRecommendedPayment.gone()
                                        binding.cardRazorpayPayment.gone()
                                    } else {
                                        binding.cardGooglePayment.gone()
                                    }
                                }
                            } else {

                                // otherwise allow to change same plan
                                val currentActiveSubscriptionEntity =
                                    currentActivePlan?.activeSubscriptionEntity
                                if (currentActiveSubscriptionEntity == null) {
                                    manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                                }
                            }
                        } else {
                            manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                        }
                    } else {
                        manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                    }
                } else if (planType == PlanType.MULTI_USER.type
                    || planType == PlanType.ADDON.type
                    || planType == PlanType.CUSTOM.type
                ) {
                    manageCountrySpecificPaymentOptionUI(binding, selectedPlan)
                }

                // hide payment options the plan has no id for
                if (selectedPlan.subscriptionPlanEntity?.googlePlanId.isNullOrEmpty()) {
                    binding.cardGooglePayment.gone()
                }

                if (selectedPlan.subscriptionPlanEntity?.stripePlanId.isNullOrEmpty()) {
                    binding.cardRecommendedPayment.gone()
                }

                if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
                    if (selectedPlan.subscriptionPlanEntity?.razorpayPlanId.isNullOrEmpty()) {
                        binding.cardRazorpayPayment.gone()
                    }
                }

                // on click of card payment
                binding.llCardPaymentOption.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    handlePaymentMethodClick(ProviderType.STRIPE, selectedPlan)
                }

                // on click of razorpay plan button
                binding.cardRazorpayPayment.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    handlePaymentMethodClick(ProviderType.RAZORPAY, selectedPlan)
                }

                // on click of google payment
                binding.llGooglePaymentOption.setOnClickListener {
                    paymentOptionsSheet?.dismiss()
                    handlePaymentMethodClick(ProviderType.GOOGLE, selectedPlan)
                }

                // on click of let's chat button to continue
                binding.btnLetsChat.setOnClickListener {
                    val whatsappInitMessage =
                        CommonUtils.getWhatsappInitMessage(sessionManager) + "\nFor ${selectedPlan.subscriptionPlanEntity?.name} :"
                    CommonUtils.openWhatsApp(
                        this@HeaderFooterSettingsActivity,
                        sessionManager,
                        this@HeaderFooterSettingsActivity.supportContactNumber,
                        CommonUtils.seldaVikContactEmail,
                        whatsappInitMessage
                    )
                }
            },
            isExpanded = true
        )
        paymentOptionsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Chooses between the Razorpay and Google cards by app locale and flavour, then forces
     * recurring plans onto Google. For example, en-IN in the matching flavour with a one-time plan
     * shows Razorpay. The same locale with a recurring plan hides Razorpay and shows Google when
     * billing supports subscriptions.
     */
    private fun manageCountrySpecificPaymentOptionUI(
        bind: DialogSheetPaymentOptionsBinding,
        selectedPlan: SubscriptionPlanWithPricing
    ) {
        val userCurrency = CurrencyUtils.getAppLocale().toLanguageTag()
        if (userCurrency.isNotEmpty()) {
            // Indian locale on the Quotation Maker app pays through Razorpay instead of Google
            if (userCurrency == "en-IN" && BuildFlavorUtils.isQuotationMakerApp) {
                bind.cardGooglePayment.gone()
                bind.cardRazorpayPayment.visible()
            } else {
                bind.cardRazorpayPayment.gone()
                // Without Google subscription support, the Google card is hidden and the
                // recommended card takes the bottom margin so the sheet still ends with proper
                // spacing.
                if (billingHelper?.areSubscriptionsSupported() == true) {
                    bind.cardGooglePayment.visible()
                } else {
                    bind.cardGooglePayment.gone()
                    val cardParams = bind.cardRecommendedPayment.layoutParams as ViewGroup.MarginLayoutParams
                    cardParams.setMargins(
                        resources.getDimensionPixelSize(R.dimen.screen_horizontal_space),
                        0,
                        resources.getDimensionPixelSize(R.dimen.screen_horizontal_space),
                        resources.getDimensionPixelSize(R.dimen.bottom_sheet_bottom_space)
                    )
                    bind.cardRecommendedPayment.layoutParams = cardParams
                }
            }
        }

        // Recurring plans are not offered through Razorpay
        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
            bind.cardRazorpayPayment.gone()
            if (billingHelper?.areSubscriptionsSupported() == true) {
                bind.cardGooglePayment.visible()
            }
        }
    }


    /**
     * Routes a provider choice to its purchase request. Stripe and Razorpay always request a
     * server payment. Google first checks activation, pro status and upgrade rules. Plans of any
     * other type do nothing.
     */
    private fun handlePaymentMethodClick(
        providerType: ProviderType,
        selectedPlan: SubscriptionPlanWithPricing
    ) {
        val planType = SubscriptionUtils.planType(selectedPlan)
        if (planType == PlanType.BASE.type) {
            when (providerType) {
                ProviderType.STRIPE -> {
                    generateStripePaymentRemote(selectedPlan)
                }

                ProviderType.RAZORPAY -> {
                    generateRazorpayPaymentRemote(selectedPlan)
                }

                ProviderType.GOOGLE -> {
                    Log.i(TAG, "handleSubscribeClick: Google plan upgrade")
                    // For a pro user choosing a recurring plan, an allowed upgrade replaces the
                    // current subscription. Otherwise, a new purchase is made only when no active
                    // subscription record exists. Non-pro users and one-time plans always
                    // purchase.
                    if (!SubscriptionUtils.isPlanActivated(selectedPlan)) {
                        if (SubscriptionUtils.isProUser()
                            && selectedPlan.subscriptionPlanEntity?.isRecurring == 1
                        ) {
                            if (SubscriptionUtils.canUserUpgrade(selectedPlan, planList)) {
                                // User is Pro User
                                Log.i(TAG, "handleSubscribeClick: Google Upgrade plan")
                                upgradeGooglePlan(selectedPlan)
                            } else if (SubscriptionUtils.getCurrentActiveBasePlan(planList)?.activeSubscriptionEntity == null) {
                                googlePlanPurchase(selectedPlan)
                            }
                        } else {
                            googlePlanPurchase(selectedPlan)
                        }
                    }
                }

                else -> {

                }
            }
        } else if (planType == PlanType.MULTI_USER.type || planType == PlanType.ADDON.type || planType == PlanType.CUSTOM.type) {
            when (providerType) {

                ProviderType.STRIPE -> {
                    generateStripePaymentRemote(selectedPlan)

                }

                ProviderType.RAZORPAY -> {
                    generateRazorpayPaymentRemote(selectedPlan)
                }

                ProviderType.GOOGLE -> {
                    // Only allow to purchase add-on, multi-user or custom plan if user base plan is pro
                    if (!SubscriptionUtils.isProUser()) {
                        showErrorMessage(
                            null,
                            getString(R.string.subscription_base_plan_not_active),
                            null
                        )
                    } else {
                        if (!SubscriptionUtils.isPlanActivated(selectedPlan)) {
                            googlePlanPurchase(selectedPlan)
                        }
                    }
                }

                else -> {

                }
            }
        }
    }


    /**
     * Requests a Stripe payment intent only when the plan has an id. The stripePaymentIntentResult
     * observer presents the payment sheet.
     */
    private fun generateStripePaymentRemote(selectedPlan: SubscriptionPlanWithPricing) {
        selectedPlan.subscriptionPlanEntity?.id?.let {
            subscriptionViewModel?.generateStripePaymentIntent(
                it
            )
        }
    }

    /**
     * The selected plan is sent along, so the response carries it back to startPayment to decide
     * between subscription and order options.
     */
    private fun generateRazorpayPaymentRemote(selectedPlan: SubscriptionPlanWithPricing) {
        val planId = selectedPlan.subscriptionPlanEntity?.id

        subscriptionViewModel?.getRazorpaySubscriptionId(planId!!, selectedPlan)
    }


    /**
     * Recurring plans launch a Google subscription, and others launch an in-app purchase, both by
     * base id. A server payment intent for the plan id is requested right after the launch.
     * Nothing happens without a base id.
     */
    private fun googlePlanPurchase(selectedPlan: SubscriptionPlanWithPricing) {
        Log.i(
            TAG,
            "googlePlanPurchase => googlePlanBaseId: ${selectedPlan.subscriptionPlanEntity?.googlePlanBaseId}"
        )
        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1) {
            if (selectedPlan.subscriptionPlanEntity?.googlePlanBaseId != null) {
                billingHelper?.subscribe(
                    this@HeaderFooterSettingsActivity,
                    selectedPlan.subscriptionPlanEntity?.googlePlanBaseId!!,
                    null,
                    sessionManager
                )
                if (selectedPlan.subscriptionPlanEntity?.id != null) {
                    subscriptionViewModel?.generateGooglePaymentIntent(selectedPlan.subscriptionPlanEntity?.id!!)
                }
            }
        } else {
            if (selectedPlan.subscriptionPlanEntity?.googlePlanBaseId != null) {
                billingHelper?.buyInApp(
                    this@HeaderFooterSettingsActivity,
                    selectedPlan.subscriptionPlanEntity?.googlePlanBaseId!!,
                    false,
                    sessionManager
                )
                if (selectedPlan.subscriptionPlanEntity?.id != null) {
                    subscriptionViewModel?.generateGooglePaymentIntent(selectedPlan.subscriptionPlanEntity?.id!!)
                }
            }

        }
    }

    /**
     * Runs only when both the new plan's base id and the current Google subscription id exist. The
     * fixed arguments shown are passed through to the billing helper, and a server payment intent
     * is then requested.
     */
    private fun upgradeGooglePlan(selectedPlan: SubscriptionPlanWithPricing) {
        Log.i(
            TAG,
            "upgradeGooglePlan => googlePlanBaseId: ${selectedPlan.subscriptionPlanEntity?.googlePlanBaseId}"
        )
        if (selectedPlan.subscriptionPlanEntity?.googlePlanBaseId != null && SubscriptionUtils.getBaseActivatedPlanProviderSubscriptionId(
                planList
            ) != null
        ) {
            billingHelper?.upgradeOrDowngradeSubscription(
                this@HeaderFooterSettingsActivity,
                selectedPlan.subscriptionPlanEntity?.googlePlanBaseId!!,
                "",
                2,
                SubscriptionUtils.getBaseActivatedPlanProviderSubscriptionId(planList)!!,
                sessionManager
            )
            if (selectedPlan.subscriptionPlanEntity?.id != null) {
                subscriptionViewModel?.generateGooglePaymentIntent(selectedPlan.subscriptionPlanEntity?.id!!)
            }
        }
    }

    /**
     * Contact sheet with a custom title. WhatsApp and email fall back to the session's default
     * opening messages when none is given. A visible sheet blocks a second one.
     */
    private fun showContactOptionsBottomSheet(bottomSheetTitle: String?, whatsappInitMessage: String?, emailInitMessage: String?) {
        if (contactOptionsSheet != null && contactOptionsSheet!!.isVisible) {
            return
        }

        contactOptionsSheet = BaseBottomSheet(
            R.layout.dialog_sheet_contact_us_options,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, binding, lifecycleOwner, dialog ->
                val binding = binding as DialogSheetContactUsOptionsBinding

                binding.labelTitle.text = bottomSheetTitle

                binding.llWhatsapp.setOnClickListener { v ->
                    contactOptionsSheet?.dismiss()
                    CommonUtils.openWhatsApp(this@HeaderFooterSettingsActivity, sessionManager, supportContactNumber, CommonUtils.seldaVikContactEmail, whatsappInitMessage ?: CommonUtils.getWhatsappInitMessage(sessionManager))
                }
                binding.llEmail.setOnClickListener { v ->
                    contactOptionsSheet?.dismiss()
                    // The email target comes from SubscriptionUtils rather than CommonUtils, with
                    // an empty fallback when none is set.
                    CommonUtils.openEmail(this@HeaderFooterSettingsActivity, sessionManager, SubscriptionUtils.getSeldaVikContactEmail() ?: "", emailInitMessage ?: CommonUtils.getEmailInitMessage(sessionManager))
                }
                binding.llCancel.setOnClickListener { v ->
                    contactOptionsSheet?.dismiss()
                }
            },
            0,
            true
        )

        contactOptionsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Re-initialises Stripe with the key returned alongside the intent. This covers startup
     * without a key, and a server key that differs from the cached one.
     */
    private fun presentPaymentSheet(paymentIntentClientSecret: String, stripePublishableKey: String?) {
        // Set your Stripe publishable key
        stripePublishableKey?.let {
            PaymentConfiguration.init(this, it)
        }

        // Present the Payment Element
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret,
            PaymentSheet.Configuration("Quotation Maker", allowsDelayedPaymentMethods = true)
        )
    }

    /**
     * Cancel and failure only refresh the spinner and log the outcome. Completion asks the server
     * to validate, and the result is handled by the validateSubscriptionResult observer.
     */
    private fun onPaymentSheetResult(result: PaymentSheetResult) {
        when (result) {
            is PaymentSheetResult.Canceled -> {
                updateProgressLoader()
                Log.i(TAG, "Stripe → onPaymentSheetResult: Payment Canceled")
            }
            is PaymentSheetResult.Failed -> {
                updateProgressLoader()
                Log.i(TAG, "Stripe → onPaymentSheetResult: Payment Error: ${result.error}")
            }
            is PaymentSheetResult.Completed -> {
                updateProgressLoader()
                Log.i(TAG, "Stripe → onPaymentSheetResult: Payment Successful")
                subscriptionViewModel.validateAndGetSubscriptionDetail()
            }
        }
    }

    /**
     * Builds Razorpay checkout options from the signed-in user, the plan and session ids, then
     * opens Checkout on this activity. Any JSON or SDK exception is logged and shown as an error
     * message.
     */
    private fun startPayment(subscriptionId: String?, selectedPlan: SubscriptionPlanWithPricing?, razorpayKeyId: String?) {
        /*
         *  You need to pass current activity in order to let Razorpay create CheckoutActivity
         * */
        val checkout = Checkout()
        checkout.setKeyID(razorpayKeyId)

        try {
            val options = JSONObject()
            options.put("name", authUser?.name?.titlecaseFirstCharIfItIsLowercase())

            val preFill = JSONObject()
            preFill.put("email", authUser?.email)
            preFill.put("contact", authUser?.phoneNumber)
            options.put("prefill", preFill)

            // A missing flag counts as 0. For example, a plan with isRecurring null opens as an
            // order with the id in order_id, and isRecurring 1 sends it as subscription_id.
            val isRecurring = selectedPlan?.subscriptionPlanEntity?.isRecurring ?: 0
            if (isRecurring == 1) {
                // for subscription
                options.put("subscription_id", subscriptionId)
                options.put("recurring", 1)
            } else {
                // for Orders
                options.put("order_id", subscriptionId)
                options.put("recurring", 0)
            }

            // Notes attach the business, user and plan ids to the payment.
            val notes = JSONObject()
            notes.put("businessId", sessionManager.sessionState.value?.data?.businessId)
            notes.put("userId", sessionManager.sessionState.value?.data?.userId)
            notes.put("planId", selectedPlan?.subscriptionPlanEntity?.id)
            options.put("notes", notes)

            checkout.open(this@HeaderFooterSettingsActivity, options)
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → startPayment Exception: ${e.message}")
            showErrorMessage(null, e.message, null, null, false, 0f)
            e.printStackTrace()
        }
    }

    /**
     * The payment data is saved for retries and sent with the stored id to server validation. An
     * exception, including a missing id, is only logged.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData?) {
        updateProgressLoader()

        try {
            Log.i(TAG, "Razorpay → Payment Successful : Payment ID: $razorpayPaymentId\nPayment Data: ${data?.data}")
            Log.i(TAG, "Payment data ${Gson().toJson(data)}")
            razorpayPaymentData = Gson().toJson(data)

            subscriptionViewModel.validateRazorpayPayment(generatedRazorpaySubscriptionId!!, Gson().toJson(data))
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → onPaymentSuccess Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * A failed payment only refreshes the spinner and logs. The user sees no message here.
     */
    override fun onPaymentError(errorCode: Int, response: String?, data: PaymentData?) {
        updateProgressLoader()

        try {
            Log.i(TAG, "Razorpay → Payment Failed : Payment Data: ${data?.data}")
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → onPaymentError Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * An external wallet choice is treated like a completed payment and validated with the stored
     * id.
     */
    override fun onExternalWalletSelected(walletName: String?, data: PaymentData?) {
        try {
            Log.i(TAG, "Razorpay → External wallet was selected : Payment Data: ${data?.data}")
            Log.i(TAG, "Payment data ${Gson().toJson(data)}")
            razorpayPaymentData = Gson().toJson(data)

            subscriptionViewModel.validateRazorpayPayment(generatedRazorpaySubscriptionId!!, Gson().toJson(data))
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → onExternalWalletSelected Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Billing callbacks may arrive off the main thread, so the alert is posted with runOnUiThread.
     */
    private fun showGoogleSubscriptionAlertDialog(title: String?, message: String?) {
        runOnUiThread {
            showCustomAlert(title, message, isCancelable = true, positiveButtonText = "Okay",
                positiveButtonClickListener = { dialog, which ->
                    dialog.dismiss()
                },
            )
        }
    }

    /**
     * Shows each document type's free usage limit, and the product count against its limit. The
     * product image row appears only when product images are enabled, and missing stats count as
     * 0.
     */
    private fun showAuthUserPlanLimitDetailSheet() {
        authUserPlanLimitDetailSheet = BaseBottomSheet(
            R.layout.dialog_sheet_auth_user_plans_limit_detail,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, binding, lifecycleOwner, dialog ->
                val binding = binding as DialogSheetAuthUserPlansLimitDetailBinding

                binding.labelQuotationFreeLimit.text = QuotationUtils.freeUsageLimit().toString()
                binding.labelPurchaseOrderFreeLimit.text = PurchaseOrderUtils.freeUsageLimit().toString()
                binding.labelInvoiceFreeLimit.text = InvoiceUtils.freeUsageLimit().toString()
                binding.labelProformaInvoiceFreeLimit.text = ProformaInvoiceUtils.freeUsageLimit().toString()
                binding.labelDeliveryNoteFreeLimit.text = DeliveryNoteUtils.freeUsageLimit().toString()

                val productCount = App.businessSettings.businessStats?.productCount ?: 0L
                val productImageCount = App.businessSettings.businessStats?.productImageCount ?: 0L
                val totalProductLimit = AppSettingsUtils.totalProductLimit
                val totalProductImageLimit = AppSettingsUtils.totalProductImageLimit

                binding.labelProductCount.text = getString(R.string.auth_user_plan_limit_detail_sheet_product_count_format, productCount, totalProductLimit)

                if (AppSettingsUtils.shouldDisplayProductImage()) {
                    binding.llProductImageCount.visible()
                    binding.labelProductImageCount.text = getString(R.string.auth_user_plan_limit_detail_sheet_product_image_count_format, productImageCount, totalProductImageLimit)
                } else {
                    binding.llProductImageCount.gone()
                }
            },
            0,
            true
        )

        authUserPlanLimitDetailSheet?.show(supportFragmentManager, "")
    }

    /**
     * The billing connection is released before the activity is torn down.
     */
    override fun onDestroy() {
        billingHelper?.release()
        super.onDestroy()
    }

    /**
     * Adds the tutorial video action to the action bar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_youtube, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Records the tap with this screen's name, then opens the header/footer tutorial video.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_youtube_link) {
            AnalyticsEvents.trackYoutubeButtonTappedEvent(sessionManager, HeaderFooterSettingsActivity::class.java.simpleName)
            startActivity(VideoActivity.getStartIntent(this, VideoType.HEADER_FOOTER_SETTINGS))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * RESULT_OK with the reset extra is set only after a successful purchase validation.
     * Otherwise, the screen closes without setting a result.
     */
    private fun handleBackEvent() {
        when {
            shouldResetList -> {
                // Notify the previous screen to reset its list
                val resultIntent = Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
        }
        finish()
    }

    /**
     * API 33 and later uses the platform back-invoked dispatcher, and older versions use an
     * always-enabled OnBackPressedCallback. Both routes end in handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    // or active subscriptions are not loaded yet, when none match, or when the provider is null.
    private val proUserProviderType : String

        get() {
            // associateBy keeps subscription order, so when several subscriptions match, the first
            // one whose plan has the base type supplies the provider.
            if(this::planList.isInitialized && activatedPlanDetailMap != null){
                activatedPlanDetailMap!!.forEach{ (k, v) ->
                    if(planList.firstOrNull { it.subscriptionPlanEntity?.id?.toLong() == v.planId }?.subscriptionPlanEntity?.type == PlanType.BASE.type){
                        return v.provider ?: ""
                    }
                }
            }
            return ""
        }

    /**
     * True only when the subscription map has been built and holds at least one entry.
     */
    private val isActivatedPlanDetailAvailable : Boolean

        get() = (activatedPlanDetailMap != null && activatedPlanDetailMap!!.isNotEmpty())

    // or status counts as not loading.
    private fun isLoading(): Boolean {
            // True while any listed payment, validation, cancel-link or image request is in
            // LOADING. It gates plan-detail taps and cancel actions, and drives both spinners.
            if (
                subscriptionViewModel.getRazorpaySubscriptionIdResult.value?.status?.isLoading() ?: false ||
                subscriptionViewModel.validateRazorpayPaymentResult.value?.status?.isLoading() ?: false ||
                subscriptionViewModel.stripePaymentIntentResult.value?.status?.isLoading() ?: false ||
                subscriptionViewModel.authUserResult.value?.status?.isLoading() ?: false ||
                subscriptionViewModel.validateGooglePaymentResult.value?.status?.isLoading() ?: false  ||
                subscriptionViewModel.stripeCancelSubscriptionLinkResult.value?.status?.isLoading() ?: false ||
                subscriptionViewModel.validateSubscriptionResult.value?.status?.isLoading() ?: false ||
                viewModel.updateImageResult.value?.status?.isLoading() ?: false ||
                viewModel.removeImageResult.value?.status?.isLoading() ?: false
            ){
                return true
            }
            else{
                return false
            }
        }

    /**
     * Opens the full-height picker for the slot set in selectedImageType. Gallery picks are
     * cropped to a 6:1 strip and returned through pickImageReceiveData, and the sheet closes right
     * after launch.
     */
    private fun showImagePickerSheet() {
        imagePickerSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_image_picker,
            styleId = R.style.BottomSheetStyle,
            isFullHeight = true,
            onBind = { _, viewBinding, _, _ ->
                val binding = viewBinding as DialogSheetImagePickerBinding
                if(viewModel.selectedImageType == ImageType.HEADER_IMAGE){
                    if(viewModel.selectedHeaderImage?.path?.isNotEmpty() == true || App.businessSettings.business?.headerImg?.isNotBlank() == true){
                        binding.llRemoveImage.visible()
                        binding.llViewImage.visible()
                    }
                    else{
                        binding.llRemoveImage.gone()
                        binding.llViewImage.gone()
                    }
                }
                else{
                    if(viewModel.selectedFooterImage?.path?.isNotEmpty() == true || App.businessSettings.business?.footerImg?.isNotBlank() == true){
                        binding.llRemoveImage.visible()
                        binding.llViewImage.visible()
                    }
                    else{
                        binding.llRemoveImage.gone()
                        binding.llViewImage.gone()
                    }
                }
                binding.llRemoveImage.gone()
                binding.llViewImage.gone()
                binding.llCamera.gone()
                binding.viewLinePhotoVideo.gone()
                binding.llSignaturePad.gone()
                binding.llViewImage.gone()

                binding.llCamera.setOnClickListener {
                    val intent = AppUtils.getCameraImagePicker(this).apply {
                        setCropAspectRatio(6, 1)
                    }.build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }

                binding.llPhotosVideo.setOnClickListener {
                    val intent = AppUtils.getGalleryImagePicker(this).apply {
                        setCropAspectRatio(6, 1)
                    }.build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }

                binding.llRemoveImage.setOnClickListener {
                    if(viewModel.selectedImageType == ImageType.HEADER_IMAGE){
                        if(viewModel.selectedHeaderImage?.path?.isNotBlank() == true){
                            viewModel.selectedHeaderImage = null
                            if(App.businessSettings.business?.headerImg?.isNotBlank() == true){
                                viewModel.removeImageRemote(BusinessImageType.HEADER)
                            }
                            else{
                                updateHeaderImageUI()
                                viewModel.showPreview(this)
                            }
                        }
                        else if(App.businessSettings.business?.headerImg?.isNotBlank() == true){
                            viewModel.removeImageRemote(BusinessImageType.HEADER)
                        }
                    }
                    else{
                        if(viewModel.selectedFooterImage?.path?.isNotBlank() == true){
                            viewModel.selectedFooterImage = null
                            if(App.businessSettings.business?.footerImg?.isNotBlank() == true){
                                viewModel.removeImageRemote(BusinessImageType.FOOTER)
                            }
                            else{
                                updateFooterImageUI()
                                viewModel.showPreview(this)
                            }
                        }
                        else if(App.businessSettings.business?.footerImg?.isNotBlank() == true){
                            viewModel.removeImageRemote(BusinessImageType.FOOTER)
                        }
                    }

                    imagePickerSheet?.dismiss()
                }
            },
            isCancelable = true
        )
        imagePickerSheet?.show(supportFragmentManager, "")
    }

    /**
     * On RESULT_OK, reads the "selected_media" list, using the typed getSerializableExtra overload
     * on API 33 and later. A cancelled pick, an empty list or a blank first path leaves both slots
     * unchanged.
     */
    private fun registerLauncher() {
        pickImageReceiveData =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val medias: List<MiMedia>? =
                        data?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getSerializableExtra(
                                    "selected_media",
                                    ArrayList::class.java
                                ) as ArrayList<MiMedia>?
                            } else {
                                @Suppress("DEPRECATION")
                                it.getSerializableExtra(
                                    "selected_media"
                                ) as? ArrayList<MiMedia>
                            }
                        }

                    // The first picked media goes to whichever slot (header or footer) is being edited
                    if (!medias.isNullOrEmpty() && !medias[0].path.isNullOrBlank()) {
                        if (viewModel.selectedImageType == HeaderFooterViewModel.ImageType.HEADER_IMAGE) {
                            viewModel.selectedHeaderImage = medias[0]
                            updateHeaderImageUI()
                        } else {
                            viewModel.selectedFooterImage = medias[0]
                            updateFooterImageUI()
                        }
                        viewModel.showPreview(this)
                    }
                }
            }
    }

    /**
     * A fresh local pick takes priority over the saved business image. For example, with both
     * present, the pick is shown. With neither, the upload section returns and the delete icon
     * hides.
     */
    private fun updateHeaderImageUI() {
        if (viewModel.selectedHeaderImage?.path?.isNotBlank() == true) {
            binding.imgHeader.load(viewModel.selectedHeaderImage!!.path)
            binding.clHeaderUploadSection.gone()
            binding.imgHeader.visible()
            binding.ivDeleteHeader.visible()
        } else if (App.businessSettings.business?.headerImg?.isNotBlank() == true) {
            binding.imgHeader.load(App.businessSettings.business?.headerImg)
            binding.clHeaderUploadSection.gone()
            binding.imgHeader.visible()
            binding.ivDeleteHeader.visible()
        } else {
            binding.imgHeader.gone()
            binding.clHeaderUploadSection.visible()
            binding.ivDeleteHeader.gone()
        }
    }

    /**
     * Footer counterpart of updateHeaderImageUI, with the same pick, then saved image, then
     * upload-section priority.
     */
    private fun updateFooterImageUI() {
        if (viewModel.selectedFooterImage?.path?.isNotBlank() == true) {
            binding.imgFooter.load(viewModel.selectedFooterImage!!.path)
            binding.clFooterUploadSection.gone()
            binding.imgFooter.visible()
            binding.ivDeleteFooter.visible()
        } else if (App.businessSettings.business?.footerImg?.isNotBlank() == true) {
            binding.imgFooter.load(App.businessSettings.business?.footerImg)
            binding.clFooterUploadSection.gone()
            binding.imgFooter.visible()
            binding.ivDeleteFooter.visible()
        } else {
            binding.imgFooter.gone()
            binding.clFooterUploadSection.visible()
            binding.ivDeleteFooter.gone()
        }
    }

    /**
     * Texts are translated through LocaleUtil. Confirm hands the dialog to onConfirm, which must
     * dismiss it, while cancel dismisses directly.
     */
    private fun showDeleteAlertDialog(
        context: Context,
        message: String,
        onConfirm: (DialogInterface, Int) -> Unit
    ) {
        showCustomAlert(
            context.getString(R.string.header_footer_template_settings_delete_title),
            LocaleUtil.translate(message),
            true,
            LocaleUtil.translate(context.getString(R.string.header_footer_template_settings_delete_confirm)),
            { dialog, which -> onConfirm(dialog, which) },
            LocaleUtil.translate(context.getString(R.string.header_footer_template_settings_delete_cancel)),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * The only button opens the subscription screen and finishes this one. No cancel button text
     * is given.
     */
    private fun showBasePlanValidationAlertDialog() {
        showCustomAlert(
            LocaleUtil.translate(getString(R.string.base_plan_validation_alert_title)),
            LocaleUtil.translate(getString(R.string.base_plan_validation_alert_message)),
            true,
            LocaleUtil.translate(getString(R.string.base_plan_validation_alert_button)),
            { dialog, _ ->
                startActivity(SubscriptionActivity.getStartIntent(this))
                finish()
                dialog.dismiss()
            },
            "",
            null
        )
    }

    /**
     * Up navigation finishes directly without going through handleBackEvent, so no reset result is
     * set on this path.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Inflates the screen's layout binding, which is used as binding throughout this activity.
     */
    override fun createBinding(): ActivityHeaderFooterSettingsBinding =
        ActivityHeaderFooterSettingsBinding.inflate(layoutInflater)
}
