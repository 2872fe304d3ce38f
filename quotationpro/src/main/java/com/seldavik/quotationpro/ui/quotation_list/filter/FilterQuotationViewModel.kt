/*
 * Keeps the quotation filter form state in LiveData and turns it into an SQL condition fragment
 * with bound arguments. The setters replace the state with an updated copy. applyFilter reads the
 * current state and checks that the two dates are set together. It then appends " AND ..." clauses
 * and their arguments in matching order and publishes Success or ValidationError through
 * applyFilterResult. Which date and status columns it uses depends on
 * QuotationListActivity.isFromFollowUp, read when applyFilter runs.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity

import java.util.Calendar

import javax.inject.Inject

class FilterQuotationViewModel @Inject constructor() : ViewModel() {

    private val _filterUIState =
        MutableLiveData(QuotationFilterUIState())

    val filterUIState: LiveData<QuotationFilterUIState> = _filterUIState


    private val _applyFilterResult = MutableLiveData<ApplyFilterResult>()
    val applyFilterResult: LiveData<ApplyFilterResult> = _applyFilterResult


    fun setFilterFields(fields: QuotationFilterUIState) {
        _filterUIState.value = fields
    }

    /**
     * The state starts as a default instance and every assignment in this class stores a non-null
     * value, so this safe call always produces a copy.
     */
    fun setSalesperson(name: String, id: Long) {
        _filterUIState.value =
            _filterUIState.value?.copy(
                salespersonName = name,
                salespersonId = id
            )
    }

    fun setQuotationStatus(statusApiValue: String) {
        _filterUIState.value =
            _filterUIState.value?.copy(status = statusApiValue)
    }

    /**
     * Unlike the other setters, this falls back to a fresh default state before copying.
     */
    fun updateFromDate(millis: Long) {
        val current =
            _filterUIState.value
                ?: QuotationFilterUIState()

        _filterUIState.value =
            current.copy(fromDateMillis = millis)
    }

    fun updateToDate(millis: Long) {
        val current =
            _filterUIState.value
                ?: QuotationFilterUIState()

        _filterUIState.value =
            current.copy(toDateMillis = millis)
    }

    fun setCustomerName(name: String) {
        _filterUIState.value =
            _filterUIState.value?.copy(customerName = name)
    }

    fun setCompanyName(name: String) {
        _filterUIState.value =
            _filterUIState.value?.copy(companyName = name)
    }

    /**
     * Each clause starts with " AND", and no WHERE is written, so the caller must append the
     * result after an existing condition. For example, outside follow-up mode, status "Pending"
     * with salespersonId 7 gives " AND quotation.status LIKE ? AND salesperson.sp_id = ?" with
     * args ["Pending", 7].
     */
    fun applyFilter() {

        val state =
            filterUIState.value
                ?: QuotationFilterUIState()

        // ==========================
        // DATE VALIDATION
        // ==========================
        if (state.fromDateMillis != null || state.toDateMillis != null) {

            // The dates must be set together or both left unset. If only one is set, the method
            // publishes an error and builds no query.
            if (state.fromDateMillis == null) {
                _applyFilterResult.value =
                    ApplyFilterResult.ValidationError(
                        "From date required"
                    )
                return
            }

            if (state.toDateMillis == null) {
                _applyFilterResult.value =
                    ApplyFilterResult.ValidationError(
                        "To date required"
                    )
                return
            }
        }

        // Each "?" appended below has exactly one args.add next to it, so the placeholders and the
        // arguments stay in the same order.
        val query = StringBuilder()
        val args = ArrayList<Any>()

        // ==========================
        // STATUS
        // ==========================
        state.status
            ?.takeIf { it.isNotBlank() }
            ?.let { status ->

                if (QuotationListActivity.isFromFollowUp) {

                    // In follow-up mode the status text is not bound. "assigned" (in any letter
                    // case) selects rows with followup_date > 0, and any other non-blank status
                    // selects rows with followup_date = 0.
                    if (status.equals("assigned", ignoreCase = true)) {
                        query.append(" AND followup_date > ?")
                    } else {
                        query.append(" AND followup_date = ?")
                    }

                    args.add(0)

                } else {

                    // No % wildcards are added here, unlike the name filters, so the pattern has
                    // to match the whole status value.
                    query.append(" AND quotation.status LIKE ?")
                    args.add(status)
                }
            }

        // ==========================
        // FROM DATE
        // ==========================
        state.fromDateMillis?.let { from ->

            query.append(" AND")

            if (QuotationListActivity.isFromFollowUp) {
                query.append(" followup_date >= ?")
            } else {
                query.append(" quotation_date >= ?")
            }

            // Moving the start to 00:00:00.000 makes the from date include its whole day.
            args.add(normalizeStartOfDay(from))
        }

        // ==========================
        // TO DATE
        // ==========================
        state.toDateMillis?.let { to ->

            query.append(" AND")

            if (QuotationListActivity.isFromFollowUp) {
                query.append(" followup_date <= ?")
            } else {
                query.append(" quotation_date <= ?")
            }

            // Moving the end to 23:59:59.999 makes the to date include its whole day.
            args.add(normalizeEndOfDay(to))
        }

        // ==========================
        // SALESPERSON
        // ==========================
        state.salespersonId?.let { id ->
            query.append(" AND salesperson.sp_id = ?")
            args.add(id)
        }

        // ==========================
        // CUSTOMER + COMPANY
        // ==========================
        val hasCustomer =
            !state.customerName.isNullOrBlank()

        val hasCompany =
            !state.companyName.isNullOrBlank()

        when {

            // When both names are given they are combined with OR, so a row that matches either
            // one passes. The two arguments follow the placeholder order: customer name, then
            // company name.
            hasCustomer && hasCompany -> {

                query.append(
                    " AND ( customer.name LIKE ? OR customer.company_name LIKE ?)"
                )

                args.add("%${state.customerName}%")
                args.add("%${state.companyName}%")
            }

            hasCustomer -> {

                query.append(" AND customer.name LIKE ?")
                args.add("%${state.customerName}%")
            }

            hasCompany -> {

                query.append(" AND customer.company_name LIKE ?")
                args.add("%${state.companyName}%")
            }
        }

        // ==========================
        // SUCCESS
        // ==========================
        _applyFilterResult.value =
            ApplyFilterResult.Success(
                query = query.toString(),
                args = args,
                fields = state
            )
    }

    /**
     * This resets only the form. applyFilterResult keeps its last published value.
     */
    fun clearFilter() {
        _filterUIState.value = QuotationFilterUIState()
    }

    /**
     * Normalize millis to start of day (00:00:00.000)
     */
    private fun normalizeStartOfDay(timestamp: Long): Long {
        // Calendar.getInstance() uses the device's default time zone, so "start of day" is local
        // midnight.
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * Normalize millis to end of day (23:59:59.999)
     */
    private fun normalizeEndOfDay(timestamp: Long): Long {
        return Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }

    /**
     * Only Success carries a query. Observers must check which case arrived before reading query
     * or args.
     */
    sealed class ApplyFilterResult {

        data class Success(
            val query: String,
            val args: ArrayList<Any>,
            val fields: QuotationFilterUIState
        ) : ApplyFilterResult()

        data class ValidationError(
            val message: String
        ) : ApplyFilterResult()
    }


}
