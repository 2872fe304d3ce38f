/*
 * Lets the user view, add, edit and remove proforma-invoice payment entries, then returns the
 * resulting list to the screen that launched it. showScreen puts the list into the intent,
 * onCreate reads it into paidInfoList, and a RecyclerView adapter shows it. One bottom sheet
 * collects the date, amount and note for both adding and editing. Edits and removals change
 * paidInfoList in place and set shouldResetList, so that list is returned only when the user
 * leaves by back or up. Adding returns the list at once and closes the screen. Both paths return
 * RESULT_OK with the list and a REQUEST_CODE extra.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info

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
import com.seldavik.quotationpro.databinding.ActivityManageProformaInvoicePaidInfoBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceAddPaidInformationBinding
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
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
class ManageProformaInvoicePaidInfoActivity : Hilt_ManageProformaInvoicePaidInfoActivity<ActivityManageProformaInvoicePaidInfoBinding>() {

    /**
     * The one bottom sheet used for both add and edit. It is kept so that a second tap while it is
     * visible opens nothing new, and so that the date listener and validation can reach the
     * sheet's dialog.
     */
    private var invoicePaidInfoSheet: BaseBottomSheet? = null

    private lateinit var listAdapter: PaidInfoListAdapter
    /**
     * Null when the intent carried no list, and stays null until the first add creates one.
     */
    private var paidInfoList: ArrayList<ProformaInvoicePaidInfo>? = null
    /**
     * Set after an edit or removal; handleBackEvent reads it to decide whether the list goes back
     * as a result.
     */
    private var shouldResetList = false

    /**
     * Order matters: the list must be read from the intent before setupRecycleView builds the
     * adapter from it and checks whether it is empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupRecycleView()
        bindViewEvent()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        intent.extras?.let {
            // On API 33 and later the typed getSerializable overload is used. The trailing cast
            // can only confirm that the value is an ArrayList, because element types are erased. A
            // missing or non-list extra leaves paidInfoList null.
            paidInfoList = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST",
                    java.util.ArrayList::class.java
                )
            } else {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST") as? java.util.ArrayList<*>
            } as? ArrayList<ProformaInvoicePaidInfo>
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecycleView() {
        // When paidInfoList is null, the adapter gets its own new empty list rather than one held
        // by the activity.
        listAdapter = PaidInfoListAdapter(
            paidInfoList ?: arrayListOf(),
            object : PaidInfoListAdapter.ClickListener {
                override fun onUpdateClick(paidInfo: ProformaInvoicePaidInfo) {
                    showPaidInformationSheet(paidInfo)
                }

                override fun onRemoveItemClick(paidInfo: ProformaInvoicePaidInfo) {
                    showConfirmationAlertDialog(paidInfo)
                }
            }
        )

        binding.rvPaidInfo.apply {
            layoutManager = LinearLayoutManager(this@ManageProformaInvoicePaidInfoActivity)
            adapter = listAdapter
        }

        handleEmptyListView()
    }

    private fun bindViewEvent() {
        binding.fbAddPaidAmount.setOnClickListener {
            showPaidInformationSheet(null)
        }
    }

    /**
     * A null paidInfo means add mode. A non-null paidInfo prefills the fields from that entry and
     * changes the button text to the update label.
     */
    private fun showPaidInformationSheet(paidInfo: ProformaInvoicePaidInfo?) {
        // Returns early so that repeated taps cannot stack a second sheet over a visible one.
        if (invoicePaidInfoSheet?.isVisible == true) {
            return
        }

        invoicePaidInfoSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_proforma_invoice_add_paid_information,
            styleId = R.style.BottomSheetStyle,
            onBind = { view, binding, lifecycleOwner, dialog ->
                val sheetBinding = binding as DialogSheetProformaInvoiceAddPaidInformationBinding

                paidInfo?.let {
                    if (it.date?.isNotEmpty() == true) {
                        sheetBinding.inputPaidDate.text = it.date.toEditable()
                    }

                    // The amount is written with toString, so a stored 1500.0 appears as "1500.0".
                    if (it.amount != null) {
                        sheetBinding.inputPaidInfoAmount.text = it.amount.toString().toEditable()
                    }

                    if (it.note?.isNotEmpty() == true) {
                        sheetBinding.inputNote.text = it.note.toEditable()
                    }

                    sheetBinding.btnSave.text = getString(R.string.dialog_proforma_invoice_add_paid_sheet_button_update)
                }

                // Let the note field scroll on its own inside the bottom sheet
                sheetBinding.inputNote.setOnTouchListener { v, event ->
                    v.parent.requestDisallowInterceptTouchEvent(true)

                    // Masking keeps only the action code, so pointer-index bits cannot hide an
                    // ACTION_UP. On release the parent may intercept touches again.
                    val action = event.action
                    if ((action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    // Returning false leaves the event to the EditText, so cursor placement and
                    // text scrolling still work.
                    false
                }

                sheetBinding.inputPaidDate.setOnClickListener {
                    // Opens at invoicePaidInfoDateCalendar. That value is set when the activity
                    // instance is created and is not changed in this code. The chosen date arrives
                    // in paidInfoDateSetListener.
                    DatePickerDialog(
                        this,
                        R.style.DatePickerTheme,
                        paidInfoDateSetListener,
                        invoicePaidInfoDateCalendar.get(Calendar.YEAR),
                        invoicePaidInfoDateCalendar.get(Calendar.MONTH),
                        invoicePaidInfoDateCalendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }

                sheetBinding.btnSave.setOnClickListener {
                    // Amount text that does not parse, such as "" or "12,5", becomes 0.0 and is
                    // rejected the same way as a real zero.
                    if (isValidatePaidInfo(
                            sheetBinding.inputPaidDate.text.toString().trim(),
                            sheetBinding.inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0
                        )
                    ) {
                        if (paidInfo != null) {
                            // Edit finds the entry with indexOf, which compares with equals
                            // against the object the adapter passed in. If it is not found (-1),
                            // nothing is saved, but the sheet is still dismissed below.
                            val index = paidInfoList?.indexOf(paidInfo)
                            if (index != null && index != -1) {
                                paidInfoList?.let {
                                    // Replaces the entry with a new object instead of changing the
                                    // old one. An empty note is stored as an empty string.
                                    it[index] = ProformaInvoicePaidInfo(
                                        date = sheetBinding.inputPaidDate.text.toString(),
                                        note = sheetBinding.inputNote.text.toString(),
                                        amount = sheetBinding.inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0
                                    )
                                }

                                // Only the changed row is refreshed. The empty-list label cannot
                                // change on an edit.
                                listAdapter.updatePaidInfo(index)
                                shouldResetList = true
                            }
                        } else {
                            if (paidInfoList == null) {
                                paidInfoList = arrayListOf()
                            }

                            paidInfoList?.add(
                                ProformaInvoicePaidInfo(
                                    date = sheetBinding.inputPaidDate.text.toString(),
                                    note = sheetBinding.inputNote.text.toString(),
                                    amount = sheetBinding.inputPaidInfoAmount.text.toString().toDoubleOrNull() ?: 0.0
                                )
                            )

                            // Add returns immediately with the whole list and closes the screen,
                            // unlike edit and remove, which wait for back or up.
                            val resultIntent = Intent()
                            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
                            resultIntent.putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }

                        // Runs after either branch; in add mode finish() has already been
                        // requested.
                        invoicePaidInfoSheet?.dismiss()
                    }
                }
            },
            isExpanded = true
        )

        invoicePaidInfoSheet?.show(supportFragmentManager, "")
    }

    /**
     * Fails when the date is empty or the amount is exactly 0.0, and the date message wins when
     * both fail. For example, date "" with amount 50.0 gives the date message, and a set date with
     * amount 0.0 gives the amount message. Negative amounts pass.
     */
    private fun isValidatePaidInfo(inputPaidDate: String, inputPaidInfoAmount: Double): Boolean {
        if (inputPaidDate.isEmpty() || inputPaidInfoAmount == 0.0) {
            val message = if (inputPaidDate.isEmpty()) {
                getString(R.string.dialog_proforma_invoice_add_paid_sheet_date_validation)
            } else {
                getString(R.string.dialog_proforma_invoice_add_paid_sheet_amount_validation)
            }

            // Anchored to the sheet window's decor view so it shows over the sheet. Without a
            // sheet dialog or window no snackbar appears, but the method still returns false.
            val snackBar = invoicePaidInfoSheet?.dialog?.window?.decorView?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            }

            snackBar?.view?.apply {
                // Raised by the navigation bar height so the bar does not cover it.
                translationY = -CommonUtils.getNavigationBarSize(this@ManageProformaInvoicePaidInfoActivity)
                    .toFloat()
            }

            snackBar?.show()
            return false
        }

        return true
    }

    private fun showConfirmationAlertDialog(paidInfo: ProformaInvoicePaidInfo) {
        showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info__message)),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info_button_positive)),
            positiveButtonClickListener = { dialog, _ ->
                val index = paidInfoList?.indexOf(paidInfo)
                if (index != null && index != -1) {
                    // The index is looked up once and used for both the adapter and the list; the
                    // adapter is updated before the backing list.
                    listAdapter.removePaidInfo(index)
                    paidInfoList?.removeAt(index)
                    shouldResetList = true
                    // Refreshed because a removal can empty the list.
                    handleEmptyListView()
                }
                dialog.dismiss()
            },
            negativeButtonText = LocaleUtil.translate(getString(R.string.proforma_invoice_paid_info_remove_info_button_negative)),
            negativeButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    private fun handleEmptyListView() {
        // A null list and an empty list both show the empty label.
        if (paidInfoList.isNullOrEmpty()) {
            binding.labelEmptyList.visible()
        } else {
            binding.labelEmptyList.gone()
        }
    }

    private fun exitOnBackPressed() {
        // API 33 and later registers with the platform back dispatcher. Older versions use the
        // AndroidX dispatcher, bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    private fun handleBackEvent() {
        // With no change, no result is set, so the caller gets the activity's default
        // RESULT_CANCELED with no data.
        if (shouldResetList) {
            val resultIntent = Intent()
            resultIntent.putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
            resultIntent.putExtra("REQUEST_CODE", Constants.PAID_INFO_REQUEST_CODE)
            setResult(Activity.RESULT_OK, resultIntent)
        }

        finish()
    }

    /**
     * The action bar up arrow takes the same path as the back gesture, so changes are returned
     * either way.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    override fun createBinding(): ActivityManageProformaInvoicePaidInfoBinding {
        return ActivityManageProformaInvoicePaidInfoBinding.inflate(layoutInflater)
    }

    private var invoicePaidInfoDateCalendar: Calendar = Calendar.getInstance()

    /**
     * Does nothing when the sheet has no dialog, because the outer apply is skipped.
     */
    private val paidInfoDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        invoicePaidInfoSheet?.dialog?.apply {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, monthOfYear)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Inside the Calendar's apply, findViewById resolves to the dialog from the outer
                // apply, while this.timeInMillis is the new Calendar's time. The formatted date is
                // written into the sheet's date field.
                findViewById<EditText>(R.id.inputPaidDate).text = DateTimeUtils.formatWithPattern(this.timeInMillis).toEditable()
            }
        }
    }

    companion object {
        /**
         * The list may be null, in which case the screen starts empty. Results come back through
         * the given launcher with the list under the same extra key.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            paidInfoList: ArrayList<ProformaInvoicePaidInfo>?
        ) {
            val intent = Intent(context, ManageProformaInvoicePaidInfoActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_PAID_INFO_LIST", paidInfoList)
            }

            activityResult.launch(intent)
        }
    }
}
