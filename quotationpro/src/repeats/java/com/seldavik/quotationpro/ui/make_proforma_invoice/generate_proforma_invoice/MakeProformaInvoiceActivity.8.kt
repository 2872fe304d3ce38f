/*
 * Handles three bottom sheets on the proforma invoice screen: it checks discount input, offers a
 * watch-ad or subscription route once the free usage limit is reached, and edits the invoice date,
 * due date, PO number and extra label/value rows. The two calendars are shared state. The date
 * sheet fills its fields from them, and its update button replaces them with the pickers' dates
 * before it writes the same value to the screen header, the view model string and the timestamp
 * setter. Both sheet builders return early while their sheet is visible. Both date listeners must
 * be assigned before a date field is tapped.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import android.app.DatePickerDialog
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeProformaInvoiceActivity : Hilt_MakeProformaInvoiceActivity<ActivityMakeProformaInvoiceBinding>() {

    /**
     * Read by the Log.i calls in the date sheet and in retrieveAdditionalInfo, so it must be
     * assigned before either runs, or they throw UninitializedPropertyAccessException.
     */
    lateinit var TAG: String

    /**
     * Read when the limit sheet is built, to choose the loading views, and on each watch-ad tap,
     * to block a second load.
     */
    private var adIsLoading = false

    /**
     * Its dialog window hosts the validation snackbars. While it is null or has no window, no
     * message appears, but validateDiscountInput still returns false.
     */
    private var invoiceDiscountSheet: BaseBottomSheet? = null
    /**
     * Keeps the last sheet built, so the builders can skip a visible duplicate and the
     * subscription button can dismiss its own sheet.
     */
    private var freeUsageLimitReachedSheet: BaseBottomSheet? = null
    private var invoiceDateInfoSheet: BaseBottomSheet? = null

    /**
     * Starts at the current time. The info sheet formats its date fields and seeds its pickers
     * from this calendar, and the update button replaces it with the picker's date.
     */
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Passed to every invoice-date picker, so it must be set before the field is first tapped.
     */
    private lateinit var invoiceDateSetListener : DatePickerDialog.OnDateSetListener
    private lateinit var invoiceDueDateSetListener : DatePickerDialog.OnDateSetListener

    /**
     * Non-numeric text parses to 0f here, so it passes both checks below. Only blank input and a
     * percentage of 100 or more are rejected.
     */
    private fun validateDiscountInput(discountValueTextInput: String, discountType: String): Boolean {
        val discountValue = discountValueTextInput.toFloatOrNull() ?: 0f
        // The text is trimmed before the check, so input such as "   " counts as blank.
        if (TextUtils.isEmpty(discountValueTextInput.trim())) {
            val snackBar =
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        getString(R.string.discount_amount_required),
                        Snackbar.LENGTH_LONG
                    )
                }
            snackBar?.show()
            return false
        } else if (discountType == getString(R.string.invoice_discount_sheet_discount_type_percentage) && discountValue >= 100f)   {
            val snackBar =
                invoiceDiscountSheet?.dialog?.window?.decorView?.let {
                    Snackbar.make(
                        it,
                        getString(R.string.discount_percentage_error),
                        Snackbar.LENGTH_LONG
                    )
                }
            // Lifted by the navigation bar height so the message sits above the bar.
            snackBar?.view?.translationY = -(CommonUtils.getNavigationBarSize(this@MakeProformaInvoiceActivity))
            snackBar?.show()
            return false
        } else {
            return true
        }
    }

    /**
     * Builds the limit sheet afresh on each call. Its content depends on the subscription and ad
     * flags read at build time.
     */
    private fun showFreeUsageLimitReachedSheet() {
        // Stops a second copy of the sheet being stacked while one is already showing.
        if (freeUsageLimitReachedSheet?.isVisible == true) return
        freeUsageLimitReachedSheet = BaseBottomSheet(
            R.layout.dialog_sheet_free_usage_limit_reached,
            R.style.BottomSheetStyle,
            backButton = null,
            outSideTouch = true,
            onCreate = { _, bv: DialogSheetFreeUsageLimitReachedBinding, lifecycleOwner, _ ->
                bv.lifecycleOwner = lifecycleOwner
                subscriptionViewModel.getPlanListCache()
                subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) {
                    // Only a successful cache result with data updates the price label. Other
                    // statuses leave its text as it was.
                    if (it.status == Status.SUCCESS) {
                        it.data?.let {
                            val minPricePlan = AppUtils.getMinPricePlan(it, "proforma-invoice")
                            bv.labelSubscription.text = AppUtils.getFreeUsageLimitReachedPlanMinPriceString(this, minPricePlan)
                        }
                    }
                }
                val isBaseSubscriptionActive = App.businessSettings.anyBasePlanActivated == true
                val shouldDisplayRewardedAds = isBaseSubscriptionActive && AdsUtils.shouldDisplayRewardedAds("proforma-invoice")
                val adAndSubscriptionCondition = AdsUtils.shouldDisplaySubscriptionOnly() || shouldDisplayRewardedAds
                bv.labelSubscriptionSubtitle.text = getText(R.string.free_usage_limit_reached_subscription_subtitle_proforma_order)
                when {
                    // The two branches are a boolean and its negation, so exactly one of them runs
                    // for each sheet built.
                    !adAndSubscriptionCondition -> {
                        bv.llWatchVideoAd.visible()
                        bv.labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_proforma_invoice)
                        bv.llSubscription.backgroundTintList = ContextCompat.getColorStateList(this@MakeProformaInvoiceActivity, R.color.free_usage_limit_reached_button_tint_back)
                        bv.labelWatchVideoSubtitle.text = getText(R.string.free_usage_limit_reached_watch_video_subtitle_proforma_invoice)
                        // adIsLoading is read once, when the sheet is built. A load that finishes
                        // later does not update these views.
                        if (adIsLoading) {
                            bv.labelWaitMoment.visible()
                            bv.pbAdLoading.visible()
                        } else {
                            bv.labelWaitMoment.gone()
                            bv.pbAdLoading.gone()
                        }
                    }
                    adAndSubscriptionCondition -> {
                        bv.llWatchVideoAd.gone()
                        bv.labelSubHeader.text = getText(R.string.free_usage_limit_reached_sub_header_subscribe_proforma_invoice)
                        bv.llSubscription.backgroundTintList = ContextCompat.getColorStateList(this@MakeProformaInvoiceActivity, R.color.free_usage_limit_reached_button_tint_orange)
                    }
                }
                bv.llWatchVideoAd.setOnClickListener {
                    // Ignores taps while an ad is already loading, so repeated taps do not start
                    // overlapping loads.
                    if (!adIsLoading) {
                        loadRewardedVideoAd()
                    }
                }
                bv.llSubscription.setOnClickListener {
                    // Dismissed first, so the sheet is not left open behind the subscription
                    // screen.
                    freeUsageLimitReachedSheet?.dismiss()
                    startActivity(SubscriptionActivity.getStartIntent(this))
                }
            },
            0,
            true
        )
        freeUsageLimitReachedSheet?.show(supportFragmentManager, "")
    }

    /**
     * Builds the date and info sheet, filled from the current calendars and view model. Nothing is
     * saved until the update button is pressed.
     */
    private fun showDateInformationSheet() {
        if (invoiceDateInfoSheet?.isVisible == true) return

        invoiceDateInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_proforma_invoice_date_information,
            R.style.BottomSheetStyle,
            backButton = null,
            outSideTouch = true,
            onCreate = { _, bv: DialogSheetProformaInvoiceDateInformationBinding, lifecycleOwner, _ ->
                bv.lifecycleOwner = lifecycleOwner
                Log.i(TAG, "dueDate : ${makeProformaInvoiceViewModel.dueDate}")
                Log.i(TAG, "inputPONumber dueDate : ${bv.inputDueDate.text}")
                /*Initialize invoiceDate and invoiceDueDate */
                if (makeProformaInvoiceViewModel.invoiceDate.isNotEmpty()) {
                    // The field is filled from the calendar, not from the stored string. The
                    // string only decides whether a date has been set.
                    bv.inputInvoiceDate.text = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis).toEditable()
                }
                if (makeProformaInvoiceViewModel.dueDate.isNotEmpty()) {
                    bv.inputDueDate.text = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis).toEditable()
                }
                if (makeProformaInvoiceViewModel.poNumber.isNotEmpty()) {
                    bv.inputPONumber.text = makeProformaInvoiceViewModel.poNumber.toEditable()
                }
                bv.labelOtherInfo.visible()
                bv.llOtherInfo.visible()
                addFourViews(parentLayout = bv.llOtherInfo)
                var invoiceDatePickerDialog: DatePickerDialog? = null
                var invoiceDueDatePickerDialog: DatePickerDialog? = null
                bv.inputInvoiceDate.setOnClickListener {
                    // Each tap makes a new picker seeded from the current calendar. It replaces
                    // the earlier reference, so only the last picker opened is read on update.
                    invoiceDatePickerDialog = DatePickerDialog(
                        this@MakeProformaInvoiceActivity,
                        R.style.DatePickerTheme,
                        invoiceDateSetListener,
                        invoiceDateCalendar.get(Calendar.YEAR),
                        invoiceDateCalendar.get(Calendar.MONTH),
                        invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    invoiceDatePickerDialog?.setOnCancelListener { invoiceDatePickerDialog = null }
                    invoiceDatePickerDialog?.show()
                }
                bv.inputDueDate.setOnClickListener {
                    invoiceDueDatePickerDialog = DatePickerDialog(
                        this@MakeProformaInvoiceActivity,
                        R.style.DatePickerTheme,
                        invoiceDueDateSetListener,
                        invoiceDueDateCalendar.get(Calendar.YEAR),
                        invoiceDueDateCalendar.get(Calendar.MONTH),
                        invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    invoiceDueDatePickerDialog?.setOnCancelListener { invoiceDueDatePickerDialog = null }
                    invoiceDueDatePickerDialog?.show()
                }
                bv.btnUpdateInfo.setOnClickListener {
                    // Both conditions must hold. For example, with a prefilled date and no picker
                    // opened, the calendar and header stay as they were. After picking 3 March and
                    // pressing update, all three targets get 3 March.
                    if (!(bv.inputInvoiceDate.text.isNullOrEmpty()) && invoiceDatePickerDialog != null) {
                        if (invoiceDatePickerDialog?.datePicker != null){
                            // The date is read from the picker's current state, not from the
                            // listener. A cancelled picker was dropped, so its date is not taken.
                            // The header, the view model string and the timestamp are updated
                            // together from one calendar.
                            invoiceDateCalendar = invoiceDatePickerDialog?.datePicker!!.getCalendarObj()
                            this.binding.tvInvoiceDate.text = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            makeProformaInvoiceViewModel.invoiceDate = DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                            setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                        }
                    }
                    // Checked independently of the invoice date, so either date can change alone.
                    if (!(bv.inputDueDate.text.isNullOrEmpty()) && invoiceDueDatePickerDialog != null) {
                        if (invoiceDueDatePickerDialog?.datePicker != null){
                            invoiceDueDateCalendar = invoiceDueDatePickerDialog?.datePicker!!.getCalendarObj()
                            this.binding.tvInvoiceDueDate.text = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            makeProformaInvoiceViewModel.dueDate = DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                            setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                        }
                    }
                    // An empty PO number clears the stored value and shows "-" as a placeholder.
                    if (!(bv.inputPONumber.text.isNullOrEmpty())){
                        makeProformaInvoiceViewModel.poNumber = bv.inputPONumber.text.toString()
                        this.binding.tvInvoicePONumber.text = bv.inputPONumber.text.toString()
                    }else{
                        makeProformaInvoiceViewModel.poNumber = ""
                        this.binding.tvInvoicePONumber.text = "-"
                    }
                    val dataList: List<Map<String, String>> = retrieveAdditionalInfo(bv.llOtherInfo)
                    // Replaces the whole list, so rows removed or left blank in the sheet are
                    // dropped from the view model.
                    makeProformaInvoiceViewModel.additionalOtherInfoList=dataList
                    // Runs after the list is replaced, so it sees the new rows.
                    handleOtherInfoUI()
                    invoiceDateInfoSheet?.dismiss()
                }
            },
            0,
            true
        )
        invoiceDateInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Each row must be a LinearLayout with the label's TextInputLayout at index 0 and the value's
     * at index 1. Any other child is skipped.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): List<Map<String, String>> {
        val dataList = mutableListOf<Map<String, String>>()

        val itemCount = llOtherInfo.childCount
        for (i in 0 until itemCount) {
            // Children that are not a LinearLayout fail the safe cast and are skipped.
            val linearLayout = llOtherInfo.getChildAt(i) as? LinearLayout
            linearLayout?.let {
                val labelEditText = (it.getChildAt(0) as? TextInputLayout)?.editText
                val valueEditText = (it.getChildAt(1) as? TextInputLayout)?.editText
                // A missing label or value field becomes "".
                val label = labelEditText?.text?.toString() ?: ""
                val value = valueEditText?.text?.toString() ?: ""
                Log.i(TAG, "label: $label, value: $value")
                // Rows are kept only when their value has text, even if the label is filled. For
                // example, rows ("GST", "12") and ("Note", "  ") produce one map: {label=GST,
                // value=12}.
                if (value.isNotBlank()) {
                    // Each kept row becomes a map with the keys "label" and "value". The list
                    // keeps the rows' order in the layout.
                    dataList.add(mutableMapOf("label" to label, "value" to value))
                }
            }
        }
        return dataList
    }
}
