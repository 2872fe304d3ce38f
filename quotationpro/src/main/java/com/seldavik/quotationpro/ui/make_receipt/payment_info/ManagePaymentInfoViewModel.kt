/*
 * Holds a receipt's payment details in two separate forms: a PaymentInfoData LiveData that the
 * update methods rebuild by copying, and three editable string fields plus a plain paymentMode.
 * setPaymentInfo fills the string fields and paymentMode, and getPaymentInfo reads them back.
 * getPaymentInfo never reads _paymentInfoData. getPaymentMode builds the selection list, using
 * modes saved as JSON in the settings cache over a built-in list when any are usable.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.repository.report.ReportExportRepository
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import javax.inject.Inject
import kotlinx.coroutines.launch

class ManagePaymentInfoViewModel @Inject constructor(
    private val repository: ReportExportRepository

) : ViewModel() {

    /**
     * Starts non-null with a default PaymentInfoData, so the copy in updateReportData has a value
     * to build on.
     */
    private val _paymentInfoData = MutableLiveData(
        PaymentInfoData()
    )
    val paymentInfoData: LiveData<PaymentInfoData> get() = _paymentInfoData

    val paymentReferenceNumber = MutableLiveData<String>()
    val totalPaidAmount = MutableLiveData<String>()
    val paymentFor = MutableLiveData<String>()

    private var paymentMode: String? = null

    fun setPaymentInfo(paymentInfo: PaymentInfoData) {
        paymentMode = paymentInfo.paymentMode
        // Null fields become empty strings for the bound inputs, and a total of 12.5 shows as
        // "12.5".
        paymentReferenceNumber.value = paymentInfo.paymentReferenceNumber ?: ""
        totalPaidAmount.value = paymentInfo.totalPaidAmount?.toString() ?: ""
        paymentFor.value = paymentInfo.paymentFor ?: ""
    }

    fun getPaymentInfo(): PaymentInfoData {
        return PaymentInfoData(
            paymentMode = paymentMode,
            paymentReferenceNumber = paymentReferenceNumber.value ?: "",
            totalPaidAmount = totalPaidAmount.value?.toDoubleOrNull() ?: 0.0,
            paymentFor = paymentFor.value ?: ""
        )
    }



    /**
     * Applies a copy-based change on viewModelScope, which runs on the main dispatcher where
     * LiveData.value may be assigned. A null current value would stay null.
     */
    private fun updateReportData(update: (PaymentInfoData) -> PaymentInfoData) {
        viewModelScope.launch {
            _paymentInfoData.value = _paymentInfoData.value?.let { update(it) }
        }
    }

    fun setReportType(selectedType: String) {
        updateReportData { it.copy(paymentMode = selectedType) }
    }

    fun updateReferenceNumber(reference: String) {
        updateReportData { it.copy(paymentReferenceNumber = reference) }
    }

    fun updateTotalPaid(amount: String) {
        // An unparsable amount is stored as null here, not as 0.0 as in getPaymentInfo.
        val totalPaid = amount.toDoubleOrNull()
        updateReportData { it.copy(totalPaidAmount = totalPaid) }
    }

    fun updatePaymentFor(note: String) {
        updateReportData { it.copy(paymentFor = note) }
    }


    ///////////////////////////////* START OF SAVED PAYMENT MODE ///////////////////////////////////////////////

    fun getPaymentMode(): List<String> {
        val paymentModes = listOf(
            "Cash", "Cheque", "Debit Card", "Credit Card", "Bank", "Paypal",
            "ACH", "Digital Wallet", "UPI", "Gift Card", "Wire Transfers"
        )
        return try {
            val savedPaymentModesJson = AppSettingsMemoryCache.getFromMemory("receiptPaymentMode")
            // Saved modes are trimmed, blank ones dropped and the first letter capitalised
            val savedModes: List<String>? = savedPaymentModesJson?.let { json ->
                val type = object : TypeToken<List<String>>() {}.type
                // For example, saved [" cash ", ""] yields ["Cash"]. If every entry is blank, or
                // nothing is saved, the built-in list is used.
                Gson().fromJson<List<String>>(json, type)?.mapNotNull { mode ->
                    mode.trim().takeIf { it.isNotEmpty() }
                        ?.replaceFirstChar(Char::uppercaseChar)
                }?.takeIf { it.isNotEmpty() }
            }

            // Add "Select Payment Mode" once
            listOf("Select Payment Mode") + (savedModes ?: paymentModes)
        } catch (e: JsonSyntaxException) {
            // Only malformed JSON lands here. The placeholder is still the first entry.
            listOf("Select Payment Mode") + paymentModes
        }
    }


    ///////////////////////////////* END OF SAVED PAYMENT MODE ///////////////////////////////////////////////



    fun getPaymentMode_2():String? {
        return paymentMode
    }

    /**
     * This and updatePaymentMode write the same field that getPaymentMode_2 and getPaymentInfo
     * read. Neither changes paymentInfoData.
     */
    fun setPaymentMode(paymentMode: String?) {
        this.paymentMode = paymentMode
    }

    fun updatePaymentMode(mode: String) {
        paymentMode = mode
    }


}
