/*
 * Lets the user choose receipt filters (status, date range, salesperson, customer, company) and
 * returns them to the caller as an SQL condition fragment with positional arguments. A caller
 * opens it through showScreen with the previous FilterFields. onCreate reads those back from the
 * intent, pre-fills the inputs and the two calendars, then wires the click handlers. Pickers and
 * bottom sheets write choices into the input fields, and some also set fromDateCalendar,
 * toDateCalendar or selectedSalespersonId. Apply checks the date pair, then setFilter rebuilds the
 * query, arguments and FilterFields from the field text and sends all three back with RESULT_OK,
 * while Clear sends back only the filter flag.
 */
package com.seldavik.quotationpro.ui.receipt_list.filter

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ActivityReceiptFilterBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBinding
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.receipt_list.list.ReceiptListActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class FilterReceiptActivity : Hilt_FilterReceiptActivity<ActivityReceiptFilterBinding>() {

	/**
	 * Kept so that a second tap on the status field does nothing while this sheet is already
	 * showing.
	 */
	private var invoiceStatusSheet: BaseBottomSheet? = null
	/**
	 * Holds one value per "?" in filterQueryString, in the same order. The values are lowercased
	 * status text, epoch-millis Longs for dates, the salesperson id, and "%text%" patterns.
	 */
	private var filterArgsList: ArrayList<Any>? = null
	/**
	 * Starts empty and grows by " AND ..." clauses, so any non-empty result begins with " AND" and
	 * can be appended after an existing condition.
	 */
	private var filterQueryString: String? = null
	/**
	 * Holds the incoming fields at first. setFilter replaces it with the values actually applied,
	 * so the caller can pass them back next time to pre-fill this screen.
	 */
	private var filterFields: FilterFields? = null
	/**
	 * Set only from the incoming fields or from the salesperson picker. Typed text alone in the
	 * salesperson input never produces a salesperson clause.
	 */
	var selectedSalespersonId: Long? = null

	/**
	 * These seed the date pickers. They default to the current time and are overwritten by
	 * restored millis or by a picker choice.
	 */
	private val fromDateCalendar = Calendar.getInstance()
	private val toDateCalendar = Calendar.getInstance()


	override fun createBinding(): ActivityReceiptFilterBinding {
		return ActivityReceiptFilterBinding.inflate(layoutInflater)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		getIntentData()
		setupActionBar()
		setupUI()
		bindViewEvent()
	}

	/**
	 * The salesperson label and input are shown only when AppUtils reports the multi-user feature;
	 * setupUI calls this after pre-filling.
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

	override fun onSupportNavigateUp(): Boolean {
		finish()
		return true
	}

	/**
	 * On API 33 and above the typed getSerializable overload is used. Older versions use a safe
	 * cast, so a value of the wrong type gives null. When the extras are missing, filterFields
	 * stays null and nothing is pre-filled.
	 */
	private fun getIntentData() {
		filterFields = intent?.extras?.let {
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
			LocaleUtil.translate(getString(R.string.receipt_filter_actionbar_title))
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

	private fun setupUI() {
		if (filterFields != null) {
			// Restoring the calendar as well as the text makes the picker open on the day chosen
			// earlier.
			if (filterFields!!.fromDateLong != null) {
				fromDateCalendar.timeInMillis = filterFields!!.fromDateLong!!
				binding.inputFromDate.text = DateTimeUtils.formatWithPattern(
						fromDateCalendar.time, "dd-MM-yyyy"
					)?.toEditable()
			}

			if (filterFields!!.toDateLong != null) {
				toDateCalendar.timeInMillis = filterFields!!.toDateLong!!
				binding.inputToDate.text = DateTimeUtils.formatWithPattern(
						toDateCalendar.time, "dd-MM-yyyy"
					)?.toEditable()
			}

			// The id and the name are both required. If either is missing, the salesperson input
			// stays blank and no id is kept.
			if (filterFields!!.salesPersonId != null && filterFields!!.salesPersonName != null) {
				binding.inputSalesperson.text = filterFields!!.salesPersonName!!.toEditable()
				selectedSalespersonId = filterFields!!.salesPersonId
			}

			if (!filterFields!!.customerName.isNullOrEmpty()) {
				binding.inputCustomer.text = filterFields!!.customerName!!.toEditable()
			}

			if (!filterFields!!.companyName.isNullOrEmpty()) {
				binding.inputCompany.text = filterFields!!.companyName!!.toEditable()
			}

			// Status is stored lowercase, so it is lowercased again and then title-cased for
			// display, for example "paid" becomes "Paid".
			if (!filterFields!!.status.isNullOrEmpty()) {
				binding.inputStatus.text =
					filterFields?.status?.lowercase()?.titlecaseFirstCharIfItIsLowercase()
						?.toEditable()
			}

		}

		onRestoreAppInstanceState()
	}

	fun getFromDateSetListener(): DatePickerDialog.OnDateSetListener {
		return fromDateSetListener
	}

	fun getToDateSetListener(): DatePickerDialog.OnDateSetListener {
		return toDateSetListener
	}

	/**
	 * DatePickerDialog gives a zero-based month, the same as Calendar.MONTH, so the month is set
	 * without any offset.
	 */
	private val fromDateSetListener =
		DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
			fromDateCalendar.set(Calendar.YEAR, year)
			fromDateCalendar.set(Calendar.MONTH, monthOfYear)
			fromDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
			// setFilter reads the text field, not the calendar, so this update is what makes the
			// choice count.
			updateFromDateInView()
		}

	private fun updateFromDateInView() {
		binding.inputFromDate.text =
			DateTimeUtils.formatWithPattern(
				fromDateCalendar.time,
				"dd-MM-yyyy"
			)?.toEditable()
	}


	private val toDateSetListener =
		DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
			toDateCalendar.set(Calendar.YEAR, year)
			toDateCalendar.set(Calendar.MONTH, monthOfYear)
			toDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
			updateToDateInView()
		}

	private fun updateToDateInView() {
		binding.inputToDate.text =
			DateTimeUtils.formatWithPattern(
				toDateCalendar.time,
				"dd-MM-yyyy"
			)?.toEditable()
	}


	private fun bindViewEvent() {
		binding.inputSalesperson.setOnClickListener {
			val sheet = SalespersonPickerBottomSheet().apply {
				// The sheet is shown before its listener is attached. A pick sets both the id used
				// in the query and the name shown in the field.
				show(supportFragmentManager, "")
			}
			sheet.pickerListener(object : SalespersonPickerBottomSheet.PickerListener {
				override fun onItemClick(salesperson: SalespersonEntity) {
					selectedSalespersonId = salesperson.id
					binding.inputSalesperson.text = salesperson.name?.toEditable()
				}
			})
		}

		binding.inputStatus.setOnClickListener {
			showInvoiceStatusSheet()
		}

		binding.inputFromDate.setOnClickListener {
			val dpd = DatePickerDialog(
				this, R.style.DatePickerTheme, fromDateSetListener,
				fromDateCalendar.get(Calendar.YEAR),
				fromDateCalendar.get(Calendar.MONTH),
				fromDateCalendar.get(Calendar.DAY_OF_MONTH)
			)
			// Capping the picker at the current time keeps either bound from being a future day.
			dpd.datePicker.maxDate = System.currentTimeMillis()
			dpd.show()
		}

		binding.inputToDate.setOnClickListener {
			val dpd = DatePickerDialog(
				this, R.style.DatePickerTheme, toDateSetListener,
				toDateCalendar.get(Calendar.YEAR),
				toDateCalendar.get(Calendar.MONTH),
				toDateCalendar.get(Calendar.DAY_OF_MONTH)
			)
			dpd.datePicker.maxDate = System.currentTimeMillis()
			dpd.show()
		}

		binding.btnApplyFilter.setOnClickListener {
			// Only the rule "both dates or neither" is checked. Every other field is optional, so
			// applying with nothing filled returns an empty query and an empty argument list.
			if (isFromAndToDateValidate()) {
				setFilter()
				val intent = Intent().apply {
					putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
					putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_QUERY", filterQueryString)
					putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_ARGS_LIST", filterArgsList)
					putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
				}
				setResult(RESULT_OK, intent)
				finish()
			}
		}

		// Only the flag is returned, with no query, arguments or FilterFields, so the caller
		// receives no filter values.
		binding.btnClearFilter.setOnClickListener {
			val intent = Intent().apply {
				putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER", true)
			}
			setResult(RESULT_OK, intent)
			finish()
		}
	}

	// Builds the query fragment and its bound arguments from the filled-in fields
	private fun setFilter() {
		// Fresh objects on each call keep values from an earlier apply out of the result.
		filterFields = FilterFields()
		filterQueryString = ""
		filterArgsList = ArrayList<Any>()

		// LIKE without wildcards compares against the whole lowercased label, so "Paid" binds
		// "paid".
		if (binding.inputStatus.text.toString().isNotEmpty()) {
			filterQueryString = "$filterQueryString AND"
			if (ReceiptListActivity.isFromFollowUp) {
				filterQueryString = "$filterQueryString status LIKE ?"
				filterArgsList!!.add(binding.inputStatus.text.toString().lowercase())
			} else {
				filterQueryString = "$filterQueryString status LIKE ?"
				filterArgsList!!.add(binding.inputStatus.text.toString().lowercase())
			}
			filterFields?.status = binding.inputStatus.text.toString().lowercase()
		}


		// The bound is parsed back from the displayed dd-MM-yyyy text rather than read from
		// fromDateCalendar. With status Paid and both dates set, the query becomes " AND status
		// LIKE ? AND receipt_date >= ? AND receipt_date <= ?" with the arguments ["paid",
		// fromMillis, toMillis].
		if (binding.inputFromDate.text.toString().isNotEmpty()) {
			filterQueryString = "$filterQueryString AND"
			filterQueryString = if (ReceiptListActivity.isFromFollowUp) {
				"$filterQueryString receipt_date >= ?"
			} else {
				"$filterQueryString receipt_date >= ?"
			}
			filterArgsList!!.add(
				DateTimeUtils.formatDate(
					binding.inputFromDate.text.toString().trim(),
					"dd-MM-yyyy"
				).time
			)

			filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
			filterFields?.fromDateLong = DateTimeUtils.formatDate(
				binding.inputFromDate.text.toString().trim(),
				"dd-MM-yyyy"
			).time
			filterFields?.fromDate = binding.inputFromDate.text.toString().trim()
		}

		// This adds the upper bound, parsed from the to-date text the same way as the from date.
		if (binding.inputToDate.text.toString().isNotEmpty()) {
			filterQueryString = "$filterQueryString AND"
			filterQueryString = if (ReceiptListActivity.isFromFollowUp) {
				"$filterQueryString receipt_date <= ?"
			} else {
				"$filterQueryString receipt_date <= ?"
			}
			filterArgsList!!.add(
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

		// The clause needs both the visible name and a picked id, and the id is the value bound.
		if (binding.inputSalesperson.text.toString().isNotEmpty() && selectedSalespersonId != null) {
			filterQueryString = "$filterQueryString AND"
			filterQueryString = "$filterQueryString salesperson.sp_id = ?"
			filterArgsList!!.add(this.selectedSalespersonId!!)

			filterFields?.salesPersonName = binding.inputSalesperson.text.toString().trim()
			filterFields?.salesPersonId = selectedSalespersonId
		}


		// When both are filled, they are joined with OR inside parentheses so that either one can
		// match. For example, "ann" and "acme" give " AND ( customer.name LIKE ? OR
		// customer.company_name LIKE ?)" with the arguments "%ann%" and "%acme%".
		if (binding.inputCustomer.text.toString()
				.isNotEmpty() && binding.inputCompany.text.toString().isNotEmpty()
		) {
			filterQueryString = "$filterQueryString AND ("
			filterQueryString = "$filterQueryString customer.name LIKE ?"
			filterArgsList!!.add("%${binding.inputCustomer.text.toString().trim()}%")
			filterFields?.customerName = binding.inputCustomer.text.toString().trim()

			filterQueryString = "$filterQueryString OR"
			filterQueryString = "$filterQueryString customer.company_name LIKE ?)"
			filterArgsList!!.add("%${binding.inputCompany.text.toString().trim()}%")
			filterFields?.companyName = binding.inputCompany.text.toString().trim()
		} else {
			// When only one is filled, each is added as its own AND clause with a trimmed,
			// %-wrapped pattern.
			if (binding.inputCustomer.text.toString().isNotEmpty()) {
				filterQueryString = "$filterQueryString AND"
				filterQueryString = "$filterQueryString customer.name LIKE ?"
				filterArgsList!!.add("%${binding.inputCustomer.text.toString().trim()}%")
				filterFields?.customerName = binding.inputCustomer.text.toString().trim()
			}
			if (binding.inputCompany.text.toString().isNotEmpty()) {
				filterQueryString = "$filterQueryString AND"
				filterQueryString = "$filterQueryString customer.company_name LIKE ?"
				filterArgsList!!.add("%${binding.inputCompany.text.toString().trim()}%")
				filterFields?.companyName = binding.inputCompany.text.toString().trim()
			}
		}

	}


	private fun subscribeObserver() {

	}


	/**
	 * Parses a dd-MM-yyyy string in the default locale to epoch millis. Any failure, including a
	 * null result from parse, is rethrown wrapped in a plain Exception.
	 */
	@Throws(Exception::class)
	fun convertServerStringDateToLong(sd: String): Long {
		val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
		try {
			return sdf.parse(sd)!!.time
		} catch (e: Exception) {
			throw Exception(e)
		}
	}


	/**
	 * Returns false and shows a message when exactly one of the two date fields has text. Two
	 * empty fields pass.
	 */
	private fun isFromAndToDateValidate(): Boolean {
		if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(binding.inputToDate.text.toString())) {
			if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
				showErrorMessage(
					null,
					"From date required",
					null,
					null,
					true,
					60f
				)
				return false
			}
			if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
				showErrorMessage(
					null,
					"To date required",
					null,
					null,
					true,
					60f
				)
				return false
			}
		}
		return true
	}


	/**
	 * Applies the same date rule. In addition, when both dates are empty, a status must be chosen.
	 */
	private fun isValidate(): Boolean {
		if (!TextUtils.isEmpty(binding.inputFromDate.text.toString()) || !TextUtils.isEmpty(binding.inputToDate.text.toString())) {
			if (TextUtils.isEmpty(binding.inputFromDate.text.toString())) {
				showErrorMessage(
					null,
					"From date required",
					null,
					null,
					true,
					60f
				)
				return false
			}
			if (TextUtils.isEmpty(binding.inputToDate.text.toString())) {
				showErrorMessage(
					null,
					"To date required",
					null,
					null,
					true,
					60f
				)
				return false
			}
		} else {
			if (TextUtils.isEmpty(binding.inputStatus.text.toString())) {
				showErrorMessage(
					null,
					"Please select at least single option",
					null,
					null,
					true,
					60f
				)
				return false
			}
		}

		return true
	}


	private fun updateDateInView() {
	}


	/**
	 * A new sheet is built on each tap unless the current one is visible. Each label writes its
	 * title-cased status into the input and dismisses the sheet.
	 */
	private fun showInvoiceStatusSheet() {
		if (invoiceStatusSheet != null) {
			if (invoiceStatusSheet!!.isVisible) return
		}
		invoiceStatusSheet = BaseBottomSheet(
			layoutId = R.layout.dialog_sheet_invoice_status,
			styleId = R.style.BottomSheetStyle,
			isCancelable = true,
			onBind = { view, binding, lifecycleOwner, dialog ->
				binding as DialogSheetInvoiceStatusBinding
				binding.labelPaid.setOnClickListener {
					// Inside onBind the parameter named binding hides the activity's own binding,
					// so this.binding is needed to reach the status input.
					this.binding.inputStatus.text =
						"paid".titlecaseFirstCharIfItIsLowercase()
							.toEditable()
					invoiceStatusSheet?.dismiss()
				}
				binding.labelUnpaid.setOnClickListener {
					this.binding.inputStatus.text =
						"unpaid".titlecaseFirstCharIfItIsLowercase()
							.toEditable()
					invoiceStatusSheet?.dismiss()
				}


			}
		).also { it.show(supportFragmentManager, "") }
	}


	companion object {

		/**
		 * Puts the previous filterFields, which may be null, under the key that getIntentData
		 * reads. Launching through the given launcher delivers the result intent to the caller's
		 * callback.
		 */
		fun showScreen(
			activityResult: ActivityResultLauncher<Intent>,
			context: Context,
			filterFields: FilterFields?
		) {
			val intent = Intent(context, FilterReceiptActivity::class.java)
			intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM_FILTER_FIELDS", filterFields)
			activityResult.launch(intent)
		}
	}
}
