/*
 * Lets the user edit a delivery note's delivery date, reference number and extra label/value rows
 * in a bottom sheet, and shows an upsell sheet once the free-usage limit is reached. Each date
 * picker reports to a listener that stores the chosen Calendar, writes the formatted date to the
 * screen and to makeDeliveryNoteViewModel, and passes the timestamp on. The info sheet's update
 * button then re-reads the pickers, the reference field and the extra rows into the view model
 * before calling handleOtherInfoUI. Both sheets are kept in fields, so a second request while one
 * is visible does nothing.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.util.Log
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.databinding.DialogSheetFreeUsageLimitReachedBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.getCalendarObj
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeDeliveryNoteActivity : Hilt_MakeDeliveryNoteActivity<ActivityMakeDeliveryNoteBinding>() {
    /**
     * Read when the upsell sheet binds to choose whether the wait label and spinner show, and
     * checked on each tap so a second rewarded ad load is not started while one is pending.
     */
    private var adIsLoading = false
    /**
     * Log tag built from the class's simple name.
     */
    private val TAG = MakeDeliveryNoteActivity::class.java.simpleName

    /**
     * Last chosen delivery date; starts at the current moment and seeds both the picker's initial
     * values and the sheet's prefilled text.
     */
    private var invoiceDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Called when the delivery-date picker confirms a date; the view argument is not used.
     */
    private val invoiceDateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

        val calendar = Calendar.getInstance()
        // Only the date fields are set, so hour, minute and second keep the current time from
        // getInstance; month is zero-based as DatePicker reports it, e.g. month 0 with day 5 is
        // January 5.
        calendar.set(year,month,dayOfMonth)
        invoiceDateCalendar = calendar

        binding.tvInvoiceDate.text =
            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
        // The same formatted string goes to the screen label and the view model; the info sheet
        // later prefills the date only when this view model string is non-empty.
        makeDeliveryNoteViewModel.invoiceDate=
            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)

    }
    /**
     * Due-date counterpart of invoiceDateCalendar, with the same starting value and role.
     */
    private var invoiceDueDateCalendar: Calendar = Calendar.getInstance()


    /**
     * Mirror of invoiceDateSetListener for the due date, writing to the due-date label and to
     * dueDate in the view model.
     */
    private val invoiceDueDateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

        val calendar = Calendar.getInstance()
        calendar.set(year,month,dayOfMonth)
        invoiceDueDateCalendar = calendar

        binding.tvInvoiceDueDate.text =
            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
        makeDeliveryNoteViewModel.dueDate =
            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)

    }

    /**
     * The sheet last created; its isVisible check stops duplicates and its handlers use it to
     * dismiss the sheet.
     */
    private  var freeUsageLimitReachedSheet:BaseBottomSheet?=null
    private  var invoiceDateInfoSheet:BaseBottomSheet?=null



    /**
     * Builds the upsell sheet: the subscription label shows the cheapest "delivery-note" plan once
     * the cached plan list loads, and the layout switches between a watch-video option and a
     * subscribe-only view.
     */
    @SuppressLint("SetTextI18n")
    private fun showFreeUsageLimitReachedSheet() {
        // A sheet already on screen is left as it is rather than stacking a second one.
        if (freeUsageLimitReachedSheet?.isVisible == true)
            return

        val activity = this@MakeDeliveryNoteActivity

        freeUsageLimitReachedSheet=BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_free_usage_limit_reached,
            theme = R.style.BottomSheetStyle,
            isCancelable = true,
            isFullHeight = true,
            performDataBinding = {
                    view,
                    binding,
                    lifecycleOwner,
                    dialog,
                ->
                val binding = binding as DialogSheetFreeUsageLimitReachedBinding
                binding.lifecycleOwner = lifecycleOwner

                subscriptionViewModel.getPlanListCache()
                subscriptionViewModel.planListCacheResult.observe(lifecycleOwner) { results ->
                    if (results.status == Status.SUCCESS) {
                        // Only a SUCCESS result with a non-null list changes the label; other
                        // statuses leave the layout's default text.
                        val planList = results.data
                        if (planList != null) {
                            val minPricePlan = AppUtils
                                .getMinPricePlan(planList, "delivery-note")

                            binding.labelSubscription.text = AppUtils
                                .getFreeUsageLimitReachedPlanMinPriceString(activity,minPricePlan)
                        }
                    }
                }

                val isSubscriptionActivated = App.businessSettings.anyBasePlanActivated
                val shouldDisplayRewardedAds =
                    isSubscriptionActivated &&
                            AdsUtils.shouldDisplayRewardedAds("delivery-note")

                val shouldDisplaySubscriptionOnly = AdsUtils.shouldDisplaySubscriptionOnly() || shouldDisplayRewardedAds

                binding.labelSubscriptionSubtitle.text =
                    getText(R.string.free_usage_limit_reached_subscription_subtitle_delivery_note)

                if (!shouldDisplaySubscriptionOnly) {
                    // Reached only when neither AdsUtils.shouldDisplaySubscriptionOnly() nor
                    // shouldDisplayRewardedAds holds; e.g. with a base plan active and rewarded
                    // ads allowed for "delivery-note", shouldDisplayRewardedAds is true, so this
                    // row stays hidden and the else branch runs.
                    val llWatchVideoAd = binding.llWatchVideoAd
                    llWatchVideoAd.visible()

                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_delivery_note)
                    binding.llSubscription.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.free_usage_limit_reached_button_tint_back)

                    binding.labelWatchVideoSubtitle.text =
                        getText(R.string.free_usage_limit_reached_watch_video_subtitle_delivery_note)

                    // Evaluated once, when the sheet binds; this block does not update the spinner
                    // if adIsLoading changes while the sheet is open.
                    if (adIsLoading) {
                        val labelWaitMoment = binding.labelWaitMoment
                        labelWaitMoment.visible()
                        val pbAdLoading = binding.pbAdLoading
                        pbAdLoading.visible()
                    }else{
                        val labelWaitMoment = binding.labelWaitMoment
                        labelWaitMoment.gone()
                        val pbAdLoading = binding.pbAdLoading
                        pbAdLoading.gone()
                    }
                }
                else {
                    // Subscribe-only layout: the video row is hidden and the subscription button
                    // gets the orange tint.
                    val llWatchVideoAd = binding.llWatchVideoAd
                    llWatchVideoAd.gone()

                    binding.labelSubHeader.text =
                        getText(R.string.free_usage_limit_reached_sub_header_subscribe_delivery_note)
                    binding.llSubscription.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.free_usage_limit_reached_button_tint_orange)

                }

                binding.llWatchVideoAd.setOnClickListener {
                    // Taps are ignored while a load is pending, so repeated taps don't queue extra
                    // rewarded ad loads.
                    if(!adIsLoading)
                        loadRewardedVideoAd()
                }
                binding.llSubscription.setOnClickListener {
                    // The sheet is dismissed before the subscription screen starts, so the user
                    // does not return to it.
                    freeUsageLimitReachedSheet?.dismiss()
                    startActivity(
                        SubscriptionActivity.getStartIntent(
                            context = activity,
                        )
                    )
                }
            }
        )
            .apply {
                // Shown with an empty fragment tag.
                show(supportFragmentManager, "")
            }
    }
    
    /**
     * Reuses the invoice-date information layout with delivery-note wording, hides its due-date
     * input and adds rows for extra label/value info.
     */
    private fun showDateInformationSheet() {
        if (invoiceDateInfoSheet?.isVisible == true)
            return

        val activity = this@MakeDeliveryNoteActivity

        invoiceDateInfoSheet=BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_date_information,
            theme = R.style.BottomSheetStyle,
            isCancelable = true,
            isFullHeight = true,
            performDataBinding = {
                    view,
                    binding,
                    lifecycleOwner,
                    dialog,
                ->
                val binding = binding as DialogSheetInvoiceDateInformationBinding
                binding.lifecycleOwner = lifecycleOwner

                Log.i(TAG, "dueDate : ${makeDeliveryNoteViewModel.dueDate}")
                Log.i(TAG, "inputPONumber dueDate : ${binding.inputDueDate.text}")


                binding.labelHeader.text = "Update Delivery Note Info"
                binding.textInputInvoiceDate.hint = "Delivery Date"
                binding.textInputPONumber.hint = "Reference Number"

                if (makeDeliveryNoteViewModel.invoiceDate.isNotEmpty()) {
                    // Prefilled from the Calendar, not from the stored string, and only after a
                    // date has been set, so a date that was never chosen leaves the field empty.
                    binding.inputInvoiceDate.text =  DateTimeUtils.formatWithPattern(
                        invoiceDateCalendar.timeInMillis).toEditable()
                }

                if (makeDeliveryNoteViewModel.dueDate.isNotEmpty()) {
                    binding.inputDueDate.text =  DateTimeUtils.formatWithPattern(
                        invoiceDueDateCalendar.timeInMillis).toEditable()
                }

                if (makeDeliveryNoteViewModel.poNumber.isNotEmpty()) {
                    // A stored reference number is put back into the field so the user edits the
                    // current value.
                    binding.inputPONumber.text = makeDeliveryNoteViewModel.poNumber.toEditable()
                }

                binding.textInputDueDate.gone()
                binding.labelOtherInfo.visible()
                binding.llOtherInfo.visible()

                addFourViews(binding.llOtherInfo)

                var invoiceDatePickerDialog: DatePickerDialog? = null
                var invoiceDueDatePickerDialog: DatePickerDialog? = null

                binding.inputInvoiceDate.setOnClickListener {
                    // The picker opens on the currently stored date; the dialog is kept in a local
                    // so the update button can read its DatePicker later.
                    invoiceDatePickerDialog =
                        DatePickerDialog(
                            activity,
                            R.style.DatePickerTheme,
                            invoiceDateSetListener,
                            invoiceDateCalendar.get(Calendar.YEAR), invoiceDateCalendar.get(Calendar.MONTH),
                            invoiceDateCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                    // Cancelling clears the reference, so the update button then keeps the earlier
                    // delivery date.
                    invoiceDatePickerDialog?.setOnCancelListener { invoiceDatePickerDialog = null }
                    invoiceDatePickerDialog?.show()
                }

                binding.inputDueDate.setOnClickListener {
                    invoiceDueDatePickerDialog =
                        DatePickerDialog(
                            activity,
                            R.style.DatePickerTheme,
                            invoiceDueDateSetListener,
                            invoiceDueDateCalendar.get(Calendar.YEAR), invoiceDueDateCalendar.get(Calendar.MONTH),
                            invoiceDueDateCalendar.get(Calendar.DAY_OF_MONTH)
                        )
                    // Same pattern for the due date, opening on invoiceDueDateCalendar.
                    invoiceDueDatePickerDialog?.show()
                }

                binding.btnUpdateInfo.setOnClickListener {

                    // The date is read from the picker widget rather than from the listener, and
                    // only if the picker was opened in this sheet and not cancelled; otherwise the
                    // earlier date is kept.
                    if (binding.inputInvoiceDate.text.isNullOrEmpty().not() && invoiceDatePickerDialog!=null
                        && invoiceDatePickerDialog?.datePicker!=null) {
                        // The non-null check on the line above makes this assertion hold.
                        val datePicker =  invoiceDatePickerDialog?.datePicker!!
                        invoiceDateCalendar = getCalendarObj(datePicker)

                        // activity.binding is the screen's binding; the plain binding here refers
                        // to the sheet's binding, which shadows it.
                        activity.binding.tvInvoiceDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                        makeDeliveryNoteViewModel.invoiceDate =
                            DateTimeUtils.formatWithPattern(invoiceDateCalendar.timeInMillis)
                        setInvoiceDateTimeStamp(invoiceDateCalendar.timeInMillis)
                    }
                    if (binding.inputDueDate.text.isNullOrEmpty().not() && invoiceDueDatePickerDialog!=null
                        && invoiceDueDatePickerDialog?.datePicker!=null){
                            val datePicker = invoiceDueDatePickerDialog?.datePicker!!
                        invoiceDueDateCalendar = getCalendarObj(datePicker)

                        activity.binding.tvInvoiceDueDate.text =
                            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                        makeDeliveryNoteViewModel.dueDate =
                            DateTimeUtils.formatWithPattern(invoiceDueDateCalendar.timeInMillis)
                        setInvoiceDueDateTimeStamp(invoiceDueDateCalendar.timeInMillis)
                    }

                    // An empty field clears the stored reference and shows "-" on screen, so
                    // clearing the field is how a user removes a reference number.
                    if (binding.inputPONumber.text.isNullOrEmpty().not()){
                        makeDeliveryNoteViewModel.poNumber = binding.inputPONumber.text.toString()
                        activity.binding.tvInvoicePONumber.text = binding.inputPONumber.text.toString()
                    }else{
                        makeDeliveryNoteViewModel.poNumber = ""
                        activity.binding.tvInvoicePONumber.text = "-"
                    }

                    // The collected list replaces the view model's previous list as a whole, so
                    // rows the user deleted or blanked are dropped.
                    val additionalOtherInfoList= retrieveAdditionalInfo(binding.llOtherInfo)

                    makeDeliveryNoteViewModel.additionalOtherInfoList = additionalOtherInfoList

                    // Runs after the view model is updated so it works on the new list; the sheet
                    // closes only after that.
                    handleOtherInfoUI()
                    invoiceDateInfoSheet?.dismiss()
                }
            }
        )
            .apply {
                show(supportFragmentManager, "")
            }

    }




    /**
     * Reads each extra-info row as a map with keys "label" and "value", in the order the rows
     * appear in the container.
     */
    private fun retrieveAdditionalInfo(llOtherInfo: LinearLayout): List<Map<String, String>> {
        val additionalInfoList = mutableListOf<Map<String, String>>()

        for (i in 0 until llOtherInfo.childCount) {
            // Only LinearLayout children count as rows; any other child is skipped.
            val container = llOtherInfo.getChildAt(i) as? LinearLayout ?: continue

            // Each row is expected to hold the label input at index 0 and the value input at index
            // 1.
            val labelLayout = container.getChildAt(0) as? TextInputLayout
            val valueLayout = container.getChildAt(1) as? TextInputLayout

            // A missing layout, edit text or text becomes an empty string instead of failing.
            val label = labelLayout?.editText?.text?.toString().orEmpty()
            val value = valueLayout?.editText?.text?.toString().orEmpty()

            Log.i(TAG, "label: $label, value: $value")

            // Rows are kept by value alone: "Driver" with a blank value is dropped, while an empty
            // label with value "42" is kept with label "".
            if (value.isBlank()) continue // Skip blank values

            val map = mutableMapOf<String, String>()
            map["label"] = label
            map["value"] = value

            additionalInfoList.add(map)
        }

        // Empty when there are no rows or every value is blank.
        return additionalInfoList
    }

}
