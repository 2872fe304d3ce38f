/*
 * Lets the user pick filter criteria for the proforma invoice list and returns them to the caller
 * as a result Intent. The criteria are a status, a from/to date range, a salesperson, and customer
 * and company names. On start, the FilterFields passed in are read back into the inputs. Date
 * pickers, a salesperson picker and a status bottom sheet write into those inputs. On apply,
 * setFilter turns the inputs into an SQL condition fragment, a matching positional argument list
 * and a fresh FilterFields, and all three go back together so the next launch can pre-fill the
 * form.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceFilterBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class FilterProformaInvoiceActivity :
    Hilt_FilterProformaInvoiceActivity<ActivityProformaInvoiceFilterBinding>() {
    //region Variables
    private var filterQueryString: String? = null
    /**
     * Positional arguments for filterQueryString, in the same order as its "?" placeholders; an
     * ArrayList so it can be put into the result Intent.
     */
    private var filterArgsList = arrayListOf<Any>()
    /**
     * Criteria received on launch, then replaced by setFilter with only what is filled in at apply
     * time, so the caller can pass it back to pre-fill this screen.
     */
    private var filterFields: FilterFields? = null
    /**
     * Starts at the current time, so the picker opens on today unless a saved from date was
     * restored in setupUI.
     */
    private var fromDateCalendar = Calendar.getInstance()
    private var toDateCalendar = Calendar.getInstance()
    private var invoiceStatusSheet: BaseBottomSheet? = null
    /**
     * Id chosen in the salesperson picker or restored from FilterFields; setFilter uses it only
     * when the salesperson text is also non-empty.
     */
    var selectedSalespersonId: Long? = null
    //endregion

    //region Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupUI, which reads filterFields to pre-fill the inputs.
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            fromDateCalendar[Calendar.YEAR] = year
            fromDateCalendar[Calendar.MONTH] = monthOfYear
            fromDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateFromDateInView()
        }

    val toDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            toDateCalendar[Calendar.YEAR] = year
            toDateCalendar[Calendar.MONTH] = monthOfYear
            toDateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateToDateInView()
        }
    //endregion

    //region Methods
    private fun getIntentData() {
        // API 33 and later use the typed getSerializable; older versions use the untyped call with
        // a safe cast. On either path, a missing extra or one of another type gives null.
        filterFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(
                "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                FilterFields::class.java
            )
        } else {
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
        }
    }

    override fun createBinding(): ActivityProformaInvoiceFilterBinding {
        return ActivityProformaInvoiceFilterBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.proforma_invoice_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // With no FilterFields the form stays empty, and the calendars keep the current time.
        filterFields?.let {
            if (it.fromDateLong != null) {
                // The calendar is moved too, so the date picker later opens on the restored day
                // rather than today.
                fromDateCalendar.timeInMillis = it.fromDateLong!!
                binding.inputFromDate.text =
                    DateTimeUtils.formatWithPattern(
                        fromDateCalendar.time,
                        "dd-MM-yyyy"
                    )
                        ?.toEditable()
            }
            if (it.toDateLong != null) {
                toDateCalendar.timeInMillis = it.toDateLong!!
                binding.inputToDate.text =
                    DateTimeUtils.formatWithPattern(
                        toDateCalendar.time,
                        "dd-MM-yyyy"
                    )
                        ?.toEditable()
            }
            // A salesperson is restored only when both the id and the name are present; an id
            // without a name leaves the field empty.
            if (it.salesPersonId != null) {
                if (it.salesPersonName != null) {
                    binding.inputSalesperson.text = it.salesPersonName!!.toEditable()
                    selectedSalespersonId = it.salesPersonId
                }
            }
            if (it.status != null) {
                if (it.status!!.isNotEmpty()) {
                    // Maps the stored API value back to its display name; if no status matches,
                    // the input is set to null and stays empty.
                    binding.inputStatus.text =
                        DocumentStatus.InvoiceStatus.fromApiValue(it.status)?.displayName?.toEditable()
                }
            }
            if (!it.customerName.isNullOrEmpty()) {
                binding.inputCustomer.text = it.customerName!!.toEditable()
            }
            if (!it.companyName.isNullOrEmpty()) {
                binding.inputCompany.text = it.companyName!!.toEditable()
            }
        }

        // Called last so salesperson visibility is applied after the inputs are filled.
        onRestoreAppInstanceState()
    }

    private fun bindViewEvent() {
        binding.inputSalesperson.setOnClickListener {
            val sheet = SalespersonPickerBottomSheet()
            sheet.show(supportFragmentManager, "")
            sheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                // The sheet's callback fills both the visible name and the id that setFilter later
                // reads.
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
            DatePickerDialog(
                this, R.style.DatePickerTheme, fromDateSetListener,

                fromDateCalendar[Calendar.YEAR],
                fromDateCalendar[Calendar.MONTH],
                fromDateCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }
        binding.inputToDate.setOnClickListener {
            DatePickerDialog(
                this, R.style.DatePickerTheme, toDateSetListener,
                toDateCalendar[Calendar.YEAR],
                toDateCalendar[Calendar.MONTH],
                toDateCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }


        binding.btnApplyFilter.setOnClickListener {
            // Nothing is returned when only one end of the date range is filled; the error message
            // is shown and the screen stays open.
            if (isFromAndToDateValidate()) {
                setFilter()
                val intent = Intent()
                // EXTRA_FROM_FILTER marks both apply and clear results. Apply also adds the query,
                // the argument list and the new FilterFields.
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        binding.btnClearFilter.setOnClickListener {
            // Clearing returns only the marker, with no query, arguments or fields, so the caller
            // receives no criteria to reapply.
            val intent = Intent()
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(RESULT_OK, intent)
            finish()
        }

    }

    override fun onRestoreAppInstanceState() {
        // The salesperson label and input are shown only when AppUtils reports the multi-user
        // feature. Otherwise both are gone, so their text stays empty and setFilter adds no
        // salesperson clause.
        if (AppUtils.isAdminHasMultiUserFeature()) {
            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }
    }

    private fun setFilter() {
        // Set the Whole data
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = arrayListOf()

        //Set Invoice Status
        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // In follow-up mode, status maps to followup_date instead of invoice.status.
            // "Assigned" gives followup_date > 0 and any other status gives followup_date = 0.
            // Only the argument 0 is added, and filterFields.status is not set.
            if(InvoiceListActivity.Companion.isFromFollowUp){
                if(binding.inputStatus.text.toString()=="assigned".capitalize()){
                    filterQueryString += " followup_date > ?"
                }else{
                    filterQueryString += " followup_date = ?"
                }
                filterArgsList.add(0)
            }else{
                // Outside follow-up mode, the display name is mapped back to its enum. An unknown
                // name adds " AND" but no condition after it.
                val allUnderStatus = DocumentStatus.InvoiceStatus.fromDisplayName(
                    binding.inputStatus.text.toString()
                )
                filterFields?.status = allUnderStatus?.apiValue
                allUnderStatus?.let {
                    filterQueryString += " invoice.status LIKE ?"
                    filterArgsList.add(allUnderStatus.apiValue)
                }
            }


        }

        // Set From Date
        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            // The same date bounds apply to followup_date in follow-up mode and to invoice_date
            // otherwise.
            filterQueryString += if(InvoiceListActivity.Companion.isFromFollowUp){
                " followup_date >= ?"
            }else{
                " invoice_date >= ?"
            }
            // The dd-MM-yyyy text is parsed to epoch milliseconds, so the column is compared as a
            // number, not as a string.
            filterArgsList.add(
                DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim(),
                    "dd-MM-yyyy"
                ).time
            )
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            // The millisecond value is stored as well as the text, so setupUI can restore the
            // calendar directly on the next launch.
            filterFields?.fromDateLong = DateTimeUtils.formatDate(
                binding.inputFromDate.text.toString().trim(),
                "dd-MM-yyyy"
            ).time
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
        }
        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += if(InvoiceListActivity.Companion.isFromFollowUp){
                " followup_date <= ?"
            }else{
                " invoice_date <= ?"
            }
            // The upper bound is the parsed value of the typed day, compared with <=.
            filterArgsList.add(
                DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim(),
                    "dd-MM-yyyy"
                ).time
            )
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            filterFields?.toDateLong = DateTimeUtils.formatDate(
                binding.inputToDate.text.toString().trim(),
                "dd-MM-yyyy"
            ).time
            filterFields?.toDate = binding.inputToDate.text.toString().trim()
        }

        // Set Sales person
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            filterArgsList.add(selectedSalespersonId!!)
            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId

        }

        // Set Customer  and company name
        if (binding.inputCustomer.text.toString()
                .isNotEmpty() && binding.inputCompany.text.toString().isNotEmpty()
        ) {
            filterQueryString += " AND"
            filterQueryString += " (customer.name LIKE ?"
            filterArgsList.add("%${binding.inputCustomer.text.toString().trim()}%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()

            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList.add("%${binding.inputCompany.text.toString().trim()}%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()

        } else {
            // When only one of them is filled, it becomes its own AND condition, again as a
            // trimmed contains-match wrapped in %.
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

    private fun updateDateInView() {

    }

    @Throws(Exception::class)
    fun convertServerStringDateToLong(sd: String): Long {
        val dateString = sd
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val yourDate: Date
        try {
            yourDate = sdf.parse(dateString)
            return yourDate.time
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    //endregion

    private fun isFromAndToDateValidate(): Boolean {
        // The check applies only when at least one date is filled: both empty passes, both filled
        // passes, and exactly one filled shows an error naming the missing end and returns false.
        if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(
                binding.inputToDate.text.toString()
            )
        ) {
            return if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(null, "From date required", null, null, true, 60f)
                false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(null, "To date required", null, null, true, 60f)
                false
            } else
                true

        }
        return true
    }


    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()) && TextUtils.isEmpty(
                binding.inputToDate.text.toString()
            )
        ) {
            if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
                showErrorMessage(null, "Please select at least single option", null, null, true, 60f)
                return false
            }
        } else if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
            showErrorMessage(null, "From date required", null, null, true, 60f)
            return false
        } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
            showErrorMessage(null, "To date required", null, null, true, 60f)
            return false
        }
        return true
    }

    companion object {


        /**
         * Launches through the caller's result launcher and passes the current FilterFields, so
         * the screen opens pre-filled. Passing null opens an empty form.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?
        ) {
            val intent = Intent(context, FilterProformaInvoiceActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }
    }

    //region Methods
    private fun updateFromDateInView() {
        // Called from fromDateSetListener to show the picked day as dd-MM-yyyy; setFilter later
        // parses that text back with the same pattern.
        binding.inputFromDate.text =
            DateTimeUtils.formatWithPattern(
                fromDateCalendar.time,
                "dd-MM-yyyy"
            )?.toEditable()
    }

    private fun updateToDateInView() {
        // Same as updateFromDateInView for the end date; keeping the pattern identical is what
        // lets setFilter parse the text.
        binding.inputToDate.text =
            DateTimeUtils.formatWithPattern(
                toDateCalendar.time,
                "dd-MM-yyyy"
            )?.toEditable()

    }

    private fun showInvoiceStatusSheet() {
        // A new sheet is created unless one is currently visible, so repeated taps do not stack
        // sheets.
        if (invoiceStatusSheet == null || !invoiceStatusSheet!!.isVisible) {
            invoiceStatusSheet = BaseBottomSheet(
                layoutId = R.layout.dialog_sheet_proforma_invoice_status,
                R.style.BottomSheetStyle,
                null,
                true,
                onBind = { _, binding, _, _ ->
                    val statusBinding = binding as DialogSheetProformaInvoiceStatusBinding
                    statusBinding.labelPaid.setOnClickListener {
                        // Each option writes its enum display name into the status input.
                        // setFilter later maps that text back with fromDisplayName, so the two
                        // must match.
                        this@FilterProformaInvoiceActivity.binding.inputStatus.text =
                            DocumentStatus.InvoiceStatus.PAID.displayName.toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                    statusBinding.labelUnpaid.setOnClickListener {
                        this@FilterProformaInvoiceActivity.binding.inputStatus.text =
                            DocumentStatus.InvoiceStatus.UNPAID.displayName.toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                    statusBinding.labelPartiallyPaid.setOnClickListener {
                        this@FilterProformaInvoiceActivity.binding.inputStatus.text =
                            DocumentStatus.InvoiceStatus.PARTIALLY_PAID.displayName.toEditable()
                        invoiceStatusSheet?.dismiss()
                    }
                    statusBinding.labelCancelled.setOnClickListener {
                        this@FilterProformaInvoiceActivity.binding.inputStatus.text =
                            DocumentStatus.InvoiceStatus.CANCELLED.displayName.toEditable()
                        invoiceStatusSheet?.dismiss()
                    }


                },
                0,
                true,
                false
            )

            // The sheet is shown with an empty tag, the same as the salesperson picker.
            invoiceStatusSheet?.show(supportFragmentManager, "")
        }
    }
    //endregion
}
