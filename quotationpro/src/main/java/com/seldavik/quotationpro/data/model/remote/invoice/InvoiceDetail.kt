package com.seldavik.quotationpro.data.model.remote.invoice

import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail

/**
 * Copies the invoice into the receipt shape field by field. invoiceDate becomes postDate, and
 * isOtherChargesTaxable becomes otherChargesTaxable. Null item or log lists stay null rather than
 * becoming empty.
 */
fun InvoiceDetail.Invoice.toReceipt(): ReceiptDetail.Receipt {
    return ReceiptDetail.Receipt(
        id = id,
        poNumber = poNumber,
        invoiceNumber = invoiceNumber,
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
        otherChargesTaxable = isOtherChargesTaxable,
        otherChargesTaxPercentage = otherChargesTaxPercentage,
        otherChargesTaxAmount = otherChargesTaxAmount,
        pdfFileName = pdfFileName,
        pdfFileUrl = pdfFileUrl,
        status = status,
        statusText = statusText,
        statusAttachment = statusAttachment,
        statusUpdatedById = statusUpdatedById,
        postDate = invoiceDate,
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
        receiptLogs = invoiceLogs?.map { it.toReceiptInvoiceLog() },
        customer = customer,
        assignedTo = assignedTo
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
 * The log's invoiceId goes into quoteId of ReceiptDetail.InvoiceLogs, and every other field is
 * copied unchanged.
 */
fun InvoiceDetail.InvoiceLogs.toReceiptInvoiceLog(): ReceiptDetail.InvoiceLogs {
    return ReceiptDetail.InvoiceLogs(
        id = this.id,
        quoteId = this.invoiceId,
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
