/*
 * Collects report filters (report type, output format, customer, salesperson, status and a date
 * range), checks them and asks the view model to export a report, then opens a share chooser for
 * the resulting file. Spinners, the date pickers, the customer-list result launcher and the status
 * bottom sheets never keep their own values: each one writes into the view model. A single
 * reportFormData observer copies the view model state back into the input fields. A second
 * observer handles the export result, sharing the file on success and showing the message on
 * error. Registering the result launcher inside onCreate satisfies the rule that
 * registerForActivityResult runs before the activity starts.
 */
package com.seldavik.quotationpro.ui.settings.report

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityReportExportBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.databinding.DialogSheetQuotationStatusBinding
import com.seldavik.quotationpro.databinding.DialogSheetReportStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.customer.list.CustomerListActivity
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * Screen whose filter state lives in ReportExportViewModel, so the fields come back after a
 * configuration change through the observer, not through saved instance state.
 */
@AndroidEntryPoint
class ReportExportActivity : Hilt_ReportExportActivity<ActivityReportExportBinding>() {

    /**
     * Scoped to this activity by viewModels(). The same instance is bound into the layout and read
     * by every click handler.
     */
    private val viewModel: ReportExportViewModel by viewModels()

    /**
     * Assigned in registerActivityLauncher during onCreate. launchCustomerSelection uses it, so it
     * is ready before any click can reach that method.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var reportTypeSpinnerAdapter: ArrayAdapter<String>
    private lateinit var reportFormatSpinnerAdapter: ArrayAdapter<String>
    /**
     * One slot shared by the invoice, quotation and report status sheets. The visibility guard in
     * each of them reads it to stop a second sheet opening over one already showing.
     */
    private var reportStatusBottomSheet: BaseBottomSheet? = null

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ReportExportActivity::class.java)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityReportExportBinding {
        return ActivityReportExportBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: setupUI fills the spinners before the layout is bound, and the launcher
     * is registered before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupUI()
        setupViewModel()
        registerActivityLauncher()
        bindViewEvent()
        subscribeObserver()

    }


    /**
     * Empty hook; setupUI calls it after the spinners and the format state are set up.
     */
    override fun onRestoreAppInstanceState() {

    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.report_export_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        setupReportTypeSpinner(viewModel.getReportTypes())

        // A null or empty list from the view model falls back to a single "excel" entry, so
        // first() below always has an element.
        val reportFormats: List<String> = viewModel.getAllowedReportFormats()?.takeIf { it.isNotEmpty() } ?: listOf("excel")


        // Show or hide spinner based on formats count
        if (reportFormats.size > 1) {
            binding.spinnerReportFormat.visible()
            binding.inputLabelReportFormat.visible()
            setupReportFormatSpinner(reportFormats)
        } else {
            // With only one format there is nothing to choose, so it is stored directly in
            // lowercase and both the spinner and its label are hidden. For example, the fallback
            // list stores "excel".
            viewModel.setReportFormat(reportFormats.first().lowercase(Locale.ROOT))
            binding.spinnerReportFormat.gone()
            binding.inputLabelReportFormat.gone()
        }

        onRestoreAppInstanceState()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupReportTypeSpinner(reportTypes: List<String>) {

        // The first entry of the type list is used as a placeholder. In the dropdown it becomes a
        // zero-height, GONE TextView, so it shows in the closed spinner but cannot be picked from
        // the list.
        reportTypeSpinnerAdapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportTypes) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = if (position == 0) {
                    TextView(context).apply {
                        height = 0
                        visibility = View.GONE
                    }
                } else {
                    // A null convertView is passed so that a recycled view, which could be the
                    // hidden placeholder, is never reused for a visible row.
                    super.getDropDownView(position, null, parent)
                }
                parent.isVerticalScrollBarEnabled = false
                return view
            }
        }

        reportTypeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerReportType.adapter = reportTypeSpinnerAdapter
        // Starts on the placeholder entry. The listener below returns early for that entry, so the
        // initial selection does not reset anything.
        binding.spinnerReportType.setSelection(0)

        binding.spinnerReportType.onItemSelectedEvenIfUnchangedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedType = binding.spinnerReportType.selectedItem as String

                // The string must match the placeholder entry exactly. Otherwise fromDisplayName
                // is tried on it and, if that returns null, the next line returns.
                if (selectedType == "Select Report Type") return

                val reportType = ReportType.fromDisplayName(selectedType) ?: return
                // Resets the visible fields and clears the view model first, then stores the new
                // type. Because of this order, the type set here is what remains after the reset.
                handleReportTypeSelection(reportType.type, true)
                viewModel.setReportType(reportType.type)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Every filter field is made visible first, so a field hidden for an earlier type (such as the
     * status for purchase orders) comes back when the type changes. The type and the multi-user
     * check then hide only what does not apply.
     */
    private fun handleReportTypeSelection(selectedType: String, shouldClearViewModel: Boolean) {
        // Default: show all fields
        binding.labelSectionCustomer.visible()
        binding.inputCustomer.visible()
        binding.labelSectionSalesperson.visible()
        binding.inputSalesperson.visible()
        binding.labelSectionReportStatus.visible()
        binding.inputReportStatus.visible()
        binding.labelSectionStartDate.visible()
        binding.inputStartDate.visible()
        binding.labelSectionStartEnd.visible()
        binding.inputEndDate.visible()

        // Only PURCHASE_ORDER hides anything here. Quotation and invoice types keep the status
        // visible, and delivery notes and unknown types keep the defaults set above.
        when (ReportType.fromType(selectedType)) {
            ReportType.QUOTATION -> {
                binding.labelSectionReportStatus.visible()
                binding.inputReportStatus.visible()
            }

            ReportType.INVOICE, ReportType.PROFORMA_INVOICE -> {
                binding.labelSectionReportStatus.visible()
                binding.inputReportStatus.visible()
            }

            ReportType.PURCHASE_ORDER-> {
                binding.labelSectionReportStatus.gone()
                binding.inputReportStatus.gone()
            }

            ReportType.DELIVERY_NOTE -> {
            }

            null -> {
                // Do nothing or handle default case
            }
        }

        // The salesperson filter depends only on the admin's multi-user feature and not on the
        // report type, so it is decided after the type switch.
        if (AppUtils.isAdminHasMultiUserFeature()) {
            binding.labelSectionSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.labelSectionSalesperson.gone()
            binding.inputSalesperson.gone()
        }


        // The type spinner passes true, so choosing a type drops any customer, salesperson, status
        // and dates chosen for the previous one.
        if (shouldClearViewModel) {
            viewModel.clearAll()
        }
    }

    private fun setupReportFormatSpinner(reportFormats: List<String>) {
        val dataList = mutableListOf<String>()
        // Unlike the type list, the format list gets its placeholder added here at index 0. The
        // dropdown override below hides it in the same way.
        dataList.add("Select Report Format")
        dataList.addAll(reportFormats)


        reportFormatSpinnerAdapter = object : ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dataList) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = if (position == 0) {
                    TextView(context).apply {
                        height = 0
                        visibility = View.GONE
                    }
                } else {
                    super.getDropDownView(position, null, parent)
                }
                parent.isVerticalScrollBarEnabled = false
                return view
            }
        }

        reportFormatSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerReportFormat.adapter = reportFormatSpinnerAdapter
        binding.spinnerReportFormat.setSelection(0)

        binding.spinnerReportFormat.onItemSelectedEvenIfUnchangedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedReportFormat = binding.spinnerReportFormat.selectedItem as String

                // Stores whatever entry is selected, including the placeholder at index 0 when the
                // spinner is first set up.
                viewModel.setReportFormat(selectedReportFormat)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun bindViewEvent() {
        binding.inputSalesperson.setOnClickListener {
            showSalespersonPickerBottomSheet()
        }

        binding.inputReportStatus.setOnClickListener {
            // The status sheet shown depends on the type stored in the view model, not on the
            // spinner. Before a type is chosen, fromType gets null and no sheet opens.
            val reportType = viewModel.reportFormData.value
            val type = ReportType.fromType(reportType?.reportType)

            when (type) {
                ReportType.INVOICE,
                ReportType.PROFORMA_INVOICE -> {
                    showInvoiceStatusSheet() // for invoices/proformas
                }
                ReportType.QUOTATION -> {
                    showQuotationStatusSheet() // for quotations
                }
                ReportType.PURCHASE_ORDER, ReportType.DELIVERY_NOTE -> {
                    // No status sheet for purchase or delivery
                }
                null -> {}
            }
        }


        binding.inputCustomer.setOnClickListener {
            launchCustomerSelection()
        }

        binding.btnExport.setOnClickListener {
            exportReport()
        }

        binding.btnClearFilter.setOnClickListener {
            clearFilters()
        }

        binding.inputStartDate.setOnClickListener {
            showDatePicker(isFromDate = true)
        }
        binding.inputEndDate.setOnClickListener {
            showDatePicker(isFromDate = false)
        }
    }

    private fun subscribeObserver() {
        // Every field is rewritten from a single ReportFormData on each emission. A null value
        // shows as an empty string, so after clearAll the fields go blank.
        viewModel.reportFormData.observe(this) { reportFormData: ReportFormData ->
            binding.inputReportStatus.setText(viewModel.getReportStatus() ?: "")
            binding.inputStartDate.setText(reportFormData.reportStartDate ?: "")
            binding.inputEndDate.setText(reportFormData.reportEndDate ?: "")
            binding.inputCustomer.setText(viewModel.getCustomerDisplayName(reportFormData.customer) ?: "")
            binding.inputSalesperson.setText(reportFormData.salesperson?.name ?: "")
        }

        viewModel.exportReportResult.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // On success the payload is a pair whose second item is the file. Missing data
                    // or a null file skips sharing without an error.
                    val reportData = result.data ?: return@observe
                    val reportFile = reportData.second

                    // Share the exported file
                    reportFile?.let { shareExportedReport(it) }
                }

                Status.ERROR -> {
                    showErrorMessage(message = result.message, error = result.error, showOnTop = true, topMargin = 60f)
                }

                else -> {}
            }
        }

    }

    private fun showDatePicker(isFromDate: Boolean) {
        // These Calendar objects belong to the view model and are changed in place. The picker
        // opens on the last chosen date, and later comparisons see the new value.
        val calendar = if (isFromDate) viewModel.startDateCalendar else viewModel.endDateCalendar

        val datePickerDialog = DatePickerDialog(
            this,
            R.style.DatePickerTheme,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)

                // DatePicker months count from zero, like Calendar.set, so month 2 ends up as "03"
                // in the dd-MM-yyyy text. Only the string is passed to the setter; the Calendar
                // already holds the date.
                if (isFromDate) {
                    val formattedDate = DateTimeUtils.formatWithPattern(viewModel.startDateCalendar.time, "dd-MM-yyyy")
                    viewModel.setReportStartDate(formattedDate);
                } else {
                    val formattedDate = DateTimeUtils.formatWithPattern(viewModel.endDateCalendar.time, "dd-MM-yyyy")
                    viewModel.setReportEndDate(formattedDate);
                }
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Neither date can be in the future
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }


    private fun launchCustomerSelection() {
        // The customer list is opened through the shared launcher. Its result arrives in the
        // registerActivityLauncher callback, sent there by the request code that the list puts in
        // the result extras.
        CustomerListActivity.showScreen(activityResultLauncher, this, CustomerListActivity.Type.FROM_REPORT_EXPORT, null)
    }

    private fun exportReport() {

        // The subscription check comes before any field validation, so without an active base plan
        // the user sees only the plan dialog.
        if (!App.businessSettings.anyBasePlanActivated) {
            showBasePlanValidationAlertDialog()
        } else {
            // The checks run in order and only the first failing message is shown. For example,
            // with no type and no dates chosen, the user sees "Please select Report Type." alone.
            val validationMessage: String? = when {
                viewModel.isReportTypeNotSelected() -> "Please select Report Type."
                viewModel.isReportFormatNotSelected() -> "Please select Report Format."
                viewModel.isInvalidReportDateSelection() -> "Please select both Report From Date and Report To Date."
                viewModel.isStartDateAfterEndDate() -> "FROM DATE should not be greater than TO DATE"
                else -> null
            }

            if (validationMessage != null) {
                showErrorMessage(message = validationMessage, showOnTop = true, topMargin = 60f)
            } else {
                viewModel.exportReport()
            }
        }
    }

    private fun showBasePlanValidationAlertDialog() {
        this.showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.base_plan_validation_alert_title)),
            message = LocaleUtil.translate(getString(R.string.base_plan_validation_alert_message)),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.base_plan_validation_alert_button)),
            positiveButtonClickListener = { dialog, _ ->
                startActivity(SubscriptionActivity.getStartIntent(context = this))
                dialog.dismiss()
            },
            negativeButtonText = "",
            negativeButtonClickListener = null
        )
    }

    private fun clearFilters() {
        // Clear ViewModel data
        viewModel.clearAll()
    }

    private fun showSalespersonPickerBottomSheet() {
        val bottomSheet = SalespersonPickerBottomSheet()
        // The listener is attached right after show(). Picks can only come from later clicks, so
        // none is missed.
        bottomSheet.show(supportFragmentManager, "")

        bottomSheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
            override fun onItemClick(salesperson: SalespersonEntity) {
                /** selected salesperson */
                viewModel.setSalesperson(salesperson)
            }
        })
    }


    private fun registerActivityLauncher() {
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data: ActivityResult ->
            val requestCode: Int? = data.data?.extras?.getInt("REQUEST_CODE")
            if (requestCode == null) {
                Log.e("FileResultLauncher", "No REQUEST_CODE was returned in data intent.")
                return@registerForActivityResult
            }

            // A cancelled result or a missing intent is only logged. The current filters stay
            // unchanged.
            if (data.data != null && data.resultCode == RESULT_OK) {
                when (requestCode) {
                    Constants.CUSTOMER_REQUEST_CODE -> {
                        var selectedCustomer: CustomerEntity? = null
                        data.data?.let {
                            // On Android 13 and later the typed getSerializableExtra overload is
                            // used. Older versions use the untyped call with a safe cast, so a
                            // value of the wrong type becomes null and is ignored.
                            selectedCustomer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER", CustomerEntity::class.java)
                            } else {
                                it.getSerializableExtra("com.seldavik.quotationpro.EXTRA_CUSTOMER") as? CustomerEntity
                            }
                        }

                        selectedCustomer?.let {
                            handleCustomerInfoUI(selectedCustomer)
                        }

                    }
                }

            } else {
                Log.i("FileResultLauncher", "No Uri returned or result wasn't OK.")
            }
        }
    }


    /**
     * A null customer leaves the current selection as it is. Clearing the customer happens only
     * through clearAll.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        customer?.let {
            viewModel.setCustomer(customer)
        }
    }


    private fun showInvoiceStatusSheet() {

        // If the shared sheet is already showing, the method returns without creating or showing a
        // new one. This keeps two sheets from stacking after a fast double tap.
        if (reportStatusBottomSheet != null && reportStatusBottomSheet!!.isVisible) {
            return
        }

        // The onBind binding shadows the activity's binding. It is cast to the invoice sheet type,
        // so the layoutId and the cast must change together.
        reportStatusBottomSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_invoice_status,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view: View, binding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetInvoiceStatusBinding

                // Handle click for each invoice status
                binding.labelPaid.setOnClickListener {
                    // The status is stored as the enum's apiValue, not as display text. The field
                    // text then comes from viewModel.getReportStatus() in the observer.
                    viewModel.setReportStatus(DocumentStatus.InvoiceStatus.PAID.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }

                binding.labelUnpaid.setOnClickListener {
                    viewModel.setReportStatus(DocumentStatus.InvoiceStatus.UNPAID.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }

                binding.labelPartiallyPaid.setOnClickListener {
                    viewModel.setReportStatus(DocumentStatus.InvoiceStatus.PARTIALLY_PAID.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }

                binding.labelCancelled.setOnClickListener {
                    viewModel.setReportStatus(DocumentStatus.InvoiceStatus.CANCELLED.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }
            },
            isExpanded = true
        )

        reportStatusBottomSheet?.show(supportFragmentManager, "")
    }


    private fun showQuotationStatusSheet() {

        if (reportStatusBottomSheet != null && reportStatusBottomSheet!!.isVisible) {
            return
        }

        // Built the same way as the invoice sheet, but with the quotation layout and the quotation
        // status values.
        reportStatusBottomSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_quotation_status,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view: View, binding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetQuotationStatusBinding

                // Handle click for each quotation status
                binding.labelInProgress.setOnClickListener {
                    viewModel.setReportStatus(DocumentStatus.QuotationStatus.IN_PROGRESS.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }

                binding.labelApproved.setOnClickListener {
                    viewModel.setReportStatus(DocumentStatus.QuotationStatus.APPROVED.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }

                binding.labelRejected.setOnClickListener {
                    viewModel.setReportStatus(DocumentStatus.QuotationStatus.REJECTED.apiValue)
                    reportStatusBottomSheet?.dismiss()
                }
            },
            isExpanded = true
        )

        reportStatusBottomSheet?.show(supportFragmentManager, "")
    }

    /**
     * Offers only paid and unpaid, stored as literal strings rather than DocumentStatus values.
     */
    private fun showReportStatusBottomSheet() {

        if (reportStatusBottomSheet != null && reportStatusBottomSheet!!.isVisible) {
            return
        }

        reportStatusBottomSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_report_status,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { view: View, binding: ViewDataBinding, lifecycleOwner: LifecycleOwner, dialog: Dialog? ->
                binding as DialogSheetReportStatusBinding

                binding.labelPaid.setOnClickListener {
                    viewModel.setReportStatus("paid")
                    reportStatusBottomSheet?.dismiss()
                }

                binding.labelUnpaid.setOnClickListener {
                    viewModel.setReportStatus("unpaid")
                    reportStatusBottomSheet?.dismiss()
                }

            },
            isExpanded = true
        )

        reportStatusBottomSheet?.show(supportFragmentManager, "")

    }


    private fun shareExportedReport(cacheReportFile: File) {
        /** Get the URI for the cached file */
        val contentUri: Uri = try {
            // The authority must match a FileProvider declared for "packageName.provider". If the
            // file cannot be mapped, the stack trace is printed and sharing stops without any
            // message to the user.
            FileProvider.getUriForFile(this, "$packageName.provider", cacheReportFile)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        /** Create a share intent */
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // If the resolver cannot tell the type from the URI, the generic binary type is used
            // so the send intent still has a MIME type.
            type = contentResolver.getType(contentUri) ?: "application/octet-stream"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            // The grant flags, together with the clipData set below, let the app chosen in the
            // chooser open the content URI without other storage access.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            clipData = ClipData.newUri(contentResolver, "Share", contentUri)
        }

        // Wrapping the intent in a chooser lets the user pick a target app each time, instead of
        // reusing a saved default for ACTION_SEND.
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

}
