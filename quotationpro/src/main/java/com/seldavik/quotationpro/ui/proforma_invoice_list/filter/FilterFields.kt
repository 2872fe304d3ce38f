/*
 * Holds a set of nullable filter criteria, each defaulting to null, in a mutable data class that
 * implements Serializable so an instance can be written whole.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.filter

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
