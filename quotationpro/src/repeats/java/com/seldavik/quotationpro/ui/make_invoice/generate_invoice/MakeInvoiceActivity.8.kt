/*
 * Builds the invoice screen's bottom sheets: one for when the free usage limit is reached, one
 * asking the user to upgrade, and one for editing the invoice date, due date, PO number and extra
 * label/value rows. Each show method returns early while its sheet is still visible. Otherwise it
 * builds a fresh BaseBottomSheet, wires that sheet's views in the onViewCreated callback and shows
 * it. The date sheet shares the two Calendar fields with the activity: they seed the pickers and
 * the prefilled text, and they are replaced when Update is pressed. On Update the sheet writes
 * into makeInvoiceViewModel and the activity's binding, collects the extra rows through
 * retrieveAdditionalInfo, and then dismisses itself.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.app.DatePickerDialog
import android.util.Log
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.databinding.DialogSheetUpgradePlanBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Marked as a Hilt entry point so the activity can receive injected dependencies.
 */
@AndroidEntryPoint
class MakeInvoiceActivity : BaseActivity<ActivityMakeInvoiceBinding>() {

    /**
     * Tag used by the Log.i calls in the date sheet and in retrieveAdditionalInfo.
     */
    val TAG: String = "MakeInvoiceActivity"

    /**
     * Read once, when the free usage sheet's view is created, to show or hide the loading
     * indicator, so a change while the sheet is open does not update it. It is also checked on
     * each watch-video tap so a second load is not started while one is pending.
     */
    private var adIsLoading = false

    /**
     * Starts at the current time. It seeds the invoice date picker's year, month and day and the
     * date sheet's prefilled text, and it is replaced by the picker's date on Update.
     */
    private var invoiceDateCalendar = Calendar.getInstance()
    /**
     * Passed to every invoice date picker. If it is null the picker has no set callback, but
     * Update still reads the picker's date directly.
     */
    private var invoiceDateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Plays the same role as the invoice date calendar and listener, for the due date.
     */
    private var invoiceDueDateCalendar = Calendar.getInstance()
    private var invoiceDueDateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Kept so each show method can skip building a second sheet while the current one is visible,
     * and so buttons inside a sheet can dismiss it.
     */
    private var invoiceDateInfoSheet: BaseBottomSheet? = null
    private var upgradePlanSheet: BaseBottomSheet? = null
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null

