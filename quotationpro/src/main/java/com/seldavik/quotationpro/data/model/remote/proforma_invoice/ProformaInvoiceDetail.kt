package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.customer.CustomerSync
import com.seldavik.quotationpro.data.model.remote.receipt.ReceiptDetail

/**
 * Copies a proforma invoice field by field into a receipt. A null invoiceItems or invoiceLogs list
 * stays null rather than becoming empty. Any field added to either side must be added here by
 * hand. customer and assignedTo are passed as the same objects, so both models must declare
 * matching types for them.
 */
fun ProformaInvoiceDetail.ProformaInvoice.toReceipt() = ReceiptDetail.Receipt(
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
    paymentNote = null,
)

/**
 * Converts a single line item. Quantity, price, tax and discount values pass through as they are,
 * with no recalculation.
 */
fun ProformaInvoiceDetail.ProformaInvoiceItems.toReceiptItem() =
    ReceiptDetail.ReceiptItems(
        id = id,
        receiptId = invoiceId,
        productId = productId,
        description = description,
        quantity = quantity,
        price = price,
        taxAmount = taxAmount,
        discountType = discountType,
        discountPercentage = discountPercentage,
        discountAmount = discountAmount,
        amount = amount,
        totalAmount = totalAmount,
        additionalFields = additionalFields,
        createdAt = createdAt
    )

/**
 * Converts one log entry, keeping the same invoiceId and status fields.
 */
fun ProformaInvoiceDetail.InvoiceLogs.toReceiptInvoiceLog() =
    ReceiptDetail.InvoiceLogs(
        id = id,
        invoiceId = invoiceId,
        amount = amount,
        status = status,
        statusText = statusText,
        statusAttachment = statusAttachment,
        statusUpdatedById = statusUpdatedById,
        followupDate = followupDate,
        pdfFileName = pdfFileName,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )
