/*
 * Downloads a report export through ReportService and saves it as a device file, reporting
 * progress as a Flow of Resource states. exportReport emits loading, then either an error or a
 * success holding the saved file's path and a File built from it. The filename comes from the
 * Content-Disposition header, reduced by baseFileName to its last segment, or else from
 * reportFileName plus a timestamp. Error bodies and JSON payloads are read into ApiError by
 * parseErrorResponse, and the whole flow runs on Dispatchers.IO.
 */
package com.seldavik.quotationpro.data.repository.report

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.report.ReportService
import com.seldavik.quotationpro.utils.DocumentType
import com.seldavik.quotationpro.utils.FileOperations
import com.seldavik.quotationpro.utils.FileType
import com.seldavik.quotationpro.utils.getDocumentFolderPath
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReportExportRepositoryImpl @Inject constructor(
    private val appContext: Context,
    private val apiService: ReportService,
    private val cacheManager: CacheManager


) : ReportExportRepository {
    override fun exportReport(
        options: HashMap<String, Any?>,
        reportFileName: String
    ): Flow<Resource<Pair<String, File?>>> {
        return flow {
            emit(Resource.loading())
            try {

                // Make the API call
                val response = apiService.exportReport(options)
                if (!response.isSuccessful) {
                    // A non-success status carries its error in the error body
                    val errorResponse = parseErrorResponse(response.errorBody()?.string())
                    // A body that fails to parse yields the "Unexpected error" message, so the
                    // status-code fallback only applies when the JSON parses but has no message,
                    // e.g. {"success":false} with status 500 gives "Request failed with code 500".
                    emit(Resource.error(errorResponse.message ?: "Request failed with code ${response.code()}"))
                    return@flow
                }
                // Extract filename from Content-Disposition header
                val contentDisposition = response.headers()["Content-Disposition"]
                val fileName = contentDisposition?.let {
                    // The lazy group stops at the first closing quote, so
                    // filename="reports/sales.xlsx" yields "reports/sales.xlsx", which
                    // baseFileName cuts to "sales.xlsx"; no match or a null from baseFileName
                    // falls through to the timestamped default.
                    val regex = "filename=\"(.+?)\"".toRegex()
                    regex.find(it)?.groups?.get(1)?.value?.let { name -> baseFileName(name) }
                }?: "$reportFileName-${System.currentTimeMillis()}" // Default fallback filename

                val contentType = response.body()?.contentType()
                // A successful status can still carry JSON, and any JSON content type ends the
                // flow with an error, so only non-JSON bodies reach the write step.
                if (contentType != null && contentType.toString().contains("application/json")) {
                    // The API returned an error in JSON format
                    val errorResponse = parseErrorResponse(response.body()?.string())
                    if (errorResponse.success == false) {
                        emit(Resource.error(errorResponse.message ?: "Unknown error occurred"))
                        return@flow // Exit early if it's an error response
                    } else {
                        emit(Resource.error("Unexpected JSON response format"))
                        return@flow
                    }
                }

                // With a null body nothing is written, and the existence lookup below decides
                // whether the flow ends in an error.
                response.body()?.let{
                    // Save file to the appropriate folder
                    FileOperations.writeToFileSystem(appContext, it, fileName, FileType.XLSX.mimeType, getDocumentFolderPath(cacheManager, DocumentType.REPORT_EXPORT))
                }

                // Look up the path of the saved file
                val uri = FileOperations.checkFileAlreadyExist(
                    appContext,
                    fileName,
                    getDocumentFolderPath(cacheManager, DocumentType.REPORT_EXPORT)
                )

                // The lookup is what confirms the write, so a null or empty path ends the flow
                // before any File is built.
                if (uri.isNullOrEmpty()) {
                    emit(Resource.error("Failed to retrieve file path"))
                    return@flow
                }

                // Create the final file object
                val file = FileOperations.createReportFileFromContentUri(appContext, File(uri), reportFileName)
                emit(Resource.success(Pair(uri, file)))
            } catch (e: Exception) {
                // Handle general exceptions
                emit(Resource.error("An error occurred while fetching the report: ${e.message}"))
            }

        }.catch {
            // Anything thrown outside the inner try is turned into a Resource by handleException
            // instead of reaching the collector.
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Every field is nullable because any of them may be missing from the server's JSON.
     */
    data class ApiError(
        @SerializedName("success")
        @Expose
        val success: Boolean?,

        @SerializedName("message")
        @Expose
        val message: String?,

        @SerializedName("code")
        @Expose
        var code: String?
    )

    // Keep only the last path segment of a file name supplied by the server
    private fun baseFileName(name: String): String? {
        val base = name.substringAfterLast('/').substringAfterLast('\\').trim()
        /**
         * For example " ..\a/b.xlsx " becomes "b.xlsx", while "dir/" leaves an empty string and so
         * returns null.
         */
        return base.takeIf { it.isNotEmpty() && it != "." && it != ".." }
    }

    // Parse error response (if any)
    private fun parseErrorResponse(json: String?): ApiError {
        return try {
            // Gson returns null for null or empty input, and the !! turns that into an exception,
            // so such input also ends in the fallback ApiError.
            Gson().fromJson(json, ApiError::class.java)!!
        } catch (e: Exception) {
            ApiError(false, "Unexpected error", "-1")
        }
    }
}