    private fun showFreeUsageLimitReachedSheet() {
        // Returning while the sheet is visible stops a repeated trigger from stacking two copies.
        // A hidden or never-created sheet is rebuilt from scratch.
        freeUsageLimitReachedSheet?.let {
            if (it.isVisible) return
        }

        freeUsageLimitReachedSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onViewCreated = { _, view, viewLifecycleOwner, _ ->
                (view as DialogSheetFreeUsageLimitReachedBinding).apply {
                    lifecycleOwner = viewLifecycleOwner

                    // Requests the cached plan list, then observes the result with the sheet's
                    // view lifecycle owner, so the observer is dropped when the sheet's view is
                    // destroyed.
                    subscriptionViewModel.getPlanListCache()
                    subscriptionViewModel.planListCacheResult.observe(viewLifecycleOwner) { planList ->
                        if (planList.status == Status.SUCCESS) {
                            planList.data?.let {
                                // The helper gets the whole list and the key "invoice", and its
                                // result is formatted into the subscription label.
                                val minPricePlan = AppUtils.getMinPricePlan(it, "invoice")
                                labelSubscription.text =
                                    AppUtils.getFreeUsageLimitReachedPlanMinPriceString(
                                        this@MakeInvoiceActivity,
                                        minPricePlan
                                    )
                            }
                        }
                    }

                    // The watch-video option is hidden when a base plan is active and rewarded ads apply
                    val hideWatchVideoAd =
                        (App.businessSettings.anyBasePlanActivated && AdsUtils.shouldDisplayRewardedAds(
                            "invoice"
                        ))
                    // Example: subscription-only mode is off, a base plan is active and rewarded
                    // ads apply to invoices. Then hideWatchVideoAd is true, so this is true, the
                    // watch-video row is gone and the subscription button gets the orange tint.
                    // When both inputs are false, the watch-video row is shown.
                    val isSubscriptionVisible =
                        AdsUtils.shouldDisplaySubscriptionOnly() || hideWatchVideoAd

                    labelSubscriptionSubtitle.text =
                        getText(R.string.free_usage_limit_reached_subscription_subtitle_invoice)

                    if (!isSubscriptionVisible) {
                        llWatchVideoAd.visible()
                        labelSubHeader.text =
                            getText(R.string.free_usage_limit_reached_sub_header_invoice)

                        llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                            this@MakeInvoiceActivity,
                            R.color.free_usage_limit_reached_button_tint_back
                        )

                        labelWatchVideoSubtitle.text =
                            getText(R.string.free_usage_limit_reached_watch_video_subtitle_invoice)

                        // Uses the loading flag as it stands at view creation to decide whether
                        // the wait label and progress bar appear.
                        if (adIsLoading) {
                            labelWaitMoment.visible()
                            pbAdLoading.visible()
                        } else {
                            labelWaitMoment.gone()
                            pbAdLoading.gone()
                        }
                    } else {
                        llWatchVideoAd.gone()
                        labelSubHeader.text =
                            getText(R.string.free_usage_limit_reached_sub_header_subscribe_invoice)

                        llSubscription.backgroundTintList = ContextCompat.getColorStateList(
                            this@MakeInvoiceActivity,
                            R.color.free_usage_limit_reached_button_tint_orange
                        )
                    }

                    // The listener is attached even when the row is gone. The check skips a new
                    // load while adIsLoading is true.
                    llWatchVideoAd.setOnClickListener {
                        if (!adIsLoading) loadRewardedVideoAd()
                    }

                    llSubscription.setOnClickListener {
                        // The sheet is dismissed before SubscriptionActivity starts, so it is not
                        // still open when the user comes back.
                        freeUsageLimitReachedSheet?.dismiss()
                        startActivity(SubscriptionActivity.getStartIntent(this@MakeInvoiceActivity))
                    }
                }
            },
            isFullHeight = true
        )

        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    private fun showUpgradePlanSheet(message: String?) {
        upgradePlanSheet?.let {
            if (it.isVisible) return
        }

        upgradePlanSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_upgrade_plan,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onViewCreated = { _, view, _, _ ->
                (view as DialogSheetUpgradePlanBinding).apply {
                    // A null message keeps the layout's default text.
                    message?.let { labelMessage.text = it }
                    btnUpgrade.setOnClickListener {
                        upgradePlanSheet?.dismiss()
                        startActivity(SubscriptionActivity.getStartIntent(this@MakeInvoiceActivity))
                    }
                }
            },
            isFullHeight = true
        )

        upgradePlanSheet?.show(supportFragmentManager, "")
    }

    private fun showDateInformationSheet() {
        invoiceDateInfoSheet?.let {
            if (it.isVisible) return
        }

        invoiceDateInfoSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_date_information,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onViewCreated = { _, view, viewLifecycleOwner, _ ->
                (view as DialogSheetInvoiceDateInformationBinding).apply {
                    viewModel = makeInvoiceViewModel
                    lifecycleOwner = viewLifecycleOwner

                    Log.i(TAG, "dueDate : ${makeInvoiceViewModel.dueDate}")
                    Log.i(TAG, "inputPONumber dueDate : ${inputDueDate.text}")

                    // The field is filled from the shared calendar, not from the stored string,
                    // and only when the view model already holds a date. An empty string leaves
                    // the field blank.
                    if (makeInvoiceViewModel.invoiceDate.isNotEmpty()) {
                        inputInvoiceDate.text = DateTimeUtils.formatWithPattern(
                            invoiceDateCalendar.timeInMillis
                        ).toEditable()
                    }

                    if (makeInvoiceViewModel.dueDate.isNotEmpty()) {
                        inputDueDate.text = DateTimeUtils.formatWithPattern(
                            invoiceDueDateCalendar.timeInMillis
                        ).toEditable()
                    }

                    if (makeInvoiceViewModel.poNumber.isNotEmpty()) {
                        inputPONumber.text = makeInvoiceViewModel.poNumber.toEditable()
                    }

                    // The other-info section is always shown in this sheet, and addFourViews is
                    // given its container before the rows are read back on Update.
                    labelOtherInfo.visible()
                    llOtherInfo.visible()
                    addFourViews(llOtherInfo)

                    // A fresh picker reference is held per sheet view. Until the user opens the
                    // invoice-date field in this sheet, it stays null, and Update leaves the
                    // invoice date unchanged. A cancelled picker sets it back to null.
                    var invoiceDateDatePicker: DatePickerDialog? = null
                    inputInvoiceDate.setOnClickListener {
                        // Opens at the calendar's current day. Each tap builds a new dialog and
                        // replaces the reference, so Update reads the most recently opened picker.
                        invoiceDateDatePicker = DatePickerDialog(
                            this@MakeInvoiceActivity, R.style.DatePickerTheme,
                            invoiceDateSetListener,
                            invoiceDateCalendar.get(Calendar.YEAR),
                            invoiceDateCalendar.get(Calendar.MONTH),
                            invoiceDateCalendar.get(Calendar.DAY_OF_MONTH),
                        )
                        invoiceDateDatePicker?.setOnCancelListener { invoiceDateDatePicker = null }
                        invoiceDateDatePicker?.show()
                    }

                    var invoiceDueDateDatePicker: DatePickerDialog? = null
                    inputDueDate.setOnClickListener {
                        invoiceDueDateDatePicker = DatePickerDialog(
                            this@MakeInvoiceActivity, R.style.DatePickerTheme,
                            invoiceDueDateSetListener,
                            invoiceDueDateCalendar.get(Calendar.YEAR),
                            invoiceDueDateCalendar.get(Calendar.MONTH),
                            invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH),
                        )
                        invoiceDueDateDatePicker?.setOnCancelListener { invoiceDueDateDatePicker = null }
                        invoiceDueDateDatePicker?.show()
                    }

                    btnUpdateInfo.setOnClickListener {
                        if (!inputInvoiceDate.text.isNullOrEmpty()) {
                            // The date is read from the dialog's DatePicker when Update is
                            // pressed, not from the set listener. So whatever a picker that was
                            // not cancelled shows at that moment becomes the invoice date.
                            invoiceDateDatePicker?.let {
                                // The label, the view model string and the timestamp all come from
                                // the same millis, so the three stay in agreement.
                                if (it.datePicker != null) {
                                    invoiceDateCalendar = it.datePicker.getCalendarObj()
                                    binding.tvInvoiceDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.invoiceDate =
                                        DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)

                                    setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                                }
                            }

                        }
                        // The due date follows the same rule. If the field is empty, or its picker
                        // was never opened or was cancelled, the due date, its calendar and its
                        // timestamp keep their old values.
                        if (!inputDueDate.text.isNullOrEmpty()) {
                            invoiceDueDateDatePicker?.let {
                                if (it.datePicker != null) {
                                    invoiceDueDateCalendar = it.datePicker.getCalendarObj()
                                    binding.tvInvoiceDueDate.text =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                                    makeInvoiceViewModel.dueDate =
                                        DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)

                                    setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                                }
                            }

                        }

                        // The check is isNullOrEmpty, not isNotBlank. An empty field stores "" and
                        // shows "-", "PO-7" is stored and shown as typed, and a field holding only
                        // spaces is stored as spaces.
                        if (!inputPONumber.text.isNullOrEmpty()) {
                            makeInvoiceViewModel.poNumber = inputPONumber.text.toString()
                            binding.tvInvoicePONumber.text = inputPONumber.text.toString()
                        } else {
                            makeInvoiceViewModel.poNumber = ""
                            binding.tvInvoicePONumber.text = "-"
                        }

                        // The collected rows replace the whole list, so rows that were removed or
                        // emptied drop out before handleOtherInfoUI runs and the sheet closes.
                        makeInvoiceViewModel.additionalOtherInfoList = retrieveAdditionalInfo(llOtherInfo)
                        handleOtherInfoUI()
                        invoiceDateInfoSheet?.dismiss()
                    }
                }
            },
            isFullHeight = true
        )

        invoiceDateInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Walks the container's direct children in order and turns each row into a map with the keys
     * "label" and "value". An empty container gives an empty list.
     */
    private fun retrieveAdditionalInfo(
        llOtherInfo: LinearLayout
    ): List<Map<String, String>> {
        val data = mutableListOf<Map<String, String>>()

        for (index in 0 until llOtherInfo.childCount) {
            val child = llOtherInfo.getChildAt(index)
            // Only LinearLayout children are read, and other child types are skipped. Child 0 is
            // taken as the label and child 1 as the value. A missing child, or one that is not a
            // TextInputLayout, yields an empty string through the safe cast and orEmpty.
            if (child is LinearLayout) {
                val labelLayout = child.getChildAt(0) as? TextInputLayout
                val valueLayout = child.getChildAt(1) as? TextInputLayout

                val label =
                    labelLayout?.editText?.text?.toString().orEmpty()
                val value =
                    valueLayout?.editText?.text?.toString().orEmpty()

                Log.i(TAG, "label: $label, value: $value")

                // Rows are kept by their value alone. For three rows with values "A", " " and "B",
                // the result has two maps. A row with a value and an empty label is kept with the
                // label "".
                if (value.isNotBlank()) {
                    data.add(
                        mutableMapOf(
                            "label" to label,
                            "value" to value,
                        )
                    )
                }
            }
        }

        return data
    }
}
