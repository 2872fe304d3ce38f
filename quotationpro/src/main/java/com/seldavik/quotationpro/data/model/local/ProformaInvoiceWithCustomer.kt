/*
 * Receives one Room row pairing an invoice with its customer and salesperson; Room sets a part to
 * null when all its columns are null.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

data class ProformaInvoiceWithCustomer(
    @Embedded var invoice: InvoiceEntity? = null,
    @Embedded var customer: CustomerEntity? = null,
    @Embedded var salesperson: SalespersonEntity? = null
)
