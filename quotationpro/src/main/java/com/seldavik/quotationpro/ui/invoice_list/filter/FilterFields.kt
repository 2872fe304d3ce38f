/*
 * Holds optional invoice-list filter values as mutable, null-by-default fields, keeping each date
 * as both Long and String, and Java-serializable.
 */
package com.seldavik.quotationpro.ui.invoice_list.filter

import java.io.Serializable

data class FilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var status: String? = null,
    var fromDateLong: Long? = null,
    var fromDate: String? = null,
    var toDateLong: Long? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var companyName: String? = null,
): Serializable
