/*
 * Lets the user choose invoice filters (status, a from/to date range, salesperson, customer and
 * company) and returns them to the screen that launched it. onCreate reads an optional
 * FilterFields from the launch intent, pre-fills the inputs from it and wires the click listeners.
 * On apply, the date pair is validated, then setFilter rebuilds three things from the current
 * input text: a WHERE fragment with "?" placeholders, a positional argument list, and a fresh
 * FilterFields. All three go back through setResult. The date calendars and selectedSalespersonId
 * are shared between the pickers, setupUI and setFilter.
 */
package com.seldavik.quotationpro.ui.invoice_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityInvoiceFilterBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus.InvoiceStatus
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class FilterInvoiceActivity: Hilt_FilterInvoiceActivity<ActivityInvoiceFilterBinding>() {

    companion object {
        /**
         * The result comes back to the caller's launcher callback. A null filterFields puts a null
         * extra, so the screen opens with empty inputs.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>, context: Context, filterFields: FilterFields?) {
            val intent = Intent(context, FilterInvoiceActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }
    /**
     * Kept so showInvoiceStatusSheet can refuse to open a second sheet while one is visible, and
     * so each option click can dismiss the sheet.
     */
    private var invoiceStatusSheet: BaseBottomSheet? = null
    private var filterFields: FilterFields? = null
    /**
     * Rebuilt by each setFilter call. Each "?" appended here has exactly one matching element
     * appended to filterArgsList in the same order, so the two must always be extended together.
     */
    private var filterQueryString: String = ""
    private var filterArgsList = ArrayList<Any>()
    /**
     * The salesperson text alone is not enough to filter. setFilter adds the salesperson clause
     * only when this id is also set, and the picker writes the name and id together.
     */
    private var selectedSalespersonId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupUI, which reads filterFields to pre-fill the inputs.
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData(){
        // From API 33 (TIRAMISU) the typed getSerializable is used. Older versions use the untyped
        // call plus a safe cast, which yields null when the extra is missing or of another type.
        filterFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
        } else {
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.invoice_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI(){
        // Null when no earlier filter was passed. In that case only onRestoreAppInstanceState runs
        // and every input stays empty.
        filterFields?.let { fields ->

            fields.fromDateLong?.let {
                // Seeds the calendar as well as the text, so the date picker reopens on the
                // previously chosen day instead of today.
                fromDateCalendar.timeInMillis = it
                binding.inputFromDate.text = DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }

            fields.toDateLong?.let {
                toDateCalendar.timeInMillis = it
                binding.inputToDate.text = DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }

            // Restored only when both id and name were saved. Setting selectedSalespersonId here
            // lets Apply keep the salesperson clause without picking again.
            fields.salesPersonId?.let {
                fields.salesPersonName?.let {
                    binding.inputSalesperson
                        .text = fields.salesPersonName!!.toEditable()
                    selectedSalespersonId = fields.salesPersonId
                }
            }

            fields.customerName?.let {
                binding.inputCustomer.text = it.toEditable()
            }

            fields.companyName?.let {
                binding.inputCompany.text = it.toEditable()
            }

            // An empty saved status is skipped. Otherwise the stored API value is mapped back to
            // its display name for the field.
            fields.status?.let {
                if (it.isNotEmpty()) {
                    binding.inputStatus
                        .text = InvoiceStatus.fromApiValue(fields.status)?.displayName?.toEditable()
                }
            }
        }

        // Runs after the values are restored, and only toggles the visibility of the salesperson
        // label and field.
        onRestoreAppInstanceState()
    }

    private fun bindViewEvent(){

        // MARK:- SalesPerson picker
        binding.inputSalesperson.setOnClickListener {
            // The listener is attached after show(). A pick writes the name (empty when null) and
            // the id in one step, keeping the pair consistent for setFilter.
            val bottomSheet = SalespersonPickerBottomSheet()
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    binding.inputSalesperson.text = salesperson.name.orEmpty().toEditable()
                    selectedSalespersonId = salesperson.id
                }
            })
        }

        binding.inputStatus.setOnClickListener {
            showInvoiceStatusSheet()
        }

        binding.inputFromDate.setOnClickListener {
            DatePickerDialog(this@FilterInvoiceActivity,
                R.style.DatePickerTheme,
                fromDateSetListener,
                fromDateCalendar.get(Calendar.YEAR),
                fromDateCalendar.get(Calendar.MONTH),
                fromDateCalendar.get(Calendar.DAY_OF_MONTH)).apply {
                // Capping at the current time stops a future day from being chosen. The same cap
                // applies to the to-date picker.
                this.datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }

        binding.inputToDate.setOnClickListener {
            DatePickerDialog(this@FilterInvoiceActivity,
                R.style.DatePickerTheme,
                toDateSetListener,
                toDateCalendar.get(Calendar.YEAR),
                toDateCalendar.get(Calendar.MONTH),
                toDateCalendar.get(Calendar.DAY_OF_MONTH)).apply {
                this.datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }

        // Nothing is returned unless the date pair passes validation; the screen then stays open
        // showing the error.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()
                val returnIntent = Intent()
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                Log.i("TAF_FILTER_INVOICE", "filterArgsList ==null: ${filterFields==null}")
                // After setFilter this is always a new FilterFields, so the caller receives a
                // non-null object even when every input was empty.
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }

        // Clear returns only the flag. No query, argument or FilterFields extras are set, and the
        // input fields are not read.
        binding.btnClearFilter.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Every clause starts with " AND", so the string is meant to be appended after an existing
     * condition. Example: status Paid plus a picked salesperson with id 7 gives " AND
     * invoice.status LIKE ? AND salesperson.sp_id = ?" with args [PAID's apiValue, 7].
     */
    private fun setFilter() {
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList<Any>()
        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // In follow-up mode, status becomes a followup_date test against 0: the text
            // "Assigned" (capitalize of "assigned") gives "> ?", and any other text gives "= ?".
            // No status is stored in filterFields on this branch.
            if (InvoiceListActivity.isFromFollowUp) {
                if (binding.inputStatus.text.toString() == "assigned".capitalize())
                    filterQueryString += " followup_date > ?"
                else
                    filterQueryString += " followup_date = ?"
                val during_item = 0
                filterArgsList.add(during_item)
            } else {
                // The displayed name is mapped back to its API value. That value is both stored
                // for the next restore and bound to the LIKE placeholder, with no % wildcards.
                val status = InvoiceStatus.fromDisplayName(binding.inputStatus.text.toString())
                filterFields?.status = status?.apiValue
                status?.let {
                    filterQueryString += " invoice.status LIKE ?"
                    filterArgsList.add(status.apiValue)
                }
            }
        }

        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // In follow-up mode the range applies to followup_date, otherwise to invoice_date. The
            // bound argument is the millisecond value parsed from the dd-MM-yyyy text, and the
            // bound is inclusive.
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date >= ?" else " invoice_date >= ?"
            filterArgsList.add(DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time)
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            // The millisecond form is what setupUI uses to seed fromDateCalendar when the screen
            // is reopened.
            filterFields?.fromDateLong = DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
        }
        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) " followup_date <= ?" else " invoice_date <= ?"
            filterArgsList.add(DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim(), "dd-MM-yyyy").time)
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            filterFields?.toDateLong = DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim(), "dd-MM-yyyy").time
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
        }
        // The !! below is covered by the null check in this condition.
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            filterArgsList.add(selectedSalespersonId!!)
            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId
        }
        // When both names are given they form one parenthesised OR group, so a row matches if
        // either matches. Example: customer "ab" and company "cd" give " AND (customer.name LIKE ?
        // OR customer.company_name LIKE ?)" with args ["%ab%", "%cd%"].
        if (binding.inputCustomer.text.toString().isNotEmpty() && binding.inputCompany.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " (customer.name LIKE ?"
            filterArgsList.add("%${binding.inputCustomer.text.toString().trim()}%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()

            // add company name
            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList.add("%${binding.inputCompany.text.toString().trim()}%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()
        } else {
            // With only one of the two names given, it becomes its own ANDed clause. The trimmed
            // text is wrapped in % for a substring match.
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.name LIKE ?"
                filterArgsList.add("%${binding.inputCustomer.text.toString().trim()}%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }
            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList.add("%${binding.inputCompany.text.toString().trim()}%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }
        }
    }

    /**
     * Parses dd-MM-yyyy in the default locale. Any parse failure is rethrown wrapped in a new
     * Exception.
     */
    @Throws(Exception::class)
    fun convertServerStringDateToLong(sd: String): Long {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            return sdf.parse(sd).time
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    private fun subscribeObserver(){

    }

    // MARK:- DATE PICKER

    private var fromDateCalendar = Calendar.getInstance()
    /**
     * Both calendars start at the current instant and keep the last picked day between dialog
     * openings. Only year, month and day are overwritten, so the time of day is whatever the
     * calendar already held.
     */
    private var toDateCalendar = Calendar.getInstance()

    /**
     * Receives the zero-based month the dialog reports, which Calendar.MONTH also expects. It then
     * redraws the from-date text.
     */
    val fromDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        fromDateCalendar.set(Calendar.YEAR, year)
        fromDateCalendar.set(Calendar.MONTH, monthOfYear)
        fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateFromDateInView()
    }
    val toDateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        toDateCalendar.set(Calendar.YEAR, year)
        toDateCalendar.set(Calendar.MONTH, monthOfYear)
        toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateToDateInView()
    }

    private fun updateDateInView() {
    }

    private fun updateFromDateInView() {
        binding.inputFromDate.text = DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }
    private fun updateToDateInView() {
        binding.inputToDate.text = DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }

    /**
     * Passes when both dates are empty or both are filled. With only one filled it shows which one
     * is missing and returns false.
     */
    private fun isFromAndToDateValidate(): Boolean{
        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()) && TextUtils.isEmpty(binding.inputToDate.text.toString())){

        } else{
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())){
                showErrorMessage(message = "From date required", showOnTop = true, topMargin = 60f)
                return false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())){
                showErrorMessage(message = "To date required", showOnTop = true, topMargin = 60f)
                return false
            }
        }
        return true
    }

    /**
     * Same date-pair rule as isFromAndToDateValidate, but with no dates it also demands a status,
     * so at least one option must be chosen.
     */
    private fun isValidate(): Boolean{
        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()) && TextUtils.isEmpty(binding.inputToDate.text.toString())){

            if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
                showErrorMessage(message = "Please select at least single option", showOnTop = true, topMargin = 60f)
                return false
            }
        } else{
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())){
                showErrorMessage(message = "From date required", showOnTop = true, topMargin = 60f)
                return false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())){
                showErrorMessage(message = "To date required", showOnTop = true, topMargin = 60f)
                return false
            }
        }
        return true
    }

    private fun showInvoiceStatusSheet() {
        // Stops a second tap from stacking another sheet on top of the visible one.
        if (invoiceStatusSheet?.isVisible == true) return

        invoiceStatusSheet = BaseBottomSheet(layoutId = R.layout.dialog_sheet_invoice_status,
            styleId = R.style.BottomSheetStyle,
            onBind = { rootView, binding, _, dialog ->
                binding as DialogSheetInvoiceStatusBinding

                binding.labelPaid.setOnClickListener {
                    this@FilterInvoiceActivity.binding.inputStatus.text = InvoiceStatus.PAID.displayName?.toEditable()
                    invoiceStatusSheet?.dismiss()
                }

                binding.labelUnpaid.setOnClickListener {
                    this@FilterInvoiceActivity.binding.inputStatus.text = InvoiceStatus.UNPAID.displayName?.toEditable()
                    invoiceStatusSheet?.dismiss()
                }

                binding.labelPartiallyPaid.setOnClickListener {
                    this@FilterInvoiceActivity.binding.inputStatus.text = InvoiceStatus.PARTIALLY_PAID.displayName?.toEditable()
                    invoiceStatusSheet?.dismiss()
                }

                binding.labelCancelled.setOnClickListener {
                    this@FilterInvoiceActivity.binding.inputStatus.text = InvoiceStatus.CANCELLED.displayName?.toEditable()
                    invoiceStatusSheet?.dismiss()
                }
            })

        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Finishing without calling setResult means the caller's launcher receives RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityInvoiceFilterBinding = ActivityInvoiceFilterBinding.inflate(layoutInflater)

    override fun onRestoreAppInstanceState() {
        // The salesperson filter is offered only when AppUtils.isAdminHasMultiUserFeature() is
        // true. When it is hidden, selectedSalespersonId can still be set from restored fields.
        if (AppUtils.isAdminHasMultiUserFeature()) {
            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }
    }
}
