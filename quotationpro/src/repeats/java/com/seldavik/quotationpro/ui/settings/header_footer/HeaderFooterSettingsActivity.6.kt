/*
 * Shows a bottom sheet describing one subscription plan from the header and footer settings
 * screen, and routes the cancel and subscribe actions offered there. The sheet is built on demand
 * from a SubscriptionPlanWithPricing. It fills labels, a description list parsed from JSON and an
 * optional sample thumbnail, and shows or hides each part according to SubscriptionUtils checks.
 * planList must be assigned before the sheet opens, because the subscribe button setup and Google
 * cancellation both read it. planDetailSheet keeps the current sheet so a repeat call while it is
 * visible is ignored, and click handlers dismiss it through that field.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.method.LinkMovementMethod
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.subscription.PlanDescription
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetPlansInfoBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.PlanDescriptionListAdapter
import com.seldavik.quotationpro.ui.subscription.SubscriptionUtils
import com.seldavik.quotationpro.ui.subscription.in_app_billing_utils.BillingHelper
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderFooterSettingsActivity
    : BaseActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener,
    ExternalWalletListener {

    // Holds the most recently created sheet; the visibility guard reads it and every action
    // handler dismisses through it.
    private var planDetailSheet: BaseBottomSheet? = null
    // Nullable, so the Google cancellation branch silently does nothing while it is null.
    private var billingHelper: BillingHelper? = null
    // Reading this before assignment throws UninitializedPropertyAccessException, which would
    // happen inside the sheet's initialize block.
    private lateinit var planList: List<SubscriptionPlanWithPricing>

    private fun showPlanDetailSheet(selectedPlan: SubscriptionPlanWithPricing) {
        // Only one sheet at a time: a second tap while the sheet is showing returns without
        // building a new one.
        if (planDetailSheet?.isVisible == true) return
        planDetailSheet = BaseBottomSheet(
            R.layout.dialog_sheet_plans_info, R.style.BottomSheetStyle,
            viewCreated = true,
            initialize = { view, _binding, _, _ ->
                val binding = _binding as DialogSheetPlansInfoBinding
                with(binding) {
                    labelPlanName.text = selectedPlan.subscriptionPlanEntity?.name

                    // Combines price and validity, e.g. fmtPrice "499" and validity "1 Month" give
                    // "499 / 1 Month".
                    if (SubscriptionUtils.getPlanValidity(selectedPlan).isNotEmpty()) {
                        labelPlanPrice.text = "${selectedPlan.subscriptionPlanPricingEntity?.fmtPrice?.plus(" / ")}${
                            SubscriptionUtils.getPlanValidity(selectedPlan)
                        }"
                    } else {
                        labelPlanPrice.text = selectedPlan.subscriptionPlanPricingEntity?.fmtPrice
                    }

                    // Visibility depends only on the price, so an empty price hides the label even
                    // when a validity exists.
                    if (selectedPlan.subscriptionPlanPricingEntity?.fmtPrice.isNullOrEmpty())
                        labelPlanPrice.gone()
                    else labelPlanPrice.visible()

                    if (SubscriptionUtils.getPlanType(selectedPlan).isNotEmpty()) {
                        labelPlanType.visible()
                        labelPlanType.text = SubscriptionUtils.getPlanType(selectedPlan)
                    } else labelPlanType.gone()

                    // Must stay after the two blocks above, since it overrides whatever visibility
                    // they set for price and type.
                    if (!SubscriptionUtils.isValidPlanIdAvailable(selectedPlan)) {
                        labelPlanPrice.gone()
                        labelPlanType.gone()
                    }

                    if (SubscriptionUtils.isPlanActivated(selectedPlan)) {
                        labelActivePlan.visible()
                        labelPlanExpiryDate.visible()
                        // Recurring is stored as an int where 1 means recurring; otherwise this
                        // code leaves the cancel label's visibility unchanged.
                        if (selectedPlan.subscriptionPlanEntity?.isRecurring == 1)
                            labelCancelPlan.visible()
                        // endDate is in seconds and is multiplied to milliseconds, e.g. 1700000000
                        // becomes 1700000000000; a missing endDate falls back to 0.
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

                    // Gson returns null for a null description string, so planDescription is
                    // nullable; malformed JSON throws JsonSyntaxException.
                    val planDescription = Gson().fromJson(
                        selectedPlan.subscriptionPlanEntity?.description,
                        PlanDescription::class.java
                    )

                    // The list gets an adapter only when lines exist; otherwise the RecyclerView
                    // stays without one.
                    if (planDescription?.lines != null) {
                        val adapter = PlanDescriptionListAdapter(
                            planDescription.lines
                        )
                        rvDescription.apply {
                            layoutManager = LinearLayoutManager(context)
                            this.adapter = adapter
                        }
                    }

                    // The card depends on sampleUrl alone; without a thumbnail URL the card is
                    // still shown, but nothing is loaded into it.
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

                    // Set even when the card is hidden. It opens sampleUrl with an explicit MIME
                    // type, and if no app can handle it, ActivityNotFoundException is swallowed.
                    imgSampleThumbnail.setOnClickListener {
                        val sampleUrl: String? = planDescription?.sampleUrl
                        try {
                            val fileIntent = Intent(Intent.ACTION_VIEW, Uri.parse(sampleUrl))
                            fileIntent.setDataAndType(Uri.parse(sampleUrl), AppUtils.getMimeType(sampleUrl))
                            startActivity(fileIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }

                    // The full-screen button reuses the thumbnail's click behaviour instead of
                    // repeating the intent code.
                    btnEnterFullScreen.setOnClickListener { imgSampleThumbnail.performClick() }

                    // The callback receives the index of the tapped underlined span; only index 0
                    // triggers cancellation.
                    labelCancelPlan.text = makeUnderlineClickable(
                        resources.getText(R.string.subscription_description_activated_subscription)
                    ) {
                        if (0 == it) {
                            when (SubscriptionUtils.getPlanProviderType(selectedPlan)) {
                                // Stripe cancellation closes the sheet and asks the view model for
                                // a cancel link; it is skipped entirely while isLoading() is true.
                                ProviderType.STRIPE.provider -> {
                                    if (!isLoading()) {
                                        planDetailSheet?.dismiss()
                                        subscriptionViewModel.getCancelStripeSubscriptionLink(selectedPlan)
                                    }
                                }

                                // Google cancellation takes the provider id from the whole
                                // planList rather than selectedPlan, and leaves the sheet open.
                                ProviderType.GOOGLE.provider -> {
                                    SubscriptionUtils.getBaseActivatedPlanProviderId(
                                        planList
                                    )?.let {
                                        billingHelper?.unsubscribe(
                                            this@HeaderFooterSettingsActivity,
                                            it
                                        )
                                    }
                                }

                                // For Razorpay the only action here is closing the sheet when
                                // nothing is loading.
                                ProviderType.RAZORPAY.provider -> {
                                    if (!isLoading()) {
                                        planDetailSheet?.dismiss()
                                    }
                                }
                            }
                        }
                    }
                    // Without LinkMovementMethod the clickable spans would not receive taps.
                    labelCancelPlan.movementMethod = LinkMovementMethod.getInstance()

                    // The sheet is dismissed before the subscribe flow starts, so it is not left
                    // open behind it.
                    btnSubscribe.setOnClickListener {
                        planDetailSheet?.dismiss()
                        onClickSubscribeButton(selectedPlan)
                    }

                    // A single info object decides visibility, enabled state, title, tint and text
                    // colour, all derived from the selected plan against planList.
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
        // Shown with an empty tag, so it cannot be looked up by tag later; the planDetailSheet
        // field is the reference used to reach it.
        planDetailSheet?.show(supportFragmentManager, "")
    }

    // Maps provider strings compared with getPlanProviderType. DIRECT and APPLE have no branch in
    // the cancel handler, so tapping cancel does nothing for them.
    enum class ProviderType(val provider: String) {
        DIRECT("direct"),
        GOOGLE("google"),
        STRIPE("stripe"),
        APPLE("apple"),
        RAZORPAY("razorpay")
    }
}
