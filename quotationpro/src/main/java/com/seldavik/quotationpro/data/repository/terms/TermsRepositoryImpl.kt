/*
 * Keeps a local terms table in step with a remote terms service and exposes each operation as a
 * cold Flow of Resource values that runs on Dispatchers.IO. The cache read returns termsDao's
 * list, while fetchTermsListRemote asks for changes since a timestamp held in cacheManager,
 * applies additions and removals to the table and then stores the response's timestamp. Add,
 * update and remove call the service first and copy a successful result into the table. Any
 * exception is caught at the end of each flow and emitted through handleException, not thrown to
 * the collector.
 */
package com.seldavik.quotationpro.data.repository.terms

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.terms_condition.TermsService
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class TermsRepositoryImpl @Inject constructor(
    private val termsService: TermsService,
    private val cacheManager: CacheManager,
    private val termsDao: TermsDao
) : TermsRepository {

    override fun fetchTermsListCache(): Flow<Resource<List<TermsEntity>>> = flow {
        emit(Resource.loading())
        emit(Resource.success(termsDao.getTermsList()))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    /**
     * With shouldFetchFromRemote false, no network call is made and the flow emits only the cached
     * list. A true isSyncRunning suppresses the loading emission.
     */
    override fun fetchTermsListRemote(
        isSyncRunning: Boolean,
        shouldFetchFromRemote: Boolean
    ): Flow<Resource<List<TermsEntity>>> = flow {
        if (!isSyncRunning) emit(Resource.loading())
        if (shouldFetchFromRemote) {
            // 0 means no sync has run yet; the full list then replaces the table.
            val lastSynced = cacheManager.readValue("com.seldavik.quotationpro.PREF_SYNC_TERMS_TIMESTAMP", 0L)
            val response = termsService.syncTerms(lastSynced)
            // A response not marked as successful is thrown, so the catch below emits it and the
            // stored timestamp stays where it was.
            if (!response.success.nullAsFalse()) {
                throw ApiErrorException(response.message, response.code, response)
            }
            // Additions are written before removals are applied, so an id present in both lists
            // ends up removed.
            response.data?.add?.termsList?.let { termsList ->
                if (lastSynced == 0L) termsDao.nukeTable()
                termsDao.insertAll(termsList.map { it.toTermEntity() })
            }
            response.data?.remove?.termsIds?.let { termsDao.removeTermById(it) }
            // The timestamp is stored only after both table writes finish. If a DAO call throws,
            // the next sync asks again from the old timestamp.
            cacheManager.storeValue("com.seldavik.quotationpro.PREF_SYNC_TERMS_TIMESTAMP", response.timestamp)
        }
        emit(Resource.success(termsDao.getTermsList()))
    }.catch {
        // On failure, the current cached list is passed along with the error so callers can still
        // show local data.
        emit(handleException(it, termsDao.getTermsList()))
    }.flowOn(Dispatchers.IO)

    override fun addTermRemote(text: String, type: String): Flow<Resource<BaseResponse<AddUpdateTerms>>> = flow {
        emit(Resource.loading())
        val response = termsService.addTerm(text, type)
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        // A success without a term in its data leaves the table unchanged, but the response is
        // still emitted as success.
        response.data?.termsEntity?.let { termsDao.insertAndReplace(it.toTermEntity()) }
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    override fun updateTermRemote(termId: Int, text: String, type: String): Flow<Resource<BaseResponse<AddUpdateTerms>>> = flow {
        emit(Resource.loading())
        val response = termsService.updateTerm(termId, text, type)
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        response.data?.termsEntity?.let { termsDao.insertAndReplace(it.toTermEntity()) }
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    override fun removeTermRemote(termId: Int): Flow<Resource<BaseResponse<RemoveTerm>>> = flow {
        emit(Resource.loading())
        val response = termsService.removeTerm(termId)
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        // When the response carries no termId, the id that was requested is removed locally.
        termsDao.removeTermById(response.data?.termId ?: termId)
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)
}
