/*
 * Declares salesperson sync and the four server writes, each returning a Flow of Resource states;
 * SalespersonRepositoryImpl implements them.
 */
package com.seldavik.quotationpro.data.repository.salesperson

import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.salesperson.ActivateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson
import com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

interface SalespersonRepository {

    /**
     * Syncs the salespersons changed since the last sync; [forceFresh] fetches the whole list
     * again.
     */
    fun syncSalesperson(forceFresh: Boolean = false): Flow<Resource<List<SalespersonEntity>>>

    /**
     * Map values may be null; the implementation drops those entries and sends the rest as form
     * fields.
     */
    fun createSalesperson(options: HashMap<String, String?>): Flow<Resource<BaseResponse<AddUpdateSalesperson>>>

    fun updateSalesperson(options: HashMap<String, String?>): Flow<Resource<BaseResponse<AddUpdateSalesperson>>>

    /**
     * Activation and deactivation need only the id; the implementation stores the record that
     * comes back.
     */
    fun activateSalesperson(salespersonId: Long): Flow<Resource<BaseResponse<ActivateSalesperson>>>

    fun deactivateSalesperson(salespersonId: Long): Flow<Resource<BaseResponse<DeactivateSalesperson>>>
}
