/*
 * Describes the JSON body of an invoice sync, which has an "add" section carrying full invoice
 * records and a "remove" section carrying only invoice ids. Gson maps each property to the JSON
 * key given in its SerializedName, and Expose marks the property for Gson setups that only handle
 * exposed fields. Each received InvoiceData becomes a local InvoiceEntity through toInvoiceEntity,
 * which copies fields one to one and passes the six date strings through DateTimeUtils. Both
 * sections and almost every field are nullable, so callers must handle a missing section, list or
 * value before using it.
 */
package com.seldavik.quotationpro.data.model.remote.invoice

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.utils.DateTimeUtils

/**
 * Either section may be absent, so a payload that holds only "remove" yields add = null. Code
 * reading this must check both sides separately and must not assume an empty list stands in for a
 * missing one.
 */
data class InvoiceSync(

	@field:Expose
	@field:SerializedName("add")
	val add: Add?,

	@field:Expose
	@field:SerializedName("remove")
	val remove: Remove?,
) {
	/**
	 * Only ids travel here, and nothing in this class acts on them, so removing the matching local
	 * invoices is up to whoever reads this list. The list itself may be null as well as empty.
	 */
	data class Remove(

		@field:Expose
		@field:SerializedName("invoiceIds")
		val invoiceIds: List<Long>?,
	)

	/**
	 * invoiceList can be null or empty, and each element is turned into a local row only when
	 * toInvoiceEntity is called on it.
	 */
	data class Add(

		@field:Expose
		@field:SerializedName("invoiceList")
		val invoiceList: List<InvoiceData>?,
	)

	/**
	 * id is the only non-nullable property. Flags such as isInvoice, isProformaInvoice and
	 * isDeliveryNote arrive as Int, and isArchived and isDeleted arrive as Byte, not Boolean.
	 * Money amounts are Double while percentages are Float, and these types pass unchanged into
	 * InvoiceEntity, so changing a type here means changing the entity too.
	 */
	data class InvoiceData(

		@field:Expose
		@field:SerializedName("id")
		val id: Long,

		@field:Expose
		@field:SerializedName("isInvoice")
		val isInvoice: Int?,

		@field:Expose
		@field:SerializedName("isProformaInvoice")
		val isProformaInvoice: Int?,

		@field:Expose
		@field:SerializedName("isDeliveryNote")
		val isDeliveryNote: Int?,

		@field:Expose
		@field:SerializedName("poNumber")
		val poNumber: String?,

		@field:Expose
		@field:SerializedName("invoiceNumber")
		val invoiceNumber: String?,

		@field:Expose
		@field:SerializedName("templateId")
		val templateId: Int?,

		@field:Expose
		@field:SerializedName("businessId")
		val businessId: Long?,

		@field:Expose
		@field:SerializedName("customerId")
		val customerId: Long?,

		@field:Expose
		@field:SerializedName("assignedToId")
		val assignedToId: Long?,

		@field:Expose
		@field:SerializedName("termsIds")
		val termsIds: String?,

		@field:Expose
		@field:SerializedName("taxPercentage")
		val taxPercentage: Float?,

		@field:Expose		
		@field:SerializedName("totalTaxAmount")
		val totalTaxAmount: Double?,

		@field:Expose
		@field:SerializedName("subTotalAmount")
		val subTotalAmount: Double?,

		@field:Expose
		@field:SerializedName("roundOffAmount")
		val roundOffAmount: Double?,

		@field:Expose
		@field:SerializedName("totalAmount")
		val totalAmount: Double?,

		@field:Expose		
		@field:SerializedName("discountType")
		val discountType: String?,

		@field:Expose
		@field:SerializedName("discountPercentage")
		val discountPercentage: Float?,

		@field:Expose
		@field:SerializedName("totalDiscountAmount")
		val totalDiscountAmount: Double?,

		@field:Expose
		@field:SerializedName("otherCharges")
		val otherCharges: Double?,

		@Expose
		@SerializedName("pdfFileName") var pdfFileName: String?,

		@field:Expose
		@field:SerializedName("pdfFileUrl")
		val pdfFileUrl: String?,

		@field:Expose
		@field:SerializedName("status")
		val status: String?,

		@field:Expose		
		@field:SerializedName("statusText")
		val statusText: String?,

		@Expose
		@field:SerializedName("statusAttachment")
		val statusAttachment: String?,

		@field:Expose
		@field:SerializedName("statusUpdatedById")
		val statusUpdatedById: Long?,

		@field:Expose
		@field:SerializedName("invoiceDate")
		val invoiceDate: String?,

		@field:Expose
		@field:SerializedName("followupDate")
		val followupDate: String?,

		@field:Expose
		@field:SerializedName("dueDate")
		val dueDate: String?,

		@field:Expose		
		@field:SerializedName("isArchived")
		val isArchived: Byte?,

		@field:Expose		
		@field:SerializedName("archivedInfo")
		val archivedInfo: String?,

		@field:Expose
		@field:SerializedName("deliveryAddress")
		val deliveryAddress: String?,

		@field:Expose
		@field:SerializedName("otherChargesLabel")
		val otherChargesLabel: String?,

		@field:Expose
		@field:SerializedName("invoiceSettings")
		val invoiceSettings: String?,

		@field:Expose
		@field:SerializedName("termsJson")
		val termsJson: String?,

		@field:Expose
		@field:SerializedName("isDeleted")
		val isDeleted: Byte?,

		@field:Expose
		@field:SerializedName("createdAt")
		val createdAt: String?,

		@field:Expose
		@field:SerializedName("updatedAt")
		val updatedAt: String?,

		@field:Expose
		@field:SerializedName("deletedAt")
		val deletedAt: String?,
	) {
		// Builds the entity field by field with no checks or recalculation, so totals such as
		// subTotalAmount, totalTaxAmount and totalAmount are stored exactly as the server sent
		// them. The only values that change are invoiceDate, followupDate, dueDate, createdAt,
		// updatedAt and deletedAt: a null string stays null, while a non-null string is passed to
		// DateTimeUtils.formatDate and the time of its result is stored. For example, a record
		// whose dueDate is null keeps a null dueDate, while its invoiceDate is still converted if
		// present.
		fun toInvoiceEntity(): InvoiceEntity = InvoiceEntity(
			id = this.id,
			isInvoice = this.isInvoice,
			isProformaInvoice = this.isProformaInvoice,
			isDeliveryNote = this.isDeliveryNote,
			poNumber = this.poNumber,
			invoiceNumber = this.invoiceNumber,
			templateId = this.templateId,
			businessId = this.businessId,
			customerId = this.customerId,
			assignedToId = this.assignedToId,
			termsIds = this.termsIds,
			taxPercentage = this.taxPercentage,
			totalTaxAmount = this.totalTaxAmount,
			subTotalAmount = this.subTotalAmount,
			roundOffAmount = this.roundOffAmount,
			totalAmount = this.totalAmount,
			discountType = this.discountType,
			discountPercentage = this.discountPercentage,
			totalDiscountAmount = this.totalDiscountAmount,
			otherCharges = this.otherCharges,
			pdfFileName = this.pdfFileName,
			pdfFileUrl = this.pdfFileUrl,
			status = this.status,
			statusText = this.statusText,
			statusAttachment = this.statusAttachment,
			statusUpdatedById = this.statusUpdatedById,
			invoiceDate = this.invoiceDate?.let { DateTimeUtils.formatDate(it).time },
			followupDate = this.followupDate?.let { DateTimeUtils.formatDate(it).time },
			dueDate = this.dueDate?.let { DateTimeUtils.formatDate(it).time },
			isArchived = this.isArchived,
			archivedInfo = this.archivedInfo,
			deliveryAddress = this.deliveryAddress,
			otherChargesLabel = this.otherChargesLabel,
			invoiceSettings = this.invoiceSettings,
			termsJson = this.termsJson,
			isDeleted = this.isDeleted,
			createdAt = this.createdAt?.let { DateTimeUtils.formatDate(it).time },
			updatedAt = this.updatedAt?.let { DateTimeUtils.formatDate(it).time },
			deletedAt = this.deletedAt?.let { DateTimeUtils.formatDate(it).time },
		)
	}
}
