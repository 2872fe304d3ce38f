/*
 * Lets the user view, add, edit and remove payment entries for an invoice, then hands the edited
 * list back to the caller. The caller starts the screen through showScreen with a list in an
 * extra, and onCreate reads that list, shows it in a RecyclerView and wires up the add button.
 * Adding and editing both use one bottom sheet whose save button checks the date and the amount.
 * Edits and removals change paidInfoList in place and set shouldResetList. An add instead returns
 * the whole list at once and finishes. On back or up, handleBackEvent puts the list into the
 * result only when shouldResetList is set.
 */
package com.seldavik.quotationpro.ui.make_invoice.paid_info

import android.app.Activity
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
import com.seldavik.quotationpro.databinding.ActivityManageInvoicePaidInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.toEditable
import com.seldavik.quotationpro.utils.extension.visible
import java.io.Serializable
import java.util.Calendar

class ManageInvoicePaidInfoActivity : BaseActivity<ActivityManageInvoicePaidInfoBinding>() {

    /**
     * Kept so a second sheet is not opened while one is showing, and so the date listener and
     * validation can reach the sheet's dialog.
     */
    private var invoicePaidInfoSheet: BaseBottomSheet? = null
    private lateinit var listAdapter: PaidInfoListAdapter
    /**
     * Working list that is returned as the result. It is null when the caller passed no list, and
     * it is created on the first add.
     */
    private var paidInfoList: ArrayList<InvoicePaidInfo>? = null
    /**
     * Set by edits and removals. When it is false, handleBackEvent sets no result, so the caller
     * gets Android's default RESULT_CANCELED.
     */
    private var shouldResetList = false
    /**
     * Created once when the activity is made and never changed here, so the date picker always
     * opens on that day rather than on the date already in the field.
     */
    private var invoicePaidInfoDateCalendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupRecycleView, because the adapter is built from paidInfoList.
        getIntentData()
        setupActionBar()
        setupRecycleView()
        bindViewEvent()
        exitOnBackPressed()
    }

    /**
     * The cast is unchecked because the list's element type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getIntentData() {
        intent.extras?.let {
           // API 33+ uses the typed getSerializable; older versions use the untyped one with a
           // safe cast. A missing extra or one of the wrong type leaves the list null.
           paidInfoList = if (Build.VERSION.SDK_INT >= 33)
                it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", ArrayList<InvoicePaidInfo>()::class.java)
            else it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? ArrayList<InvoicePaidInfo>
        }
    }

    /**
     * Writes the picked date into the open sheet's date field, and does nothing if the sheet has
     * no dialog. Month arrives zero-based and goes straight into Calendar, which also counts from
     * zero.
     */
    private val paidInfoDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val sheetReference =  invoicePaidInfoSheet?.dialog
        if (sheetReference != null) {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }.also {
                // The field is found by id on the dialog because this listener is a field, outside
                // the sheet's onBind.
                sheetReference.findViewById<EditText>(R.id.inputPaidDate).setText(DateTimeUtils.formatWithPattern(it.timeInMillis).toEditable())
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.invoice_paid_info_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The up arrow takes the same path as back, so the result is handled the same way.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun setupRecycleView() {
        // The empty fallback is only for display; paidInfoList itself stays null until something
        // is added.
        listAdapter = PaidInfoListAdapter(paidInfoList ?: arrayListOf(), object : PaidInfoListAdapter.ClickListener {
            override fun onUpdateClick(paidInfo: InvoicePaidInfo) {
                showPaidInformationSheet(paidInfo)
            }

            override fun onRemoveItemClick(paidInfo: InvoicePaidInfo) {
                showConfirmationAlertDialog(paidInfo)
            }
        })

        binding.rvPaidInfo.run {
            layoutManager = LinearLayoutManager(this@ManageInvoicePaidInfoActivity)
            adapter = listAdapter
        }

        // Also called after a removal; not needed after an add, because an add finishes the
        // activity.
        handleEmptyListView()
    }

    private fun bindViewEvent() {
        binding.fbAddPaidAmount.setOnClickListener {
            showPaidInformationSheet(null)
        }
    }

    /**
     * A null paidInfo opens the sheet in add mode; a non-null one opens it prefilled to edit that
     * entry.
     */
    private fun showPaidInformationSheet(paidInfo: InvoicePaidInfo?) {
        // Stops a double tap from stacking two sheets.
        val isExist = invoicePaidInfoSheet != null && invoicePaidInfoSheet?.isVisible == true
        if (isExist) return

        invoicePaidInfoSheet = BaseBottomSheet(
            R.layout.dialog_sheet_invoice_add_paid_information,
            R.style.BottomSheetStyle,
            isCancelable = true,
            onBind = { _, binding, _, _ ->
                (binding as DialogSheetInvoiceAddPaidInformationBinding).run {
                    paidInfo?.let {

                        // Only non-empty values replace the layout's defaults. The amount shows
                        // through Double.toString, so 150 appears as "150.0".
                        if (!it.date.isNullOrEmpty()) inputPaidDate.text = it.date.toEditable()
                        if (it.amount != null) inputPaidInfoAmount.text = it.amount.toString().toEditable()
                        if (!it.note.isNullOrEmpty()) inputNote.text = it.note.toEditable()

                        // Edit mode relabels the save button as update.
                        btnSave.text = getString(R.string.dialog_invoice_add_paid_sheet_button_update)
                    }

                    // Let the note field scroll inside the bottom sheet
                    inputNote.setOnTouchListener { v, event ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // ACTION_MASK removes the pointer-index bits before the compare. Returning
                        // false below lets the EditText still handle the touch.
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        false
                    }

                    inputPaidDate.setOnClickListener {
                        DatePickerDialog(
                            this@ManageInvoicePaidInfoActivity,
                            R.style.DatePickerTheme,
                            paidInfoDateSetListener,
                            invoicePaidInfoDateCalendar.get(Calendar.YEAR),
                            invoicePaidInfoDateCalendar.get(Calendar.MONTH),
                            invoicePaidInfoDateCalendar.get(Calendar.DATE)
                        ).show()
                    }

                    btnSave.setOnClickListener {
                        val paidDate = inputPaidDate.text.toString().trim()
                        // Blank or unparseable text becomes 0.0, which validation then rejects;
                        // for example "abc" gives 0.0.
                        val paidAmount = inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0

                        if (isValidatePaidInfo(paidDate, paidAmount)) {

                            if (paidInfo != null) {
                                // Matches by data-class equality, so if two entries have identical
                                // fields, the first one is replaced.
                                val index = paidInfoList?.indexOfFirst { it == paidInfo }
                                // If the entry is no longer in the list, nothing is saved, but the
                                // sheet is still dismissed below.
                                if (index != null && index != -1) {
                                    // Values are read again from the fields; an empty note is
                                    // stored as an empty string, not as null.
                                    paidInfoList?.set(index,
                                        InvoicePaidInfo(
                                            inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0,
                                            inputNote.text.toString(),
                                            inputPaidDate.text.toString()))
                                    // Refreshes only the changed row and marks the list to be
                                    // returned on back.
                                    listAdapter.updatePaidInfo(index)
                                    shouldResetList = true
                                }
                            }
                            else {// Add New Paid Information
                                // First add when the caller passed no list.
                                if (paidInfoList == null) paidInfoList = ArrayList()
                                paidInfoList?.add(
                                    InvoicePaidInfo(
                                        inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0,
                                        inputNote.text.toString(),
                                        inputPaidDate.text.toString()))

                                // An add returns the full list right away with RESULT_OK and
                                // closes the screen, so each visit adds at most one entry; the
                                // REQUEST_CODE extra lets the caller identify the result.
                                Intent().also { data ->
                                    data.putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList as Serializable?)
                                    data.putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                                    setResult(Activity.RESULT_OK, data)
                                    finish()
                                }
                            }

                            // For edits this closes the sheet and keeps the screen open; for adds,
                            // finish has already been requested.
                            invoicePaidInfoSheet?.dismiss()
                        }
                    }
                }
            },
            isExpanded = true
        )

        invoicePaidInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * The amount is rejected only when it is exactly 0.0, so negative values pass. The date is
     * checked first, so its message wins when both are invalid.
     */
    private fun isValidatePaidInfo(inputPaidDate: String, inputPaidInfoAmount: Double): Boolean {
        if (inputPaidDate.isEmpty() || inputPaidInfoAmount == 0.0) {
            val message = if (inputPaidDate.isEmpty()) getString(R.string.dialog_invoice_add_paid_sheet_date_validation)
            else getString(R.string.dialog_invoice_add_paid_sheet_amount_validation)

            // Anchored on the sheet's window so it shows above the sheet, and lifted by the
            // navigation bar height. If the sheet has no window, it returns false with no message.
            Snackbar.make(invoicePaidInfoSheet?.dialog?.window?.decorView ?: return false, message, Snackbar.LENGTH_LONG).also { snackBar ->
                snackBar.view.translationY = -CommonUtils.getNavigationBarSize(this@ManageInvoicePaidInfoActivity).toFloat()
                snackBar.show()
            }
            return false
        }

        return true
    }

    /**
     * Asks for confirmation, then removes the entry that equals paidInfo.
     */
    private fun showConfirmationAlertDialog(paidInfo: InvoicePaidInfo) {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info__message)),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info_button_positive)),
            positiveButtonClickListener = { dialogInterface, _ ->
                val index = paidInfoList?.indexOfFirst { it == paidInfo }
                if (index != null && index != -1) {
                    // The index is found once, before either removal, so the adapter and the list
                    // use the same position.
                    listAdapter.removePaidInfo(index)
                    paidInfoList?.removeAt(index)
                    shouldResetList = true
                    // May reveal the empty label after the last entry is removed.
                    handleEmptyListView()
                }
                dialogInterface.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.invoice_paid_info_remove_info_button_negative)),
            negativeButtonClickListener = { dialogInterface, _ -> dialogInterface.dismiss() }
        )
    }

    private fun handleEmptyListView() {
        if (paidInfoList.isNullOrEmpty()) binding.labelEmptyList.visible()
        else binding.labelEmptyList.gone()
    }

    /**
     * API 33+ registers with the platform back dispatcher and older versions with the AndroidX
     * one; both lead to handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= 33) {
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
     * Sets a result only if the list changed, then always finishes.
     */
    private fun handleBackEvent() {
        if (shouldResetList) {
            Intent().also { data ->
                data.putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList as Serializable?)
                data.putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                setResult(Activity.RESULT_OK, data)
            }
        }
        finish()
    }

    companion object {
        /**
         * The caller registers the launcher; the edited list comes back through it under the same
         * extra key.
         */
        fun showScreen(activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paidInfoList: ArrayList<InvoicePaidInfo>?
        ) {
            val intent = Intent(context, ManageInvoicePaidInfoActivity::class.java).apply {
                // The cast lets a null list be put in the extra, which getIntentData then reads
                // back as null.
                putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList as Serializable?)
            }

            activityResult.launch(intent)
        }
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    override fun createBinding(): ActivityManageInvoicePaidInfoBinding {
        return ActivityManageInvoicePaidInfoBinding.inflate(layoutInflater)
    }
}
