/*
 * Holds optional filter values, with null meaning a criterion is unset; being Serializable, an
 * instance can be passed as one object.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.filter

import java.io.Serializable

data class FilterFields(
    var salesPersonName: String? = null,
    var salesPersonId: Long? = null,
    var quotationStatus: String? = null,
    var fromDateLong: Long? = null,
    var fromDate: String? = null,
    var toDateLong: Long? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var companyName: String? = null,
) : Serializable
