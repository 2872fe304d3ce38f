/*
 * Shows a form for filtering purchase orders by status, date range, salesperson, customer and
 * company, and hands the chosen filter back to the launching screen as an activity result. The
 * caller starts it through showScreen with the previous FilterFields; getIntentData reads them
 * back and setupUI copies them into the inputs and the two calendars. The date pickers write into
 * those calendars and then rewrite the date fields as dd-MM-yyyy text. The salesperson sheet sets
 * the visible name and selectedSalespersonId together. On apply, setFilter rebuilds a SQL
 * condition fragment, its positional arguments and a fresh FilterFields from the current text, and
 * all three are returned.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderFilterBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class FilterPurchaseOrderActivity : Hilt_FilterPurchaseOrderActivity<ActivityPurchaseOrderFilterBinding>() {


    companion object {

        /**
         * Passing null filterFields opens an empty form, and the result comes back to the given
         * launcher.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: FilterFields?
        ) {
            val intent = Intent(context, FilterPurchaseOrderActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
            activityResult.launch(intent)
        }

    }

    /**
     * Holds the incoming filter until apply, when setFilter replaces it with a new instance built
     * from the form.
     */
    private var filterFields: FilterFields? = null

    /**
     * Each condition is appended with a leading " AND", so the string stays empty when no input is
     * filled.
     */
    private var filterQueryString: String? = null
    /**
     * Holds one value per "?" in filterQueryString, in the same order: lowercased or %-wrapped
     * strings, date millis and the salesperson id.
     */
    private var filterArgsList: ArrayList<Any>? = null

    /*Salesperson Variable*/
    var selectedSalespersonId: Long? = null
    /**
     * getIntentData must run before setupUI, because setupUI fills the form from filterFields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()
    }

    override fun createBinding(): ActivityPurchaseOrderFilterBinding {
        return ActivityPurchaseOrderFilterBinding.inflate(layoutInflater)
    }


    /**
     * API 33 and above use the typed getSerializable; older versions cast with as?, which gives
     * null for a value of another type. With no extras, filterFields stays null.
     */
    private fun getIntentData() {
        intent.extras?.let { data ->
            filterFields = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", FilterFields::class.java)
            } else {
                data.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? FilterFields
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.purchase_order_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Seeding the calendars from the saved millis makes the pickers open on the saved dates;
     * without them the calendars keep the current date. The salesperson is restored only when both
     * the id and the name are present.
     */
    private fun setupUI() {
        filterFields?.let {
            if (it.fromDateLong != null) {
                fromDateCalendar.timeInMillis = filterFields!!.fromDateLong!!
                binding.inputFromDate.text =
                    DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }
            if (filterFields!!.toDateLong != null) {
                toDateCalendar.timeInMillis = filterFields!!.toDateLong!!
                binding.inputToDate.text =
                    DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
            }

            if (filterFields!!.salesPersonId != null && filterFields!!.salesPersonName != null) {
                binding.inputSalesperson.text =
                    filterFields!!.salesPersonName!!.toEditable()
                selectedSalespersonId = filterFields!!.salesPersonId
            }
            if (!filterFields!!.quotationStatus.isNullOrEmpty())
                binding.inputStatus.text =
                    filterFields?.quotationStatus?.lowercase()?.titlecaseFirstCharIfItIsLowercase()?.toEditable()
            if (!filterFields!!.customerName.isNullOrEmpty())
                binding.inputCustomer.text = filterFields?.customerName?.toEditable()
            if (!filterFields!!.companyName.isNullOrEmpty())
                binding.inputCompany.text = filterFields?.companyName?.toEditable()
        }

        // Runs on every creation, after the fields are filled, so the salesperson row is shown or
        // hidden regardless of the saved filter.
        onRestoreAppInstanceState()
    }

    private fun bindViewEvent() {
        // A picked salesperson with a null name leaves the field empty but still sets the id;
        // setFilter needs non-empty text, so that pick adds no condition.
        binding.inputSalesperson.setOnClickListener {
            with(SalespersonPickerBottomSheet()) {
                show(supportFragmentManager, "")
                pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                    override fun onItemClick(salesperson: SalespersonEntity) {
                        this@FilterPurchaseOrderActivity.binding.inputSalesperson.text = (salesperson.name ?: "").toEditable()
                        this@FilterPurchaseOrderActivity.selectedSalespersonId = salesperson.id
                    }
                })
            }

        }
        // Calendar months and DatePickerDialog months are both zero-based, so the values pass
        // through unchanged.
        binding.inputFromDate.setOnClickListener {
            DatePickerDialog(
                this@FilterPurchaseOrderActivity,
                R.style.DatePickerTheme,
                fromDateSetListener,
                fromDateCalendar.get(Calendar.YEAR),
                fromDateCalendar.get(Calendar.MONTH),
                fromDateCalendar.get(Calendar.DAY_OF_MONTH),
            ).show()

        }
        binding.inputToDate.setOnClickListener {
            DatePickerDialog(
                this@FilterPurchaseOrderActivity,
                R.style.DatePickerTheme,
                toDateSetListener,
                toDateCalendar.get(Calendar.YEAR),
                toDateCalendar.get(Calendar.MONTH),
                toDateCalendar.get(Calendar.DAY_OF_MONTH),
            ).show()

        }

        // setFilter must run before the extras are added, because it builds the query, the
        // arguments and the fields they carry. A failed date check keeps the screen open.
        binding.btnApplyFilter.setOnClickListener {
            if (isFromAndToDateValidate()) {
                setFilter()
                Intent().apply {
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
                    putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
        }

        // Only the filter flag is returned, with no query, arguments or fields, so the caller
        // receives no filter values.
        binding.btnClearFilter.setOnClickListener {
            Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                setResult(RESULT_OK, this)
                finish()
            }
        }

    }

    // Builds the SQL condition fragment, its bound arguments and the fields to restore the form from
    private fun setFilter() {
        // Everything is rebuilt on each apply, so a value cleared in the form is not carried over
        // from the incoming filter.
        filterFields = FilterFields()
        filterQueryString = String()
        filterArgsList = ArrayList()

        // The status is bound without % wildcards, so the LIKE matches the whole lowercased value
        // rather than a part of it.
        if (binding.inputStatus.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " status LIKE ?"
            filterArgsList!!.add(binding.inputStatus.text.toString().lowercase())
            filterFields?.quotationStatus = binding.inputStatus.text.toString().lowercase()
        }

        // The field text is parsed with the same dd-MM-yyyy pattern used to write it. Its millis
        // are bound to a ">=" comparison and also stored in fromDateLong for the next time the
        // form is filled.
        if (binding.inputFromDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date >= ?"
            filterArgsList!!.add(
                DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time
            )

            filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
            filterFields?.fromDateLong = DateTimeUtils.formatDate(binding.inputFromDate.text.toString().trim(), "dd-MM-yyyy").time
        }
        // Paired with the from-date condition, this gives a range that includes both ends.
        if (binding.inputToDate.text.toString().isNotEmpty()) {
            filterQueryString += " AND"
            filterQueryString += " quotation_date <= ?"
            filterArgsList!!.add(
                DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim(), "dd-MM-yyyy").time
            )

            filterFields?.toDate = binding.inputToDate.text.toString().trim()
            filterFields?.toDateLong = DateTimeUtils.formatDate(binding.inputToDate.text.toString().trim(), "dd-MM-yyyy").time
        }

        //If salesperson and selected Id
        if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
            filterQueryString += " AND"
            filterQueryString += " salesperson.sp_id = ?"
            filterArgsList!!.add(selectedSalespersonId!!)

            filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
            filterFields?.salesPersonId = selectedSalespersonId
        }

        // When both are filled, they are joined by OR inside parentheses, so either match is
        // enough. For example, customer "ab" and company "xy" give " AND (customer.name LIKE ? OR
        // customer.company_name LIKE ?)" with the arguments "%ab%" and "%xy%".
        if (binding.inputCustomer.text.toString().isNotEmpty() && binding.inputCompany.text.toString()
                .isNotEmpty()
        ) {
            filterQueryString += " AND"
            filterQueryString += " (customer.name LIKE ?"
            filterArgsList!!.add("%" + binding.inputCustomer.text.toString().trim() + "%")
            filterFields?.customerName = binding.inputCustomer.text.toString().trim()

            filterQueryString += " OR"
            filterQueryString += " customer.company_name LIKE ?)"
            filterArgsList!!.add("%" + binding.inputCompany.text.toString().trim() + "%")
            filterFields?.companyName = binding.inputCompany.text.toString().trim()
        } else {
            // With only one of the two filled, that one becomes a plain AND condition.
            if (binding.inputCustomer.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.name LIKE ?"
                filterArgsList!!.add("%" + binding.inputCustomer.text.toString().trim() + "%")
                filterFields?.customerName = binding.inputCustomer.text.toString().trim()
            }
            if (binding.inputCompany.text.toString().isNotEmpty()) {
                filterQueryString += " AND"
                filterQueryString += " customer.company_name LIKE ?"
                filterArgsList!!.add("%" + binding.inputCompany.text.toString().trim() + "%")
                filterFields?.companyName = binding.inputCompany.text.toString().trim()
            }
        }
    }

    /**
     * Passes when both dates are empty or both are filled. If only one is filled, it shows a
     * message naming the missing one. The order of the two dates is not checked.
     */
    private fun isFromAndToDateValidate(): Boolean {
        if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(binding.inputToDate.text.toString())) {
            if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
                showErrorMessage(message = "From date required", showOnTop = true, topMargin = 60f)
                return false
            } else if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
                showErrorMessage(message = "To date required", showOnTop = true, topMargin = 60f)
                return false
            }
        }
        return true
    }

    /**
     * Both calendars start at the current time and are shared by setupUI, the picker dialogs and
     * the date listeners.
     */
    private var fromDateCalendar: Calendar = Calendar.getInstance()
    private var toDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Only year, month and day are set, so the time-of-day fields keep the values they already
     * had.
     */
    private val fromDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            fromDateCalendar.set(Calendar.YEAR, year)
            fromDateCalendar.set(Calendar.MONTH, monthOfYear)
            fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateFromDateInView()
        }

     val toDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            toDateCalendar.set(Calendar.YEAR, year)
            toDateCalendar.set(Calendar.MONTH, monthOfYear)
            toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateToDateInView()
        }

    /**
     * This text, not the calendar, is what setFilter later parses into the query argument.
     */
    private fun updateFromDateInView() {
        binding.inputFromDate.text =
            DateTimeUtils.formatWithPattern(fromDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }

    private fun updateToDateInView() {
        binding.inputToDate.text =
            DateTimeUtils.formatWithPattern(toDateCalendar.time, "dd-MM-yyyy")?.toEditable()
    }



    /**
     * Visibility is the only thing changed here, so text restored into a hidden salesperson field
     * still reaches setFilter.
     */
    override fun onRestoreAppInstanceState() {
        if (AppUtils.isAdminHasMultiUserFeature()) {
            binding.inputLabelSalesperson.visible()
            binding.inputSalesperson.visible()
        } else {
            binding.inputLabelSalesperson.gone()
            binding.inputSalesperson.gone()
        }
    }

    /**
     * Finishes without calling setResult, so the launcher gets the default canceled result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
