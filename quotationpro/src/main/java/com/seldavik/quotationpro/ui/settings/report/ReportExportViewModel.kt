/*
 * Holds the report export form as an immutable ReportFormData in LiveData and turns it into a
 * request options map and a download file name for ReportExportRepository. The setters replace the
 * form with a copy inside viewModelScope, while the two Calendar fields hold the date values that
 * are actually sent. exportReport reads the current form once, starts the repository flow and
 * pushes each emitted Resource into exportReportResult. The string dates only decide whether a
 * date is sent, so callers must set each calendar together with its matching string date.
 */
package com.seldavik.quotationpro.ui.settings.report

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.report.ReportExportRepository
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ReportExportViewModel @Inject constructor(
    private val repository: ReportExportRepository
) : ViewModel() {

    /**
     * Receives every Resource the repository flow emits, so observers see each status change of
     * one export in order.
     */
    private val _exportReportResult = MutableLiveData<Resource<Pair<String, File?>>>()
    val exportReportResult: LiveData<Resource<Pair<String, File?>>> = _exportReportResult

    private val _reportFormData = MutableLiveData(ReportFormData())
    val reportFormData: LiveData<ReportFormData> = _reportFormData

    /**
     * These calendars supply the yyyy-MM-dd fromDate and toDate values. The string dates in the
     * form only decide whether each date is included and how the file name reads.
     */
    var startDateCalendar: Calendar = Calendar.getInstance()
    var endDateCalendar: Calendar = Calendar.getInstance()

    fun exportReport() {
        // ✅ Prevent multiple concurrent requests
        if (_exportReportResult.value?.status?.isLoading() == true) return
        viewModelScope.launch {
            repository.exportReport(buildExportReportOptions(), generateReportFileName())
                .collect { _exportReportResult.value = it }
        }
    }

    private fun updateReportData(update: (ReportFormData) -> ReportFormData) {
        viewModelScope.launch {
            // When the current value is null, let skips the update and the form stays null.
            _reportFormData.value = _reportFormData.value?.let(update)
        }
    }

    fun clearAll() {
        startDateCalendar = Calendar.getInstance()
        endDateCalendar = Calendar.getInstance()
        // Report type and format are kept; every other field is reset
        val current = _reportFormData.value ?: return
        val cleared = current.copy(
            reportStatus = null,
            reportStartDate = null,
            reportEndDate = null,
            customer = null,
            salesperson = null
        )
        // Assigning only on a real change keeps observers from being notified by a clear that
        // changes nothing.
        if (cleared != current) _reportFormData.value = cleared
    }

    fun setReportType(selectedType: String) {
        // A string that fromType cannot resolve, such as the placeholder, is stored unchanged, and
        // the validation checks below then catch it.
        val type = ReportType.fromType(selectedType)?.type ?: selectedType
        updateReportData { it.copy(reportType = type) }
    }

    fun setReportFormat(format: String) = updateReportData { it.copy(reportFormat = format) }

    fun setReportStatus(status: String) = updateReportData { it.copy(reportStatus = status) }

    fun setReportStartDate(startDate: String) = updateReportData { it.copy(reportStartDate = startDate) }

    fun setReportEndDate(endDate: String) = updateReportData { it.copy(reportEndDate = endDate) }

    fun setCustomer(customer: CustomerEntity?) = updateReportData { it.copy(customer = customer) }

    fun setSalesperson(salesperson: SalespersonEntity?) = updateReportData { it.copy(salesperson = salesperson) }

    fun getCustomerDisplayName(customer: CustomerEntity?): String? {
        val name = customer?.name
        val companyName = customer?.companyName
        return when {
            // For example, name "Sam" and company "Acme" give "Sam || Acme". Blank parts are
            // dropped, and when both are blank the result is null.
            !name.isNullOrEmpty() && !companyName.isNullOrEmpty() -> "${name} || ${companyName}"
            !name.isNullOrEmpty() -> name
            !companyName.isNullOrEmpty() -> companyName
            else -> null
        }
    }

    fun isReportTypeNotSelected(): Boolean {
        val type = _reportFormData.value?.reportType
        // The placeholder that getReportTypes puts first in its list counts as no selection.
        return type.isNullOrEmpty() || type == "Select Report Type"
    }

    fun isReportFormatNotSelected(): Boolean {
        val format = _reportFormData.value?.reportFormat
        return format.isNullOrEmpty() || format == "Select Report Format"
    }

    /**
     * Compares full instants, including time of day. Equal calendars return false.
     */
    fun isStartDateAfterEndDate(): Boolean = startDateCalendar.after(endDateCalendar)

    fun isInvalidReportDateSelection(): Boolean {
        val start = _reportFormData.value?.reportStartDate
        val end = _reportFormData.value?.reportEndDate
        // True only when exactly one of the two dates is filled. Both empty or both set is
        // accepted.
        return start.isNullOrEmpty() xor end.isNullOrEmpty()
    }

    fun getReportTypes(): List<String> {
        // Only three of the types that buildExportReportOptions handles are offered for selection.
        val types = listOf(ReportType.QUOTATION, ReportType.INVOICE, ReportType.PROFORMA_INVOICE)
        val typeDisplayNames = types.map { it.displayName }
        return listOf("Select Report Type") + typeDisplayNames
    }

    fun getAllowedReportFormats(): List<String>? {
        return try {
            // Parses a JSON string array from the cache, trims each entry, drops blank ones and
            // capitalises the first letter, so [" pdf ", "", "excel"] becomes ["Pdf", "Excel"].
            // The result is null when the key is missing, the JSON is malformed or no entry
            // remains.
            AppSettingsMemoryCache.getFromMemory("allowedReportFormat")?.let {
                Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                    ?.mapNotNull { format ->
                        format.trim()
                            .ifEmpty { null }
                            ?.replaceFirstChar { ch ->
                                ch.uppercaseChar()
                            }
                    }
                    ?.ifEmpty { null }
            }
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    private fun buildExportReportOptions(): HashMap<String, Any?> {
        val options = HashMap<String, Any?>()
        val formData = _reportFormData.value

        // Report format
        val format = formData?.reportFormat?.lowercase(Locale.ROOT)
        val allowedFormats = getAllowedReportFormats()
        val isValidFormat = allowedFormats?.isNotEmpty() == true
        // Any non-empty allowed list lets the lowercased selected format through. With no list or
        // no selected format, the request falls back to "excel".
        options["reportFormat"] = format?.takeIf { isValidFormat } ?: "excel"

        // Report type
        when (ReportType.fromType(formData?.reportType)) {
            ReportType.QUOTATION -> {
                options["reportType"] = "quotation"
                options["isQuotation"] = 1
                if (!formData?.reportStatus.isNullOrEmpty()) options["status"] = formData?.reportStatus
            }
            ReportType.PURCHASE_ORDER -> {
                options["reportType"] = "purchase_order"
                options["isPurchaseOrder"] = 1
            }
            ReportType.INVOICE -> {
                options["reportType"] = "invoice"
                options["isInvoice"] = 1
                // Status is sent only for quotation, invoice and proforma reports.
                if (!formData?.reportStatus.isNullOrEmpty()) options["status"] = formData?.reportStatus
            }
            ReportType.PROFORMA_INVOICE -> {
                options["reportType"] = "invoice"
                options["isProformaInvoice"] = 1
                if (!formData?.reportStatus.isNullOrEmpty()) options["status"] = formData?.reportStatus
            }
            ReportType.DELIVERY_NOTE -> {
                options["reportType"] = "invoice"
                options["isDeliveryNote"] = 1
            }
            null -> {
                Log.e("ReportExportViewModel", "Invalid reportType: ${formData?.reportType}")
            }
        }

        // Dates
        if (!formData?.reportStartDate.isNullOrEmpty()) {
            options["fromDate"] = DateTimeUtils.formatWithPattern(startDateCalendar.time, "yyyy-MM-dd")
        }
        if (!formData?.reportEndDate.isNullOrEmpty()) {
            options["toDate"] = DateTimeUtils.formatWithPattern(endDateCalendar.time, "yyyy-MM-dd")
        }
        // The filters are added only when an entity was chosen, and they carry its id under the
        // server's key names.
        formData?.customer?.let { options["customerId"] = it.id }
        formData?.salesperson?.let { options["assignedToId"] = it.id }

        return options
    }

    private fun generateReportFileName(): String {
        val formData = _reportFormData.value
        // Segments are joined with "-" in a fixed order, and null segments are skipped. For
        // example, an invoice with customer company "Acme", status "paid" and format "pdf" gives
        // "invoice-report-Acme-paid.pdf".
        val reportName = when (ReportType.fromType(formData?.reportType)) {
            ReportType.QUOTATION -> "quotation-report"
            ReportType.PURCHASE_ORDER -> "po-report"
            ReportType.INVOICE -> "invoice-report"
            ReportType.PROFORMA_INVOICE -> "pi-report"
            ReportType.DELIVERY_NOTE -> "dn-report"
            null -> "report"
        }
        val salesperson = formData?.salesperson?.name
        val customerObj = formData?.customer
        // The company name is preferred, with the person's name as a fallback. Empty strings are
        // skipped, unlike in getCustomerDisplayName, which joins both.
        val customer = customerObj?.companyName?.takeIf { it.isNotEmpty() }
            ?: customerObj?.name?.takeIf { it.isNotEmpty() }

        val status = formData?.reportStatus

        // The range uses the raw form strings, not the calendars, and appears only when both ends
        // are set.
        val dateRange = if (!formData?.reportStartDate.isNullOrEmpty() && !formData?.reportEndDate.isNullOrEmpty()) {
            "${formData?.reportStartDate}-to-${formData?.reportEndDate}"
        } else {
            null
        }

        val fileExtension = getFileExtension(formData?.reportFormat)
        return listOfNotNull(reportName, salesperson, customer, status, dateRange)
            .joinToString("-") + ".$fileExtension"
    }

    private fun getFileExtension(reportFormat: String?): String {
        // Case is ignored. Null or unrecognised formats get xlsx, which matches the "excel"
        // default used for the request options.
        return when (reportFormat?.lowercase(Locale.ROOT)) {
            "pdf" -> "pdf"
            "excel" -> "xlsx"
            "word" -> "docx"
            "csv" -> "csv"
            else -> "xlsx"
        }
    }

    fun getReportStatus(): String {
        val formData = _reportFormData.value
        // Maps the stored status to a display name through the status enum for the chosen type. An
        // empty string is returned for types without a status, for an unknown type or for a status
        // value the enum does not recognise.
        return when (ReportType.fromType(formData?.reportType)) {
            ReportType.QUOTATION -> {
                DocumentStatus.QuotationStatus.fromApiValue(formData?.reportStatus)?.displayName ?: ""
            }
            ReportType.PURCHASE_ORDER -> ""
            ReportType.INVOICE, ReportType.PROFORMA_INVOICE -> {
                DocumentStatus.InvoiceStatus.fromApiValue(formData?.reportStatus)?.displayName ?: ""
            }
            ReportType.DELIVERY_NOTE -> ""
            null -> ""
        }
    }
}
