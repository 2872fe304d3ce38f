/*
 * Declares report export: an options map and a file name go in, and a Resource stream of a String
 * with a nullable File comes out.
 */
package com.seldavik.quotationpro.data.repository.report

import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import java.io.File

interface ReportExportRepository {

    fun exportReport(
        options: HashMap<String, Any?>,
        reportFileName: String
    ): Flow<Resource<Pair<String, File?>>>
}
