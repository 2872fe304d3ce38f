/*
 * Lets the user view, add, edit and remove payment records for a delivery note, and hands the
 * changed list back to the screen that launched it. showScreen puts the list in the intent, and
 * onCreate reads it before it builds the RecyclerView. One bottom sheet serves both adding and
 * editing. Adding closes the screen at once with the new list as its result. Edits and removals
 * change the list in place and set shouldResetList, so the list is returned only if the user
 * leaves by back or up after such a change.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.paid_info

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityManageDeliveryNotePaidInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class ManageDeliveryNotePaidInfoActivity :
    Hilt_ManageDeliveryNotePaidInfoActivity<ActivityManageDeliveryNotePaidInfoBinding>() {

    /**
     * Holds the one open sheet. showPaidInformationSheet checks it so that repeated taps do not
     * stack a second sheet, and the date listener uses its dialog to find the date field.
     */
    private var invoicePaidInfoSheet: BaseBottomSheet? = null
    /**
     * Stays null when the launching intent carried no list. The first add creates it.
     */
    private var paidInfoList: ArrayList<InvoicePaidInfo>? = null

    private lateinit var listAdapter: PaidInfoListAdapter
    /**
     * Set after an edit or a removal. handleBackEvent returns the list as RESULT_OK only when this
     * is true.
     */
    private var shouldResetList = false

    /**
     * Set to the current date when the activity is created. It gives the date picker its starting
     * year, month and day.
     */
    private var invoicePaidInfoDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Puts the picked date, formatted by DateTimeUtils, into the open sheet's date field. It does
     * nothing when no sheet dialog exists. monthOfYear is zero-based, like Calendar.MONTH, so it
     * is stored unchanged.
     */
    private val paidInfoDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            invoicePaidInfoSheet?.dialog?.let { invoiceAddPaidInfoSheetDialog ->
                val calendar = Calendar.getInstance()
                calendar.apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, monthOfYear)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }

                invoiceAddPaidInfoSheetDialog.findViewById<EditText>(R.id.inputPaidDate)
                    .setText(DateTimeUtils.formatWithPattern(calendar.timeInMillis).toEditable())
            }
        }

    /**
     * getIntentData must run before setupRecycleView, because the adapter is built from
     * paidInfoList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupRecycleView()
        bindViewEvent()
        exitOnBackPressed()
    }

    /**
     * On API 33 and later the typed getSerializable is used. Older versions use the untyped call
     * with a safe cast, so an extra of another type leaves the list null.
     */
    private fun getIntentData() {
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                paidInfoList =
                    it.getSerializable(
                        "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                        ArrayList::class.java
                    ) as ArrayList<InvoicePaidInfo>?
            } else {
                paidInfoList =
                    it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<InvoicePaidInfo>?
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Update clicks open the sheet prefilled with the tapped entry. Remove clicks ask for
     * confirmation first.
     */
    private fun setupRecycleView() {
        listAdapter = PaidInfoListAdapter(
            list = paidInfoList ?: arrayListOf(),
            clickListener = object : PaidInfoListAdapter.ClickListener {
                override fun onUpdateClick(paidInfo: InvoicePaidInfo) {
                    showPaidInformationSheet(paidInfo)
                }

                override fun onRemoveItemClick(paidInfo: InvoicePaidInfo) {
                    showConfirmationAlertDialog(paidInfo)
                }
            }
        )
        binding.rvPaidInfo.apply {
            layoutManager = LinearLayoutManager(this@ManageDeliveryNotePaidInfoActivity)
            adapter = listAdapter
        }
        // Shows the empty-list label at start when no list came in or it was empty.
        handleEmptyListView()
    }

    private fun bindViewEvent() {
        // A null argument opens the sheet in add mode.
        binding.fbAddPaidAmount.setOnClickListener {
            showPaidInformationSheet(null)
        }
    }

    /**
     * Works in two modes. With null it adds a new entry, returns the whole list as RESULT_OK and
     * finishes. With an existing entry it replaces that entry in place, refreshes its row and
     * keeps the screen open.
     */
    private fun showPaidInformationSheet(paidInfo: InvoicePaidInfo?) {
        if (invoicePaidInfoSheet?.isVisible == true) return

        invoicePaidInfoSheet = BaseBottomSheet(R.layout.dialog_sheet_invoice_add_paid_information,
            styleId = R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                (binding as DialogSheetInvoiceAddPaidInformationBinding).apply {
                    // Prefills the fields only in update mode, leaving blank values empty, and
                    // relabels the save button as update.
                    paidInfo?.apply {
                        if (!this.date.isNullOrEmpty()) {
                            inputPaidDate.setText(this.date.toEditable())
                        }

                        if (this.amount != null) {
                            inputPaidInfoAmount.setText(this.amount.toString().toEditable())
                        }

                        if (!this.note.isNullOrEmpty()) {
                            inputNote.setText(this.note.toEditable())
                        }

                        btnSave.text =
                            getString(R.string.dialog_invoice_add_paid_sheet_button_update)
                    }

                    // While a finger is on the note field, the parent is told not to intercept
                    // touches, so the field can scroll its own text. ACTION_UP gives interception
                    // back. Returning false lets the EditText still handle the event.
                    inputNote.setOnTouchListener { v, event ->
                        v.parent.requestDisallowInterceptTouchEvent(true)

                        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }

                        false
                    }

                    inputPaidDate.setOnClickListener {
                        DatePickerDialog(
                            this@ManageDeliveryNotePaidInfoActivity,
                            R.style.DatePickerTheme,
                            paidInfoDateSetListener,
                            invoicePaidInfoDateCalendar.get(Calendar.YEAR),
                            invoicePaidInfoDateCalendar.get(Calendar.MONTH),
                            invoicePaidInfoDateCalendar.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }

                    btnSave.setOnClickListener {
                        // Empty or non-numeric amount text becomes 0.0, which validation rejects.
                        // For example "12.5" gives 12.5 and "abc" gives 0.0.
                        val inputPaidDate = inputPaidDate.text.toString().trim()
                        val inputPaidInfoAmount =
                            inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0

                        if (isValidatePaidInfo(inputPaidDate, inputPaidInfoAmount)) {
                            // Open Add Paid Info List
                            if (paidInfo == null) {
                                if (paidInfoList == null) {
                                    paidInfoList = arrayListOf()
                                }

                                // The stored date is the field's full text, while validation used
                                // the trimmed text.
                                paidInfoList?.add(
                                    InvoicePaidInfo(
                                        amount = inputPaidInfoAmount,
                                        note = inputNote.text.toString(),
                                        date = this@apply.inputPaidDate.text.toString()
                                    )
                                )

                                // The result carries the whole list plus the request code, under
                                // the same key that getIntentData reads.
                                Intent().apply {
                                    putExtra(
                                        "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                                        paidInfoList
                                    )
                                    putExtra(
                                        "REQUEST_CODE",
                                        Constants.PAID_INFO_REQUEST_CODE
                                    )
                                }.also { intent ->
                                    setResult(RESULT_OK, intent)
                                }

                                // Finishing here returns the list at once, so the adapter is not
                                // told about the new row.
                                finish()
                                // Open update item
                            } else {
                                // indexOf compares with the data class equals, that is amount,
                                // note and date. When two entries are equal, the first one is
                                // replaced. A missing entry or a null list changes nothing, but
                                // the sheet is still dismissed.
                                val index = paidInfoList?.indexOf(paidInfo)
                                if (index != null && index != -1) {
                                    paidInfoList?.set(
                                        index,
                                        InvoicePaidInfo(
                                            amount = this@apply.inputPaidInfoAmount.text.toString()
                                                .toDoubleOrNull() ?: 0.0,
                                            note = this@apply.inputNote.text.toString(),
                                            date = this@apply.inputPaidDate.text.toString()
                                        )
                                    )

                                    // Refreshes only the changed row. The flag makes back or up
                                    // return the edited list.
                                    listAdapter.updatePaidInfo(index)
                                    shouldResetList = true
                                }
                            }

                            invoicePaidInfoSheet?.dismiss()
                        }
                    }
                }
            }
        )
        invoicePaidInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * An empty date is reported before a zero amount. For example, an empty date with amount 5
     * shows the date message, and date "x" with amount 0 shows the amount message. Negative
     * amounts pass. The Snackbar is attached to the sheet's window and raised by the navigation
     * bar height. If the sheet has no window, nothing is shown but the check still fails.
     */
    private fun isValidatePaidInfo(inputPaidDate: String, inputPaidInfoAmount: Double): Boolean {
        if (inputPaidDate.isEmpty() || inputPaidInfoAmount == 0.0) {
            var errorMessage = getString(R.string.dialog_invoice_add_paid_sheet_date_validation)
            if (inputPaidDate.isNotEmpty()) {
                errorMessage = getString(R.string.dialog_invoice_add_paid_sheet_amount_validation)
            }

            val snackbar = invoicePaidInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(
                    it,
                    errorMessage,
                    Snackbar.LENGTH_LONG
                )
            }
            snackbar?.view?.translationY = -CommonUtils.getNavigationBarSize(this).toFloat()
            snackbar?.show()
            return false
        }

        return true
    }

    /**
     * On confirm, the entry is found by equals, removed from the adapter and then from the list,
     * the list is marked changed, and the empty label is updated. An entry that is not found only
     * closes the dialog.
     */
    private fun showConfirmationAlertDialog(paidInfo: InvoicePaidInfo) {
        showCustomAlert(
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info_dialog_title)),
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info__message)),
            true,
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info_button_positive)),
            { dialog, _ ->
                val index = paidInfoList?.indexOf(paidInfo)
                if (index != null && index != -1) {
                    listAdapter.removePaidInfo(index)
                    paidInfoList?.removeAt(index)
                    shouldResetList = true
                    handleEmptyListView()
                }

                dialog.dismiss()
            },
            LocaleUtil.translate(getString(R.string.delivery_note_paid_info_remove_info_button_negative)),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * The label is visible when the list is null or empty.
     */
    private fun handleEmptyListView() {
        if (paidInfoList?.isNotEmpty() == true) {
            binding.labelEmptyList.gone()
        } else {
            binding.labelEmptyList.visible()
        }
    }

    override fun createBinding() = ActivityManageDeliveryNotePaidInfoBinding.inflate(layoutInflater)

    /**
     * API 33 and later use OnBackInvokedDispatcher, and older versions use
     * OnBackPressedDispatcher. Both lead to handleBackEvent, so the result logic is the same on
     * every version.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * With no edit or removal, no result is set, so the caller receives the default
     * RESULT_CANCELED.
     */
    private fun handleBackEvent() {
        if (shouldResetList) {
            Intent().apply {
                putExtra(
                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                    paidInfoList
                )
                putExtra(
                    "REQUEST_CODE",
                    Constants.PAID_INFO_REQUEST_CODE
                )
            }.also { intent ->
                setResult(RESULT_OK, intent)
            }
        }

        finish()
    }

    /**
     * The toolbar up arrow follows the same result rules as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {
        /**
         * The result comes back through the caller's launcher, with the list under the same extra
         * key.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paidInfoList: ArrayList<InvoicePaidInfo>?
        ) {
            val intent = Intent(context, ManageDeliveryNotePaidInfoActivity::class.java)
            intent.apply {
                putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
            }

            activityResult.launch(intent)
        }
    }
}
