/*
 * Emits loading, then calls the service's update when options holds a non-null "id" and its create
 * otherwise, throwing ApiErrorException unless the response reports success. It then removes the
 * old PDF for a numeric id, writes the returned base64 PDF into the proforma invoice folder, and
 * updates or inserts the matching database row. When the session has a user id, it copies the
 * usage limits and counts from the response into the utility stores and the business stats table.
 * Finally it caches otherInfo, subscribes to notification topics on create, and emits the response
 * as success.
 */
package com.seldavik.quotationpro.data.repository.proforma_invoice

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.CreateProformaInvoice
import com.seldavik.quotationpro.data.model.remote.proforma_invoice.ProformaInvoiceSync
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FilePath
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.getDocumentFolderPath

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a new proforma invoice (no "id" option) or updates an existing one, keeps the local
 * PDF file, database row and usage statistics in sync, and emits loading and then success.
 */
suspend fun collectCreateUpdateProformaInvoice(
	collector: FlowCollector<Resource<BaseResponse<CreateProformaInvoice>>>,
	options: HashMap<String, String>,
	proformaInvoiceRepositoryImpl: ProformaInvoiceRepositoryImpl
) {
	// Loading is emitted before any network call; any exception thrown later ends the function
	// without a success emission.
	collector.emit(Resource.Companion.loading())
	val createUpdateBaseResponse: BaseResponse<CreateProformaInvoice>
	// The same id test chooses update or create here and again below. A non-numeric id still takes
	// the update path but skips the old-PDF deletion.
	if (options.containsKey("id") && options["id"] != null) {
		createUpdateBaseResponse = proformaInvoiceRepositoryImpl.proformaInvoiceService.updateProformaInvoice(options)
	} else {
		createUpdateBaseResponse = proformaInvoiceRepositoryImpl.proformaInvoiceService.createProformaInvoice(options)
	}

	// Throwing here happens before any file, row or preference is touched, so a rejected request
	// leaves local state as it was.
	if (!createUpdateBaseResponse.success.nullAsFalse()) {
		throw ApiErrorException(
			createUpdateBaseResponse.message,
			createUpdateBaseResponse.code,
			createUpdateBaseResponse
		)
	}

	// On update, remove the previously stored PDF before the new one is written
	if (options["id"] != null && options["id"]!!.toLongOrNull() != null) {
		// This read must happen before the dao update further down replaces the row, or
		// pdfFileName would already be the new name.
		val proformaInvoiceEntity =
			proformaInvoiceRepositoryImpl.proformaInvoiceDao.getProformaInvoiceDetailById(options["id"]!!.toLong())
		val oldPdfFileName = proformaInvoiceEntity?.pdfFileName
		if (oldPdfFileName != null) {
			val folderPath =
				getDocumentFolderPath(proformaInvoiceRepositoryImpl.cacheManager, DocumentType.PROFORMA_INVOICE)
			FileOperations.deleteFileIfExists(
				proformaInvoiceRepositoryImpl.appContext,
				oldPdfFileName,
				folderPath
			)
		}
	}

	val pdfFileBase64 = createUpdateBaseResponse.data?.pdfFileBase64
	if (pdfFileBase64 != null) {
		// The !! holds because pdfFileBase64 was just read from this same data object.
		val proformaInvoice: ProformaInvoiceSync.ProformaInvoiceData? = createUpdateBaseResponse.data!!.proformaInvoice
		val pdfFileName = proformaInvoice?.pdfFileName
		// Without a file name nothing is written. The database step below also needs pdfFileName,
		// so it is skipped too.
		if (proformaInvoice != null && pdfFileName != null) {
			val mimeType = FileType.PDF.mimeType
			val folderPath =
				getDocumentFolderPath(proformaInvoiceRepositoryImpl.cacheManager, DocumentType.PROFORMA_INVOICE)
			val writeToFileSystemUri = FileOperations.writeToFileSystem(
				proformaInvoiceRepositoryImpl.appContext,
				pdfFileBase64,
				pdfFileName,
				mimeType,
				folderPath
			)
			if (writeToFileSystemUri != null) {
				val path = FilePath.getPath(
					proformaInvoiceRepositoryImpl.appContext,
					writeToFileSystemUri
				)
				if (path != null) {
					// The stored file may have been renamed to avoid a clash; keep the actual name
					val fileName = File(path).name
					// The same proformaInvoice object is converted to an entity below. If the PDF
					// lands on disk as b.pdf while the response said a.pdf, the saved row records
					// b.pdf.
					if (fileName != proformaInvoice.pdfFileName) {
						proformaInvoice.pdfFileName = fileName
					}
				}
			}
		}
	}

	if (options.containsKey("id") && options["id"] != null) {
		// An update missing data, invoice or file name leaves the existing row untouched.
		if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.proformaInvoice != null && createUpdateBaseResponse.data!!.proformaInvoice!!.pdfFileName != null) {
			val invoiceEntity =
				createUpdateBaseResponse.data!!.proformaInvoice!!.toInvoiceEntity()
			proformaInvoiceRepositoryImpl.proformaInvoiceDao.update(invoiceEntity)
		}
	} else {
		val pdfFileName = createUpdateBaseResponse.data?.proformaInvoice?.pdfFileName
		if (pdfFileName != null) {
			val invoiceEntity =
				createUpdateBaseResponse.data!!.proformaInvoice!!.toInvoiceEntity()
			// A create inserts the row, replacing any row with the same key.
			proformaInvoiceRepositoryImpl.proformaInvoiceDao.insertAndReplace(invoiceEntity)
			val folderPath =
				getDocumentFolderPath(proformaInvoiceRepositoryImpl.cacheManager, DocumentType.PROFORMA_INVOICE)
			FileOperations.checkFileAlreadyExist(
				proformaInvoiceRepositoryImpl.appContext,
				pdfFileName,
				folderPath
			)
		}
	}
	val authToken = proformaInvoiceRepositoryImpl.sessionManager.sessionState.value?.data
	val userId = authToken?.userId
	if (userId != null) {
		App.getAuthUserInstance()
		// The old limit is read before setFreeUsageLimit overwrites it. The broadcast therefore
		// fires only when the response reports 0 while the stored limit was non-zero, meaning this
		// call used up the limit.
		if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.piFreeUsageLimit == 0 && ProformaInvoiceUtils.freeUsageLimit() != 0) {
			LocalBroadcastManager.getInstance(proformaInvoiceRepositoryImpl.appContext)
				.sendBroadcast(Intent("load_banner_ads_in_home_screen"))
		}
		// A missing piFreeUsageLimit is stored as 0.
		ProformaInvoiceUtils.setFreeUsageLimit(
			if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.piFreeUsageLimit != null) createUpdateBaseResponse.data!!.piFreeUsageLimit!!
				.toInt() else 0
		)
		// A missing piCount stores a total of 0.
		ProformaInvoiceUtils.setTotalGeneratedPdfCount(if (createUpdateBaseResponse.data != null && createUpdateBaseResponse.data!!.piCount != null) createUpdateBaseResponse.data!!.piCount!!.toLong() else 0)
		AdsUtils.setFreeUsageCount(
			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalFreeUsageCount else null,
			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalUsageCount else null
		)
		val businessStatsDao = proformaInvoiceRepositoryImpl.businessStatsDao
		val businessId = proformaInvoiceRepositoryImpl.sessionManager.sessionState.value?.data?.businessId
		val piFreeUsageLimit =
			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.piFreeUsageLimit else null
		val piCount =
			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.piCount else null
		val totalUsageCount =
			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalUsageCount else null
		val totalFreeUsageCount =
			if (createUpdateBaseResponse.data != null) createUpdateBaseResponse.data!!.totalFreeUsageCount else null
		// businessId!! throws when the session has a user id but no business id. By then the file
		// and row are already written, and success is not emitted.
		businessStatsDao.updateBusinessStats(
			businessId!!,
			piFreeUsageLimit = piFreeUsageLimit,
			piCount = piCount,
			totalUsageCount = totalUsageCount,
			totalFreeUsageCount = totalFreeUsageCount
		)
	}
	// A null or empty otherInfo is not stored, so the previously cached value stays.
	if (options.containsKey("otherInfo") && options["otherInfo"] != null && !options["otherInfo"]
			.isNullOrEmpty()
	) {
		proformaInvoiceRepositoryImpl.cacheManager.storeValue(
			"com.seldavik.quotationpro.PREF_PROFORMA_INVOICE_OTHER_INFO",
			options["otherInfo"]
		)
	}
	// Topic subscription runs only on the create path.
	if (!options.containsKey("id") || options["id"] == null) {
		proformaInvoiceRepositoryImpl.notificationTopicManager.fcmTopicSubscription()
	}
	// The emitted response carries the on-disk PDF name, if it was changed above.
	collector.emit(Resource.Companion.success(createUpdateBaseResponse))
}
