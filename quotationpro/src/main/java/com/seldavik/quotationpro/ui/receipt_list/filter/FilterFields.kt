/*
 * Holds the receipt-list filter values; every field defaults to null, and Serializable lets an
 * instance travel inside a Bundle.
 */
package com.seldavik.quotationpro.ui.receipt_list.filter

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
    var companyName: String? = null
) : Serializable
