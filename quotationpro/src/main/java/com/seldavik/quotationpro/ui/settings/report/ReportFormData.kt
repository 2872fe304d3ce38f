/*
 * Holds the choices gathered for one report request; every field is nullable and defaults to null,
 * so a blank instance means nothing is selected yet.
 */
package com.seldavik.quotationpro.ui.settings.report

import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

data class ReportFormData(
    val reportType: String? = null,
    val reportFormat: String? = null,
    val reportStatus: String? = null,
    val reportStartDate: String? = null,
    val reportEndDate: String? = null,
    val customer: CustomerEntity? = null,
    val salesperson: SalespersonEntity? = null
)
