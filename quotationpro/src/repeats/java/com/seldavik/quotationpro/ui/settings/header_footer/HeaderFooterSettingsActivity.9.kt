/*
 * Runs the header and footer settings screen and collects the helpers it needs: a support contact
 * sheet, a plan-limit detail sheet, a toolbar video link, back handling, and the Stripe and
 * Razorpay payment flows. A payment starts from presentPaymentSheet or startPayment. Its result
 * comes back through onPaymentSheetResult or the Razorpay listener methods, which clear the
 * progress loader and pass successful payments to the subscription view model for validation. The
 * lateinit fields paymentSheet, authUser and generatedRazorpaySubscriptionId must be assigned
 * before the methods that read them run. The billingHelper is released in onDestroy.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.google.gson.Gson
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetAuthUserPlansLimitDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetContactUsOptionsBinding
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.app.VideoType
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Implements the Razorpay listener interfaces so that Checkout, opened with this activity, reports
 * payment success, failure and external-wallet choices directly to the overrides below.
 */
@AndroidEntryPoint
class HeaderFooterSettingsActivity : BaseActivity<ActivityHeaderFooterSettingsBinding>(), PaymentResultWithDataListener, ExternalWalletListener {
    companion object {
        /**
         * The intent carries no extras, so the screen needs nothing from the caller to start.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, HeaderFooterSettingsActivity::class.java)
        }
    }

    /**
     * Tag used by every Log call in this class so payment traces can be filtered together.
     */
    private val TAG = "HeaderFooterSettingsActivity"

    // -------------------------------------
    // [START] Support Contact
    // -------------------------------------
    private var contactOptionsSheet: BaseBottomSheet? = null
    /**
     * Passed unchanged to CommonUtils.openWhatsApp, so it may still be null when the sheet is
     * used.
     */
    private var supportContactNumber: String? = null

    /**
     * Builds a new sheet on each call, but returns early while an earlier sheet is still visible,
     * so repeated taps do not stack two sheets.
     */
    private fun showContactOptionsBottomSheet(bottomSheetTitle: String?, whatsappInitMessage: String?, emailInitMessage: String?) {
        if (contactOptionsSheet != null && contactOptionsSheet!!.isVisible) {
            return
        }

        // The lambda binds the inflated layout. The title and both initial messages are captured
        // from this call's arguments.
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
                    // Each option dismisses the sheet before acting, so the sheet is not left open
                    // behind the app that is launched.
                    CommonUtils.openWhatsApp(this@HeaderFooterSettingsActivity, sessionManager, supportContactNumber, CommonUtils.seldaVikContactEmail, whatsappInitMessage)
                }
                binding.llEmail.setOnClickListener { v ->
                    contactOptionsSheet?.dismiss()
                    // A null contact email becomes an empty string before it reaches openEmail.
                    CommonUtils.openEmail(this@HeaderFooterSettingsActivity, sessionManager, SubscriptionUtils.seldaVikContactEmail ?: "", emailInitMessage)
                }
                binding.llCancel.setOnClickListener { v ->
                    contactOptionsSheet?.dismiss()
                }
            },
            0,
            true
        )

        // Shown with an empty tag on the activity's fragment manager.
        contactOptionsSheet?.show(supportFragmentManager, "")
    }
    // ---------------------------------
    // [END] Support Contact
    // ---------------------------------

    // ---------------------------------
    // [START] Stripe
    // ---------------------------------
    private lateinit var paymentSheet: PaymentSheet

    /**
     * The publishable key is configured only when it is non-null, so a null key leaves whatever
     * PaymentConfiguration already holds. paymentSheet must be initialised before this call.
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
     * Every branch clears the progress loader first. Only Completed asks the view model to
     * validate and reload the subscription detail, while Canceled and Failed only log.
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
                getSubscriptionViewModel().validateAndGetSubscriptionDetail()
            }
        }
    }
    // ---------------------------------
    // [END] Stripe
    // ---------------------------------

    // ---------------------------------
    // [START] Razorpay
    // ---------------------------------
    private lateinit var authUser: AuthUserEntity
    /**
     * Holds the most recent Razorpay PaymentData as Gson JSON, written by both the success and the
     * external-wallet callbacks.
     */
    private var razorpayPaymentData: String? = null
    /**
     * Read by the success and external-wallet callbacks. If it is unset, the resulting exception
     * is caught by their try blocks and only logged.
     */
    private lateinit var generatedRazorpaySubscriptionId: String

    /**
     * The same id is sent either as a subscription id or as an order id, depending on the selected
     * plan's isRecurring flag.
     */
    private fun startPayment(subscriptionId: String?, selectedPlan: SubscriptionPlanWithPricing?, razorpayKeyId: String?) {
        /*
         *  You need to pass current activity in order to let Razorpay create CheckoutActivity
         * */
        val checkout = Checkout()
        checkout.setKeyID(razorpayKeyId)

        try {
            val options = JSONObject()
            // Reading authUser inside the try means an unassigned value is caught below and shown
            // to the user rather than crashing the screen.
            options.put("name", authUser.name?.titlecaseFirstCharIfItIsLowercase())

            val preFill = JSONObject()
            preFill.put("email", authUser.email)
            preFill.put("contact", authUser.phoneNumber)
            options.put("prefill", preFill)

            // A null plan or null flag counts as 0. For example, isRecurring 1 sends
            // subscription_id with recurring 1, while 0 or null sends order_id with recurring 0.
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

            // The notes carry business, user and plan ids. Android's JSONObject.put with a null
            // value removes the key, so ids missing from the session are simply left out.
            val notes = JSONObject()
            notes.put("businessId", sessionManager.sessionState.value?.data?.businessId)
            notes.put("userId", sessionManager.sessionState.value?.data?.userId)
            notes.put("planId", selectedPlan?.subscriptionPlanEntity?.id)
            options.put("notes", notes)

            // Opens Razorpay checkout. The outcome arrives later through onPaymentSuccess,
            // onPaymentError or onExternalWalletSelected.
            checkout.open(this@HeaderFooterSettingsActivity, options)
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → startPayment Exception: ${e.message}")
            // Any exception while building the options or opening checkout is shown to the user as
            // an error message.
            showErrorMessage(null, e.message, null, null, false, 0f)
            e.printStackTrace()
        }
    }

    /**
     * Clears the loader, keeps the serialized payment data, and sends it with
     * generatedRazorpaySubscriptionId to the view model for validation.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData?) {
        updateProgressLoader()

        try {
            Log.i(TAG, "Razorpay → Payment Successful : Payment ID: $razorpayPaymentId\nPayment Data: ${data?.data}")
            Log.i(TAG, "Payment data ${Gson().toJson(data)}")
            razorpayPaymentData = Gson().toJson(data)

            getSubscriptionViewModel().validateRazorpayPayment(generatedRazorpaySubscriptionId, Gson().toJson(data))
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → onPaymentSuccess Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * A failure only clears the loader and logs the payment data. Nothing is retried or validated.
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
     * An external-wallet choice goes through the same validation as a success. Unlike the other
     * callbacks, it does not call updateProgressLoader.
     */
    override fun onExternalWalletSelected(walletName: String?, data: PaymentData?) {
        try {
            Log.i(TAG, "Razorpay → External wallet was selected : Payment Data: ${data?.data}")
            Log.i(TAG, "Payment data ${Gson().toJson(data)}")
            razorpayPaymentData = Gson().toJson(data)

            getSubscriptionViewModel().validateRazorpayPayment(generatedRazorpaySubscriptionId, Gson().toJson(data))
        } catch (e: Exception) {
            Log.i(TAG, "Razorpay → onExternalWalletSelected Exception: ${e.message}")
            e.printStackTrace()
        }
    }
    // ---------------------------------
    // [END] Razorpay
    // ---------------------------------

    // ---------------------------------
    // [START] Google Subscription
    // ---------------------------------
    private var billingHelper: BillingHelper? = null

    /**
     * Posts to the UI thread so it can be called from any thread, and shows a cancelable alert
     * whose only button dismisses it.
     */
    private fun showGoogleSubscriptionAlertDialog(title: String?, message: String?) {
        runOnUiThread {
            showCustomAlert(title, message, isCancelable = true, okayButtonTitle = "Okay",
                okayButtonClickListener = { dialog, which ->
                    dialog.dismiss()
                },
            )
        }
    }
    // ---------------------------------
    // [END] Google Subscription
    // ---------------------------------

    // ---------------------------------
    // [START] Auth User Plans Limit Detail Sheet
    // ---------------------------------
    private var authUserPlanLimitDetailSheet: BaseBottomSheet? = null

    /**
     * Replaces the sheet reference on every call and fills it with free-usage limits and product
     * counts when the layout binds.
     */
    private fun showAuthUserPlanLimitDetailSheet() {
        authUserPlanLimitDetailSheet = BaseBottomSheet(
            R.layout.dialog_sheet_auth_user_plans_limit_detail,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, binding, lifecycleOwner, dialog ->
                val binding = binding as DialogSheetAuthUserPlansLimitDetailBinding

                // Shows the free usage limit for each document type as plain numbers.
                binding.labelQuotationFreeLimit.text = QuotationUtils.freeUsageLimit().toString()
                binding.labelPurchaseOrderFreeLimit.text = PurchaseOrderUtils.freeUsageLimit().toString()
                binding.labelInvoiceFreeLimit.text = InvoiceUtils.freeUsageLimit().toString()
                binding.labelProformaInvoiceFreeLimit.text = ProformaInvoiceUtils.freeUsageLimit().toString()
                binding.labelDeliveryNoteFreeLimit.text = DeliveryNoteUtils.freeUsageLimit().toString()

                // Missing business stats count as 0. For example, 3 products against a limit of 50
                // fill the format string as 3 and 50.
                val productCount = App.businessSettings.businessStats?.productCount ?: 0L
                val productImageCount = App.businessSettings.businessStats?.productImageCount ?: 0L
                val totalProductLimit = AppSettingsUtils.totalProductLimit
                val totalProductImageLimit = AppSettingsUtils.totalProductImageLimit

                binding.labelProductCount.text = getString(R.string.auth_user_plan_limit_detail_sheet_product_count_format, productCount, totalProductLimit)

                // The product-image row is shown only when product images are enabled, and is
                // hidden otherwise.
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
    // ---------------------------------
    // [END] Auth User Plans Limit Detail Sheet
    // ---------------------------------

    // ----------------------------------
    // [START] Lifecycle overrides
    // ----------------------------------
    override fun onDestroy() {
        // Releases the billing helper before the activity is torn down. Its null-safe call skips
        // this when no helper was created.
        billingHelper?.release()
        super.onDestroy()
    }
    // ----------------------------------
    // [END] Lifecycle overrides
    // ----------------------------------

    // ----------------------------------
    // [START] toolbar methods
    // ----------------------------------
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the video action to the toolbar and keeps the base class's menu handling.
        menuInflater.inflate(R.menu.menu_youtube, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Records an analytics event naming this screen, then opens the video for the header and
        // footer settings.
        if (item.itemId == R.id.action_youtube_link) {
            AnalyticsEvents.trackYoutubeButtonTappedEvent(sessionManager, HeaderFooterSettingsActivity::class.java.simpleName)
            startActivity(VideoActivity.getStartIntent(this, VideoType.HEADER_FOOTER_SETTINGS))
        }
        // Always delegates, so items other than the video action still reach the base class.
        return super.onOptionsItemSelected(item)
    }
    // ----------------------------------
    // [END] toolbar methods
    // ----------------------------------

    // ----------------------------------
    // [START] back key pressed
    // ----------------------------------
    private var shouldResetList = false
    /**
     * When shouldResetList is true, the caller gets RESULT_OK with the reset extra. Otherwise the
     * activity finishes without setting a result, so the caller sees the default RESULT_CANCELED.
     */
    private fun handleBackEvent() {
        when {
            shouldResetList -> {
                // Notify the previous screen to reset its list
                val resultIntent = Intent().apply {
                    // The caller must read this exact extra key to know that its list needs
                    // resetting.
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
        }
        finish()
    }

    private fun exitOnBackPressed() {
        // On API 33 and above, back goes through OnBackInvokedDispatcher. Older versions use an
        // always-enabled OnBackPressedCallback. Both routes replace the default finish with
        // handleBackEvent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            // Registered with this activity as lifecycle owner, so the callback is removed when
            // the activity is destroyed.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }
    // ----------------------------------
    // [END] back key pressed
    // ----------------------------------
}
