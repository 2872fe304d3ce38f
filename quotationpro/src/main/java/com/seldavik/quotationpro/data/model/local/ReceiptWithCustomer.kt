/*
 * Room query result that embeds a receipt row and attaches the customer and salesperson whose id
 * columns match the receipt's customer_id and salesperson_id.
 */
package com.seldavik.quotationpro.data.model.local

import androidx.room.Embedded
import androidx.room.Relation
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.receipt.ReceiptEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity

/**
 * Every property defaults to null, so a no-argument constructor exists and each field is set
 * afterwards.
 */
data class ReceiptWithCustomer(
    @Embedded
    var receipt: ReceiptEntity? = null,
    @Relation(
        entity = CustomerEntity::class,
        parentColumn = "customer_id",
        entityColumn = "id"
    )
    var customer: CustomerEntity? = null,
    @Relation(
        entity = SalespersonEntity::class,
        parentColumn = "salesperson_id",
        entityColumn = "id"
    )
    var salesperson: SalespersonEntity? = null
)
