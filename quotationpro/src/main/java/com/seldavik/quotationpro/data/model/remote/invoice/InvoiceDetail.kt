package com.seldavik.quotationpro.data.model.remote.invoice

import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail

/**
 * Copies the invoice into the receipt shape field by field. invoiceNumber becomes receiptNumber,
 * and the payment fields, which an invoice lacks, stay null. Null item or log lists stay null
 * rather than becoming empty.
 */
fun InvoiceDetail.Invoice.toReceipt(): ReceiptDetail.Receipt {
    return ReceiptDetail.Receipt(
        id = id,
        poNumber = poNumber,
        receiptNumber = invoiceNumber,
        otherInfo = otherInfo,
        templateId = templateId,
        businessId = businessId,
        customerId = customerId,
        assignedToId = assignedToId,
        termsIds = termsIds,
        taxPercentage = taxPercentage,
        totalTaxAmount = totalTaxAmount,
        subTotalAmount = subTotalAmount,
        roundOffAmount = roundOffAmount,
        totalAmount = totalAmount,
        discountType = discountType,
        discountPercentage = discountPercentage,
        totalDiscountAmount = totalDiscountAmount,
        otherCharges = otherCharges,
        isOtherChargesTaxable = isOtherChargesTaxable,
        otherChargesTaxPercentage = otherChargesTaxPercentage,
        otherChargesTaxAmount = otherChargesTaxAmount,
        pdfFileName = pdfFileName,
        pdfFileUrl = pdfFileUrl,
        status = status,
        statusText = statusText,
        statusAttachment = statusAttachment,
        statusUpdatedById = statusUpdatedById,
        invoiceDate = invoiceDate,
        followupDate = followupDate,
        dueDate = dueDate,
        isArchived = isArchived,
        archivedInfo = archivedInfo,
        deliveryAddress = deliveryAddress,
        otherChargesLabel = otherChargesLabel,
        invoiceSettings = invoiceSettings,
        termsJson = termsJson,
        paidAmount = paidAmount,
        paymentHistory = paymentHistory,
        isDeleted = isDeleted,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        customerName = customerName,
        salesUserName = salesUserName,
        receiptItems = invoiceItems?.map { it.toReceiptItem() },
        invoiceLogs = invoiceLogs?.map { it.toReceiptInvoiceLog() },
        customer = customer,
        assignedTo = assignedTo,
        paymentMethod = null,
        paymentReferenceNumber = null,
        paymentNote = null
    )
}

/**
 * The item's invoiceId is carried into receiptId, so the receipt item keeps the originating
 * invoice's id.
 */
fun InvoiceDetail.InvoiceItems.toReceiptItem(): ReceiptDetail.ReceiptItems {
    return ReceiptDetail.ReceiptItems(
        id = this.id,
        receiptId = this.invoiceId,
        productId = this.productId,
        description = this.description,
        quantity = this.quantity,
        price = this.price,
        taxAmount = this.taxAmount,
        discountType = this.discountType,
        discountPercentage = this.discountPercentage,
        discountAmount = this.discountAmount,
        amount = this.amount,
        totalAmount = this.totalAmount,
        additionalFields = this.additionalFields,
        createdAt = this.createdAt,
    )
}

/**
 * Every field of the log, its invoiceId included, is copied unchanged.
 */
fun InvoiceDetail.InvoiceLogs.toReceiptInvoiceLog(): ReceiptDetail.InvoiceLogs {
    return ReceiptDetail.InvoiceLogs(
        id = this.id,
        invoiceId = this.invoiceId,
        amount = this.amount,
        status = this.status,
        statusText = this.statusText,
        statusAttachment = this.statusAttachment,
        statusUpdatedById = this.statusUpdatedById,
        followupDate = this.followupDate,
        pdfFileName = this.pdfFileName,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
    )
}
