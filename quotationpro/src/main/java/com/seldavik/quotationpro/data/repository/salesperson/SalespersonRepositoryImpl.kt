/*
 * Keeps the local salesperson table in step with the server. The sync emits the stored list,
 * fetches changes since the saved timestamp, applies additions and then removals, saves the new
 * timestamp and emits the refreshed list. Each write sends its request, checks the success flag
 * through storeSalesperson and upserts the returned record. Every flow runs on the IO dispatcher
 * and turns failures into an error Resource through handleException.
 */
package com.seldavik.quotationpro.data.repository.salesperson

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.salesperson.SalespersonDao
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.SyncSalesperson
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.salesperson.SalespersonService
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class SalespersonRepositoryImpl @Inject constructor(
    private val salespersonService: SalespersonService,
    private val salespersonDao: SalespersonDao,
    private val cacheManager: CacheManager,
    private val authUserDao: AuthUserDao,
    private val sessionManager: SessionManager,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao
) : SalespersonRepository {

    override fun syncSalesperson(forceFresh: Boolean): Flow<Resource<List<SalespersonEntity>>> = flow {
        // The stored list goes out first, so a collector can show cached rows while the network
        // call runs.
        emit(Resource.loading(salespersonDao.getSalespersonList()))
        // forceFresh and a missing stored timestamp both give 0, which also triggers the table
        // wipe below. For example, a stored 1700 sends lastTimestamp=1700 and keeps the existing
        // rows.
        val lastSynced = if (forceFresh) 0L
        else cacheManager.readValue("com.seldavik.quotationpro.PREF_SALESPERSON_SYNC_TIMESTAMP", 0L)
        val response = salespersonService.syncSalesperson(lastSynced)
        // The throw happens inside flow, so the catch below turns it into an error that carries
        // the local list.
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        // A full sync replaces the table, so rows removed on the server meanwhile go too.
        response.data?.add?.salespersonList?.let { list ->
            if (lastSynced == 0L) salespersonDao.nukeTable()
            // This runs only inside the let, so a full sync whose response has no add list leaves
            // the table untouched.
            salespersonDao.insertAll(list.map { it.toSalespersonEntity() })
        }
        // Removals run after insertions, so an id that appears in both lists of one response ends
        // up deleted.
        response.data?.remove?.salespersonIds?.forEach { salespersonDao.deleteSalespersonById(it) }
        // The timestamp is saved only after both changes are applied. If any earlier step throws,
        // the old timestamp stays and the next sync requests the same range again.
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_SALESPERSON_SYNC_TIMESTAMP", response.timestamp)
        // The table is read again so the emitted list reflects the inserts and deletes.
        emit(Resource.success(salespersonDao.getSalespersonList()))
    }.catch {
        // This catches failures from the network call, the success check and the DAO writes, but
        // not exceptions thrown by the collector. It hands the stored rows to handleException.
        emit(handleException(it, salespersonDao.getSalespersonList()))
    }.flowOn(Dispatchers.IO)

    override fun createSalesperson(options: HashMap<String, String?>): Flow<Resource<BaseResponse<AddUpdateSalesperson>>> = flow {
        emit(Resource.loading())
        // Retrofit's FieldMap cannot hold null values, so null entries are dropped and the !!
        // cannot fail. For example, {name=A, phoneNumber=null} sends only name=A.
        val response = salespersonService.createSalesperson(options.filterValues { it != null }.mapValues { it.value!! })
        // This throws before any local write when the server reports failure, so a rejected create
        // never reaches the table.
        storeSalesperson(response, response.data?.salesperson)
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    override fun updateSalesperson(options: HashMap<String, String?>): Flow<Resource<BaseResponse<AddUpdateSalesperson>>> = flow {
        emit(Resource.loading())
        // Uses the same null filtering and storing as createSalesperson; the returned record
        // replaces the local row.
        val response = salespersonService.updateSalesperson(options.filterValues { it != null }.mapValues { it.value!! })
        storeSalesperson(response, response.data?.salesperson)
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    override fun activateSalesperson(salespersonId: Long): Flow<Resource<BaseResponse<ActivateSalesperson>>> = flow {
        emit(Resource.loading())
        // Only the id is sent, and the record the server returns replaces the local row.
        val response = salespersonService.activateSalesperson(salespersonId)
        storeSalesperson(response, response.data?.salesperson)
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    override fun deactivateSalesperson(salespersonId: Long): Flow<Resource<BaseResponse<DeactivateSalesperson>>> = flow {
        emit(Resource.loading())
        val response = salespersonService.deactivateSalesperson(salespersonId)
        storeSalesperson(response, response.data?.salesperson)
        emit(Resource.success(response))
    }.catch {
        emit(handleException(it, null))
    }.flowOn(Dispatchers.IO)

    /**
     * Throws the server's message when the call failed, else keeps the returned salesperson.
     */
    private suspend fun storeSalesperson(response: BaseResponse<*>, salesperson: SyncSalesperson.SalespersonData?) {
        // The check comes before the write, so a failed response never changes the table, even
        // when it carries a salesperson.
        if (!response.success.nullAsFalse()) {
            throw ApiErrorException(response.message, response.code, response)
        }
        // A successful response without a salesperson stores nothing, and the caller still
        // receives success.
        salesperson?.let { salespersonDao.insertAndReplace(it.toSalespersonEntity()) }
    }
}
