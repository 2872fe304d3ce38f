package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessImageType
import com.seldavik.quotationpro.ui.subscription.PlanListAdapter
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.ui.subscription.SubscriptionViewModel
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.Security
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen for picking header and footer images for templates. While the feature is off it also
 * sells the plan that unlocks it, so it holds state for Razorpay, Stripe and Google billing.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    Hilt_HeaderFooterSettingsActivity<ActivityHeaderFooterSettingsBinding>(), PaymentResultWithDataListener,
    ExternalWalletListener {


    private val TAG = HeaderFooterSettingsActivity::class.java.simpleName
    private val viewModel: HeaderFooterViewModel by viewModels()
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private var razorpayPaymentData: String? = null
    private var generatedRazorpaySubscriptionId: String? = null
    private var googleSubscriptionPurchase: Purchase? = null
    private var billingHelper: BillingHelper? = null

    private var planDetailSheet: BaseBottomSheet? = null
    private var authUserPlanLimitDetailSheet: BaseBottomSheet? = null
    private var paymentOptionsSheet: BaseBottomSheet? = null
    private var imagePickerSheet: BaseBottomSheet? = null
    private var contactOptionsSheet: BaseBottomSheet? = null


    private var planList: List<SubscriptionPlanWithPricing>? = null
    private var activatedPlanDetailMap: Map<Long, ActiveSubscriptionEntity>? = null
    private var selectedTab: Int = 0
    private var authUser: AuthUserEntity? = null
    private var supportContactNumber: String? = null
    private var authUserRegionCode: String = ""
    private var headerFooterPlan: SubscriptionPlanWithPricing? = null
    private var planListAdapter: PlanListAdapter? = null
    private var listLayoutManager: LinearLayoutManager? = null
    private var shouldResetList: Boolean = false
    private var lastSubscription: ActiveSubscriptionDetailResult.LastSubscription? = null
    private var paymentSheet: PaymentSheet? = null

    // Closes the screen once the snackbar is dismissed by its timeout.
    private val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            // Only a timeout closes the screen. A swipe, an action tap or a newer snackbar
            // replacing this one leaves it open.
            if (event == DISMISS_EVENT_TIMEOUT) {
                finish()
            }
        }
    }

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
        viewModel.showPreview(this)
        // Plans and subscription data are loaded only while the feature is off. Once it is
        // enabled, the screen just edits images.
        if (!AppSettingsUtils.isHeaderFooterEnabled) {
            fetchData()
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.header_footer_template_settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        updateFooterButtonText()
        updateHeaderImageUI()
        updateFooterImageUI()
    }

    private fun setupPaymentSdk() {
        // Stripe's PaymentSheet registers for an activity result, so it has to be built during
        // onCreate, before the activity is started.
        paymentSheet = PaymentSheet(this@HeaderFooterSettingsActivity, ::onPaymentSheetResult)

        val publishableKey = SubscriptionUtils.getStripePublishableKey()
        // Stripe is initialised only when a publishable key is available. With no key, Stripe
        // payment cannot be configured here.
        if (!publishableKey.isNullOrEmpty()) {
            PaymentConfiguration.init(this, publishableKey)
        }

        // Loads Razorpay's checkout ahead of time so that opening a payment starts faster.
        Checkout.preload(applicationContext)

        // This is written to a field on Security shared across the process, so it also applies to
        // every later use of Security, not just this screen.
        Security.BASE_64_ENCODED_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqlsSSicH8095wOWyKVUJoadI8UsQ1CSELboTLZ/uXQICuyZOD9Pt+Rc8c95U8X12dXgtEWVuid8syXT5IuTNIOaoN66YJzSStZk+gpcFEr9x+Uh9EslI6zZ/HJLNZPTBcQ29MESxu4WRG6HbuCujlNQYu0l2RxKA+56OrtfQ08jJg8vdNHuUERF+OWLjJvQqAaMOkv4AkPyjpx4gRHhqUJXoqE9MmrPZ7cWCgfpp+2XFm5Hdf2MXC0GngR3V9Xm5EL87PBpdAFuAlQMfCLs6wS/UEGkYo7DCqOI8ZxClqsxVL2XwOq0XTTbHHqTXcY0Jvao3Tzem1rPdbPF9nXLNjwIDAQAB"
    }


    private fun bindViewEvent() {
        binding.btnLetsChat.setOnClickListener {
            CommonUtils.openWhatsApp(
                this,
                sessionManager,
                CommonUtils.seldaVikContactNumber,
                CommonUtils.seldaVikContactEmail,
                CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" + getString(R.string.header_footer_template_settings_whatsapp_message)
            )
        }
        binding.cardChooseHeaderImage.setOnClickListener {
            viewModel.selectedImageType = HeaderFooterViewModel.ImageType.HEADER_IMAGE
            showImagePickerSheet()
        }
        binding.cardChooseFooterImage.setOnClickListener {
            viewModel.selectedImageType = HeaderFooterViewModel.ImageType.FOOTER_IMAGE
            showImagePickerSheet()
        }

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
        binding.btnBuy.setOnClickListener {
            if (AppSettingsUtils.isHeaderFooterEnabled) {
                // With the feature enabled, this button saves. It uploads only when a new header
                // or footer was picked, and otherwise just closes the screen.
                if (viewModel.selectedHeaderImage != null || viewModel.selectedFooterImage != null) {
                    viewModel.updateImage()
                } else {
                    finish()

                }
            } else {
                // With the feature off, this buys headerFooterPlan. If no such plan has been
                // loaded (null), the user is offered contact options instead of a purchase.
                headerFooterPlan?.let {
                    onClickSubscribeButton(it)
                } ?: showContactOptionsBottomSheet(
                    getString(R.string.contact_us_option_sheet_subtitle),
                    CommonUtils.getWhatsappInitMessage(sessionManager) + "\n" + getString(R.string.header_footer_template_settings_whatsapp_message),
                    CommonUtils.getEmailInitMessage(sessionManager),
                )
            }
        }
        // Retry reloads only the active subscription detail. The observers then decide what to
        // show next.
        binding.btnTryAgain.setOnClickListener {
            subscriptionViewModel.fetchActiveSubscriptionDetail()
        }
    }

    companion object {
        fun getStartIntent(context: Context): Intent =
            Intent(context, HeaderFooterSettingsActivity::class.java)
    }

}
