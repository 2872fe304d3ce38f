/*
 * Describes the JSON body of a proforma invoice sync, built from an "add" part that carries full
 * invoice records and a "remove" part that carries only ids. Each property is bound to its JSON
 * key through @SerializedName and marked with @Expose for Gson. Records in the add part are turned
 * into local InvoiceEntity rows through toInvoiceEntity, which copies every field and changes the
 * date strings into the entity's numeric form.
 */
package com.seldavik.quotationpro.data.model.remote.proforma_invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Both parts are nullable, so a payload may carry only additions, only removals, both or neither,
 * and readers must check each part before use.
 */
data class ProformaInvoiceSync(

	@Expose
	@SerializedName("add")
	val add: Add?,

	@Expose
	@SerializedName("remove")
	val remove: Remove?,
) {
	/**
	 * The list and each element in it are nullable, so callers have to skip null records before
	 * calling toInvoiceEntity on them.
	 */
	data class Add(

		@Expose
		@SerializedName("invoiceList")
		val invoiceList: List<ProformaInvoiceData?>?,
	)

	/**
	 * Only ids travel for removals; the list and its elements are nullable like those in Add.
	 */
	data class Remove(

		@Expose
		@SerializedName("invoiceIds")
		val invoiceIds: List<Long?>?,
	)

	/**
	 * Every property except id is nullable, so id is the only field a record is declared to always
	 * carry. Document kinds and archive or delete state arrive as small integer flags (Int? and
	 * Byte?), which are passed on unchanged. pdfFileName is the only var property, so it can be
	 * reassigned after parsing, while all other fields are read-only.
	 */
	data class ProformaInvoiceData(

		@Expose
		@SerializedName("id")
		val id: Long,

		@Expose
		@SerializedName("isInvoice")
		val isInvoice : Int?,

		@Expose
		@SerializedName("isProformaInvoice")
		val isProformaInvoice : Int?,

		@Expose
		@SerializedName("isDeliveryNote")
		val isDeliveryNote : Int?,

		@Expose
		@SerializedName("poNumber")
		val poNumber : String?,

		@Expose
		@SerializedName("invoiceNumber")
		val invoiceNumber : String?,

		@Expose
		@SerializedName("templateId")
		val templateId : Int?,

		@Expose
		@SerializedName("businessId")
		val businessId : Long?,

		@Expose
		@SerializedName("customerId")
		val customerId : Long?,

		@Expose
		@SerializedName("assignedToId")
		val assignedToId: Long?,

		@Expose
		@SerializedName("termsIds")
		val termsIds : String?,

		@Expose
		@SerializedName("taxPercentage")
		val taxPercentage: Float?,

		@Expose
		@SerializedName("totalTaxAmount")
		val totalTaxAmount: Double?,

		@Expose
		@SerializedName("subTotalAmount")
		val subTotalAmount: Double?,

		@Expose
		@SerializedName("roundOffAmount")
		val roundOffAmount: Double?,

		@Expose
		@SerializedName("totalAmount")
		val totalAmount: Double?,

		@Expose
		@SerializedName("discountType")
		val discountType : String?,

		@Expose
		@SerializedName("discountPercentage")
		val discountPercentage: Float?,

		@Expose
		@SerializedName("totalDiscountAmount")
		val totalDiscountAmount: Double?,

		@Expose
		@SerializedName("otherCharges")
		val otherCharges: Double?,

		@Expose
		@SerializedName("pdfFileName")
		var pdfFileName: String?,

		@Expose
		@SerializedName("pdfFileUrl")
		val pdfFileUrl: String?,

		@Expose
		@SerializedName("status")
		val status: String?,

		@Expose
		@SerializedName("statusText")
		val statusText : String?,

		@Expose
		@SerializedName("statusAttachment")
		val statusAttachment: String?,

		@Expose
		@SerializedName("statusUpdatedById")
		val statusUpdatedById: Long?,

		@Expose
		@SerializedName("invoiceDate")
		val invoiceDate : String?,

		@Expose
		@SerializedName("followupDate")
		val followupDate: String?,

		@Expose
		@SerializedName("dueDate")
		val dueDate: String?,

		@Expose
		@SerializedName("isArchived")
		val isArchived: Byte?,

		@Expose
		@SerializedName("archivedInfo")
		val archivedInfo: String?,

		@Expose
		@SerializedName("deliveryAddress")
		val deliveryAddress: String?,

		@Expose
		@SerializedName("otherChargesLabel")
		val otherChargesLabel: String?,

		@Expose
		@SerializedName("invoiceSettings")
		val invoiceSettings: String?,

		@Expose
		@SerializedName("termsJson")
		val termsJson: String?,

		@Expose
		@SerializedName("isDeleted")
		val isDeleted: Byte?,

		@Expose
		@SerializedName("createdAt")
		val createdAt: String?,

		@Expose
		@SerializedName("updatedAt")
		val updatedAt : String?,

		@Expose
		@SerializedName("deletedAt")
		val deletedAt: String?,

	) {

		// Local entity; date strings become epoch millis
		fun toInvoiceEntity(): InvoiceEntity {
			// All fields except the six dates are copied by name with no change. Each date string
			// (invoiceDate, followupDate, dueDate, createdAt, updatedAt, deletedAt) goes through
			// DateTimeUtils.formatDate only when it is non-null, and then .time is taken from the
			// result. A missing date therefore stays null in the entity instead of being handed to
			// the parser.
			return InvoiceEntity(
				id = id,
				isInvoice = isInvoice,
				isProformaInvoice = isProformaInvoice,
				isDeliveryNote = isDeliveryNote,
				poNumber = poNumber,
				invoiceNumber = invoiceNumber,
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
				pdfFileName = pdfFileName,
				pdfFileUrl = pdfFileUrl,
				status = status,
				statusText = statusText,
				statusAttachment = statusAttachment,
				statusUpdatedById = statusUpdatedById,
				invoiceDate = invoiceDate?.let { DateTimeUtils.formatDate(it).time },
				followupDate = followupDate?.let { DateTimeUtils.formatDate(it).time },
				dueDate = dueDate?.let { DateTimeUtils.formatDate(it).time },
				isArchived = isArchived,
				archivedInfo = archivedInfo,
				deliveryAddress = deliveryAddress,
				otherChargesLabel = otherChargesLabel,
				invoiceSettings = invoiceSettings,
				termsJson = termsJson,
				isDeleted = isDeleted,
				createdAt = createdAt?.let { DateTimeUtils.formatDate(it).time },
				updatedAt = updatedAt?.let { DateTimeUtils.formatDate(it).time },
				deletedAt = deletedAt?.let { DateTimeUtils.formatDate(it).time },
			)
		}

	}

}
