/*
 * Lets the user edit the quotation list filter (date range, salesperson, status, customer and
 * company) and hands the result back to the launching screen. A caller starts it through
 * showScreen with the current filter state. onCreate loads that state from the intent into the
 * view model, wires the input handlers, then observes the view model. Each picker and text edit
 * goes to the view model, and the screen redraws from filterUIState, which also moves the two date
 * calendars. Apply returns the built query, args and fields; clear returns only the filter flag.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityQuotationFilterBinding
import com.seldavik.quotationpro.ui.DocumentStatusSelectionBottomSheet
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.DocumentStatusUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.setTextSafely
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class FilterQuotationActivity : Hilt_FilterQuotationActivity<ActivityQuotationFilterBinding>() {

    companion object {

        /**
         * Launches the screen for a result so the caller receives the Intent set in the apply and
         * clear paths. When filterFields is null the screen opens with the view model's own
         * default state.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            filterFields: QuotationFilterUIState?
        ) {
            Intent(context, FilterQuotationActivity::class.java).apply {
                // This key must match the one read back in getIntentData.
                putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
                activityResult.launch(this)
            }
        }

    }

    private val viewModel: FilterQuotationViewModel by viewModels()
    /**
     * Seeds the date picker's starting day. It begins at today, then follows the from date
     * whenever the observer sees one.
     */
    private var fromDateCalendar: Calendar = Calendar.getInstance()
    private var toDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Only year, month and day are replaced, so the calendar keeps its current time of day. Month
     * is zero-based as the picker gives it: picking 5 March yields month 2.
     */
    private val fromDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            fromDateCalendar.set(Calendar.YEAR, year)
            fromDateCalendar.set(Calendar.MONTH, month)
            fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val milli = fromDateCalendar.timeInMillis
            viewModel.updateFromDate(milli)
        }

    private val toDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            toDateCalendar.set(Calendar.YEAR, year)
            toDateCalendar.set(Calendar.MONTH, month)
            toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val milli = toDateCalendar.timeInMillis
            viewModel.updateToDate(milli)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent state is pushed into the view model before the observers attach, so the first
        // render already shows the filter that was passed in.
        getIntentData()
        setupActionBar()
        bindViewEvent()
        subscribeObservers()
    }

    private fun getIntentData() {
        val filterFields = intent.extras?.let {
            // API 33 and later uses the typed lookup. Older versions cast with as?, so a value of
            // the wrong type becomes null and leaves the view model unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", QuotationFilterUIState::class.java)
            } else {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS") as? QuotationFilterUIState
            }
        }
        filterFields?.let { viewModel.setFilterFields(it) }
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.quotation_filter_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun bindViewEvent(){
        binding.inputSalesperson.setOnClickListener {
            val pickerBottomSheet = SalespersonPickerBottomSheet()
            pickerBottomSheet.show(supportFragmentManager, "")
            pickerBottomSheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
                override fun onItemClick(salesperson: SalespersonEntity) {
                    // A null name is stored as an empty string, which the observer then shows as a
                    // blank field.
                    viewModel.setSalesperson(name = salesperson.name ?: "", id = salesperson.id)
                }
            })
        }

        binding.inputStatus.setOnClickListener {
            showStatusSheet()
        }

        binding.inputFromDate.setOnClickListener {
            DatePickerDialog(this@FilterQuotationActivity, R.style.DatePickerTheme, fromDateSetListener,
                fromDateCalendar.get(Calendar.YEAR),
                fromDateCalendar.get(Calendar.MONTH),
                fromDateCalendar.get(Calendar.DAY_OF_MONTH)).apply {
                // Both pickers stop at the present moment. Neither picker is bounded by the other
                // chosen date.
                this.datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }
        binding.inputToDate.setOnClickListener {
            DatePickerDialog(this@FilterQuotationActivity, R.style.DatePickerTheme, toDateSetListener,
                toDateCalendar.get(Calendar.YEAR),
                toDateCalendar.get(Calendar.MONTH),
                toDateCalendar.get(Calendar.DAY_OF_MONTH)).apply {
                this.datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }
        binding.btnApplyFilter.setOnClickListener {
            viewModel.applyFilter()
        }
        binding.btnClearFilter.setOnClickListener {
            // The result goes out at once, with the flag but without query, args or fields.
            viewModel.clearFilter()
            val intent = Intent().apply { putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true) }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun subscribeObservers() {
        viewModel.filterUIState.observe(this) {
            if (it?.fromDateMillis != null) {
                // The calendar is written back so that reopening the picker starts on the chosen
                // day. In the else branch only the text is cleared and the calendar keeps its last
                // value.
                fromDateCalendar.timeInMillis = it.fromDateMillis!!
                binding.inputFromDate.setText(DateTimeUtils.formatWithPattern(Date(it.fromDateMillis!!), "dd-MM-yyyy"))
            } else {
                binding.inputFromDate.setText("")
            }
            if (it?.toDateMillis != null) {
                toDateCalendar.timeInMillis = it.toDateMillis!!
                binding.inputToDate.setText(DateTimeUtils.formatWithPattern(Date(it.toDateMillis!!), "dd-MM-yyyy"))
            } else {
                binding.inputToDate.setText("")
            }
            // The salesperson is shown only when both an id and a non-empty name are set.
            if (it?.salespersonId != null && !it.salespersonName.isNullOrEmpty()) {
                binding.inputSalesperson.setText(it.salespersonName ?: "")
            } else {
                binding.inputSalesperson.setText("")
            }
            val status = it?.status
            val statusDisplayText = if (!status.isNullOrEmpty()) {
                // Status is held as its API value and mapped back to a display name. An unknown
                // value shows as blank.
                DocumentStatus.QuotationStatus.fromApiValue(status)?.displayName ?: ""
            } else ""
            binding.inputStatus.setText(statusDisplayText)
            // Customer and company text comes from state on each emission. Edits flow back to the
            // view model through the callback.
            binding.inputCustomer.setTextSafely(it?.customerName ?: "") { newText ->
                viewModel.setCustomerName(newText)
            }
            binding.inputCompany.setTextSafely(it?.companyName ?: "") { newText ->
                viewModel.setCompanyName(newText)
            }
        }

        // A validation error keeps the screen open with a message. Success returns every filter
        // extra under the keys the caller reads.
        viewModel.applyFilterResult.observe(this) { result ->
            when (result) {
                is FilterQuotationViewModel.ApplyFilterResult.ValidationError -> {
                    showErrorMessage(message = result.message)
                }
                is FilterQuotationViewModel.ApplyFilterResult.Success -> {
                    val intent = Intent().apply {
                        putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
                        putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", result.query)
                        putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", result.args)
                        putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", result.fields)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun showStatusSheet() {
        // If the status sheet is already showing, a repeated tap does nothing.
        if (DocumentStatusSelectionBottomSheet.isSheetVisible(supportFragmentManager)) return
        val title = getString(R.string.quotation_status_sheet_title)
        DocumentStatusSelectionBottomSheet.newInstance(
            title = title,
            statusEntries = DocumentStatus.QuotationStatus.entries,
            getInfo = DocumentStatusUtils::getStatusInfo
        ) { selected: DocumentStatus.QuotationStatus ->
            viewModel.setQuotationStatus(selected.apiValue)
        }.show(supportFragmentManager, "DocumentStatusSelectionBottomSheet")
    }

    /**
     * The salesperson input is shown only when AppUtils.isAdminHasMultiUserFeature is true, and is
     * hidden otherwise.
     */
    override fun onRestoreAppInstanceState() {
        if (AppUtils.isAdminHasMultiUserFeature()) binding.inputSalesperson.visible() else binding.inputSalesperson.gone()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing without setResult leaves the default cancelled result, so the caller's filter
        // stays as it was.
        finish()
        return true
    }

    override fun createBinding(): ActivityQuotationFilterBinding {
        return ActivityQuotationFilterBinding.inflate(layoutInflater)
    }

}
