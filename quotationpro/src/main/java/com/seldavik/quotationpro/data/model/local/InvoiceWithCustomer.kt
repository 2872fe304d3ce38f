/*
 * Receives one Room row joining an invoice with its customer and salesperson; all three parts read
 * unprefixed columns, so a column name shared by two parts fills both.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

data class InvoiceWithCustomer(
    @Embedded var invoice: InvoiceEntity? = null,
    @Embedded var customer: CustomerEntity? = null,
    @Embedded var salesperson: SalespersonEntity? = null
)
