/*
 * A Serializable data class holding the filter form values. Every field defaults to null, and a
 * null field adds no clause.
 */
package com.seldavik.quotationpro.ui.quotation_list.filter

import java.io.Serializable

data class QuotationFilterUIState(
    var salespersonName: String? = null,
    var salespersonId: Long? = null,
    var status: String? = null,
    var fromDateMillis: Long? = null,
    var toDateMillis: Long? = null,
    var customerName: String? = null,
    var companyName: String? = null,
) : Serializable
