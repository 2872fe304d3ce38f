/*
 * Receives one Room row pairing quotation columns, held as purchaseOrder, with a customer and
 * salesperson; all three read unprefixed columns, so their names must not overlap.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

data class PurchaseOrderWithCustomer(
    @Embedded var purchaseOrder: QuotationEntity? = null,
    @Embedded var customer: CustomerEntity? = null,
    @Embedded var salesperson: SalespersonEntity? = null
)
