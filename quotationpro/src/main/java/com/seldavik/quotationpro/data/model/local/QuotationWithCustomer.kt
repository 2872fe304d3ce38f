/*
 * Receives one Room row joining a quotation with its customer and salesperson; quotation and
 * customer columns carry prefixes, while salesperson columns are read unprefixed.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

data class QuotationWithCustomer(
    @Embedded(prefix = quotation_prefix) var quotation: QuotationEntity? = null,
    @Embedded(prefix = customer_prefix) var customer: CustomerEntity? = null,
    @Embedded var salesperson: SalespersonEntity? = null
) {
    /**
     * Query aliases must use these, for example customer_ before each customer column.
     */
    companion object {
        const val quotation_prefix = "quotation_"
        const val customer_prefix = "customer_"
    }
}
