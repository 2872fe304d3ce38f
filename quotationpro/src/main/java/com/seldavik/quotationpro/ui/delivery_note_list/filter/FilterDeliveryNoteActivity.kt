/*
 * Lets the user pick filter values for a delivery note list and returns them to the screen that
 * launched it as a SQL condition fragment, its bound arguments and a serializable FilterFields
 * snapshot. showScreen passes any previous FilterFields in, onCreate reads them back and pre-fills
 * the inputs, and the date pickers and bottom sheets write into the same text fields the user
 * sees. On Apply, setFilter rebuilds all three outputs from the current field text, and they go
 * back through the activity result. Clear returns only the filter flag, with no query, arguments
 * or fields.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteFilterBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class FilterDeliveryNoteActivity : Hilt_FilterDeliveryNoteActivity<ActivityDeliveryNoteFilterBinding>() {

    /**
     * Null until an intent supplies one or setFilter runs; setFilter replaces it with a new
     * instance, so only fields filled at Apply time survive.
     */
    private var filterFields: FilterFields? = null
    /**
     * Every clause appended to it starts with " AND", so when not empty it always begins with "
     * AND"; its ? placeholders line up one for one, in order, with filterArgsList.
     */
    private var filterQueryString: String = ""
    private var filterArgsList: ArrayList<Any>? = null
    private var invoiceStatusSheet: BaseBottomSheet? = null

    /**
     * Both calendars start at the current time and are moved by the intent's stored dates or by
     * the pickers, which set only year, month and day.
     */
    private var fromDateCalendar: Calendar = Calendar.getInstance()
    private var toDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Set from the incoming FilterFields or by the salesperson picker; setFilter uses it only
     * while the salesperson field also has text.
     */
    var selectedSalespersonId: Long? = null

    companion object {
        const val invoiceQueryStringExcludeFilterAndOrderBy =
            "SELECT " + "*" + " FROM invoice" +
                    " INNER JOIN customer" +
                    " ON customer.customer_id = invoice.customer_id "


        /**
         * Sends the previous filter so the screen reopens with it; the result comes back through
         * the given launcher, not through onActivityResult.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?
        ) {
            val intent = Intent(context, FilterDeliveryNoteActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)

            activityResult.launch(intent)
        }
    }

    override fun createBinding(): ActivityDeliveryNoteFilterBinding {
        return ActivityDeliveryNoteFilterBinding.inflate(layoutInflater)
    }

    /**
     * getIntentData must run before setupUI, which reads filterFields to pre-fill the inputs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    private fun getIntentData() {
        filterFields = intent.extras?.let {
            // From API 33 the typed getSerializable overload is used; on older versions the
            // untyped call is cast with as?, so a value of another type gives null, not a crash.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS",
                    FilterFields::class.java
                )
            } else {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.delivery_note_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        if (filterFields != null) {
            // The stored Long is loaded with timeInMillis, so the picker opens on the previously
            // chosen day rather than today.
            if (filterFields?.fromDateLong != null) {
                val fromDateLong = filterFields?.fromDateLong!!
                fromDateCalendar.timeInMillis = fromDateLong
                binding.inputFromDate.setText(
                    DateTimeUtils.formatWithPattern(
                        fromDateCalendar.time,
                        "dd-MM-yyyy"
                    )?.toEditable()
                )
            }

            if (filterFields?.toDateLong != null) {
                val toDateLong = filterFields?.toDateLong!!
                toDateCalendar.timeInMillis = toDateLong
                binding.inputToDate.setText(
                    DateTimeUtils.formatWithPattern(
                        toDateCalendar.time,
                        "dd-MM-yyyy"
                    )?.toEditable()
                )
            }

            // Both id and name must be present; an id alone would leave the field blank while the
            // id still filtered.
            if (filterFields?.salesPersonId != null && filterFields?.salesPersonName != null) {
                binding.inputSalesperson.setText(filterFields?.salesPersonName!!.toEditable())
                selectedSalespersonId = filterFields?.salesPersonId
            }

            if (filterFields?.customerName != null) {
                binding.inputCustomer.setText(filterFields?.customerName!!.toEditable())
            }

            if (filterFields?.companyName != null) {
                binding.inputCompany.setText(filterFields?.companyName!!.toEditable())
            }

            // Status is stored lowercase by setFilter; this turns it back into display form, e.g.
            // "PAID" or "paid" becomes "Paid".
            if (filterFields?.status != null && filterFields?.status?.isNotEmpty()!!) {
                binding.inputStatus.setText(
                    filterFields?.status!!.lowercase()
                        .titlecaseFirstCharIfItIsLowercase().toEditable()
                )
            }
        }

        // The salesperson input is shown only when this check returns true; otherwise it stays
        // hidden and empty, so setFilter adds no salesperson clause.
        if (AppUtils.isAdminHasMultiUserFeature()) {

            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {

            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }
    }

    private fun bindViewEvent() {
        // The picker writes both the id and the visible name; setFilter needs both to add the
        // salesperson condition.
        binding.inputSalesperson.setOnClickListener {
            val picker = SalespersonPickerBottomSheet()
            picker.show(supportFragmentManager, "")
            picker.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    selectedSalespersonId = salesperson.id
                    binding.inputSalesperson.setText(salesperson.name?.toEditable())
                }
            })
        }

        binding.inputStatus.setOnClickListener {
            showInvoiceStatusSheet()
        }

        binding.inputFromDate.setOnClickListener {
            // The dialog opens on the day held in fromDateCalendar; its result goes through
            // fromDateSetListener into the calendar and then the text field.
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                fromDateSetListener,
                fromDateCalendar[Calendar.YEAR],
                fromDateCalendar[Calendar.MONTH],
                fromDateCalendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }


        binding.inputToDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                toDateSetListener,
                toDateCalendar[Calendar.YEAR],
                toDateCalendar[Calendar.MONTH],
                toDateCalendar[Calendar.DAY_OF_MONTH]
            )
            datePickerDialog.show()
        }

        // Nothing is returned while only one of the two dates is filled; isFromAndToDateValidate
        // shows the error and the screen stays open.
        binding.btnApplyFilter.setOnClickListener {

            if (isFromAndToDateValidate()) {
                setFilter()

                val returnIntent = Intent()
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                returnIntent.putExtra(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY",
                    filterQueryString
                )
                returnIntent.putExtra(
                    "com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST",
                    filterArgsList
                )
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)

                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }


        // Returns the filter flag without query, arguments or fields, so the caller receives no
        // filter values.
        binding.btnClearFilter.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
            setResult(RESULT_OK, returnIntent)

            finish()
        }
    }

    /**
     * Builds the outputs from the inputs in a fixed order: status, from date, to date,
     * salesperson, then customer and company. For example, status "Unpaid" outside follow-up mode
     * and customer "ann" with company empty give " AND invoice.status LIKE ? AND customer.name
     * LIKE ?" with arguments ["unpaid", "%ann%"].
     */
    private fun setFilter() {
        filterFields = FilterFields()
        filterQueryString = ""
        filterArgsList = ArrayList()

        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"

            // In follow-up mode the status becomes a followup_date test against 0: "Assigned"
            // means followup_date > 0, any other status means followup_date = 0, and the status is
            // not saved in filterFields.
            if (InvoiceListActivity.isFromFollowUp) {
                if (binding.inputStatus.text.toString() == "Assigned") {
                    filterQueryString += " followup_date > ?"
                } else {
                    filterQueryString += " followup_date = ?"
                }

                filterArgsList?.add(0)
            } else {
                // Lowercased so it matches the stored form, e.g. "Paid" becomes "paid"; LIKE
                // without wildcards here needs the whole value to match.
                val state: String = binding.inputStatus.text.toString().lowercase()
                filterFields?.status = state
                filterQueryString += " invoice.status LIKE ?"
                filterArgsList?.add(state)
            }
        }

        // The date column depends on the mode: followup_date in follow-up mode, invoice_date
        // otherwise. The argument is the parsed date's time value, the same Long later read back
        // into the calendar.
        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) {
                " followup_date >= ?"
            } else {
                " invoice_date >= ?"
            }

            filterArgsList?.add(
                DateTimeUtils.formatDate(
                    binding.inputFromDate.text.toString().trim { it <= ' ' },
                    "dd-MM-yyyy"
                ).time
            )
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim { it <= ' ' }
            filterFields?.fromDateLong = DateTimeUtils.formatDate(
                binding.inputFromDate.text.toString().trim { it <= ' ' },
                "dd-MM-yyyy"
            ).time
            filterFields?.fromDate = binding.inputFromDate.text.toString().trim { it <= ' ' }
        }

        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += if (InvoiceListActivity.isFromFollowUp) {
                " followup_date <= ?"
            } else {
                " invoice_date <= ?"
            }

            filterArgsList?.add(
                DateTimeUtils.formatDate(
                    binding.inputToDate.text.toString().trim { it <= ' ' },
                    "dd-MM-yyyy"
                ).time
            )
            filterFields?.toDate = binding.inputToDate.text.toString().trim { it <= ' ' }
            filterFields?.toDateLong = DateTimeUtils.formatDate(
                binding.inputToDate.text.toString().trim { it <= ' ' },
                "dd-MM-yyyy"
            ).time
            filterFields?.toDate = binding.inputToDate.text.toString().trim { it <= ' ' }
        }

        // The id comes from selectedSalespersonId, not the text, so the name typed or shown is
        // stored only for display on reopening.
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"

            filterArgsList?.add(selectedSalespersonId!!)

            filterFields?.salesPersonName =
                binding.inputSalesperson.text.toString().trim { it <= ' ' }
            filterFields?.salesPersonId = selectedSalespersonId
        }

        // With both fields filled, a row matches when either the customer name or the company name
        // contains its text; with only one filled, that one becomes a required condition.
        if (binding.inputCustomer.text.toString().isNotEmpty()
            && binding.inputCompany.text.toString().isNotEmpty()
        ) {
            // The OR pair is grouped so it does not bypass the preceding AND conditions
            filterQueryString += " AND ("
            filterQueryString += " customer.name LIKE ?"

            // The value is wrapped in % on both sides, so LIKE matches it anywhere in the name,
            // e.g. "ann" matches "Joanna".
            filterArgsList?.add("%${binding.inputCustomer.text.toString().trim { it <= ' ' }}%")

            filterFields?.customerName =
                binding.inputCustomer.text.toString().trim { it <= ' ' }

            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"

            filterArgsList?.add(
                "%${
                    binding.inputCompany.text.toString().trim { it <= ' ' }
                }%"
            )

            filterFields?.companyName =
                binding.inputCompany.text.toString().trim { it <= ' ' }
        } else {
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.name LIKE ?"

                filterArgsList?.add("%${binding.inputCustomer.text.toString().trim { it <= ' ' }}%")

                filterFields?.customerName =
                    binding.inputCustomer.text.toString().trim { it <= ' ' }
            }

            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"

                filterArgsList?.add(
                    "%${
                        binding.inputCompany.text.toString().trim { it <= ' ' }
                    }%"
                )

                filterFields?.companyName =
                    binding.inputCompany.text.toString().trim { it <= ' ' }
            }
        }
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; the time of day
     * already in the calendar is kept but not shown, since the text holds only dd-MM-yyyy.
     */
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

    /**
     * Parses with the device's default locale; any parse failure is rethrown wrapped in a new
     * Exception rather than returning a fallback value.
     */
    @Throws(Exception::class)
    fun convertServerStringDateToLong(sd: String): Long {
        val sdf =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return try {
            val d = sdf.parse(sd)
            d.time
        } catch (e: Exception) {
            throw java.lang.Exception(e)
        }
    }

    /**
     * Dates are all or nothing: if neither is filled it returns true; if only one is filled it
     * shows which one is missing and returns false, so a one-sided range is never applied.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(
                binding.inputToDate.text.toString()
            )
        ) {

            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(null, "From date required", null, null, true, 60F)
                return false
            }

            if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(null, "To date required", null, null, true, 60F)
                return false
            }
        }

        return true
    }

    /**
     * Like isFromAndToDateValidate, but with both dates empty it also requires a status, showing
     * an error when none is chosen.
     */
    private fun isValidate(): Boolean {

        if (TextUtils.isEmpty(binding.inputFromDate.text.toString()) && TextUtils.isEmpty(
                binding.inputToDate.text.toString()
            )
        ) {

            if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
                showErrorMessage(null, "Please select at least single option", null, null, true, 60F)
                return false
            }
        } else {

            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(null, "From date required", null, null, true, 60F)
                return false
            }

            if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(null, "To date required", null, null, true, 60F)
                return false
            }
        }

        return true
    }

    private fun updateDateInView() {
    }

    /**
     * Writes the picked date back in dd-MM-yyyy, the pattern setFilter parses; formatWithPattern
     * may give null, which leaves the field empty.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.setText(
            DateTimeUtils.formatWithPattern(
                fromDateCalendar.time,
                "dd-MM-yyyy"
            )?.toEditable()
        )
    }

    private fun updateToDateInView() {
        binding.inputToDate.setText(
            DateTimeUtils.formatWithPattern(
                toDateCalendar.time,
                "dd-MM-yyyy"
            )?.toEditable()
        )
    }

    /**
     * Returns early while the sheet is showing, so repeated taps on the status field never stack a
     * second sheet.
     */
    private fun showInvoiceStatusSheet() {
        if (invoiceStatusSheet?.isVisible == true) return
        invoiceStatusSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_status,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, binding, _, _ ->
                val dialogSheetInvoiceStatusBinding = binding as DialogSheetInvoiceStatusBinding

                // Writes the display form "Paid" into the field; setFilter lowercases it back to
                // "paid" for the query argument.
                dialogSheetInvoiceStatusBinding.labelPaid.setOnClickListener {
                    this@FilterDeliveryNoteActivity.binding.inputStatus.setText(
                        "paid".titlecaseFirstCharIfItIsLowercase().toEditable()
                    )
                    invoiceStatusSheet?.dismiss()
                }
                dialogSheetInvoiceStatusBinding.labelUnpaid.setOnClickListener {
                    this@FilterDeliveryNoteActivity.binding.inputStatus.setText(
                        "unpaid".titlecaseFirstCharIfItIsLowercase()
                            .toEditable()
                    )
                    invoiceStatusSheet?.dismiss()
                }
            },
            0,
            true
        )
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    /**
     * Up navigation finishes without calling setResult, so the caller gets a cancelled result and
     * none of the filter extras.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
