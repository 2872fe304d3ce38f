package com.seldavik.quotationpro.data.repository.terms

import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.terms.AddUpdateTerms
import com.seldavik.quotationpro.data.model.remote.terms.RemoveTerm
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface defining operations for managing terms and conditions.
 * Handles fetching, adding, updating, and deleting terms from remote sources.
 */
interface TermsRepository {
    /// Fetches a list of terms from the local cache.
    fun fetchTermsListCache(): Flow<Resource<List<TermsEntity>>>

    /**
     * Fetches a list of terms from the remote source.
     * @param isSyncRunning Indicates if a sync operation is running (default: false).
     * @param shouldFetchFromRemote Whether to fetch data from the remote source.
     * @return Flow emitting the resource state with a list of terms or an error.
     */
    fun fetchTermsListRemote(isSyncRunning: Boolean = false, shouldFetchFromRemote: Boolean): Flow<Resource<List<TermsEntity>>>

    /**
     * Adds a new term to the remote source with the specified text and type.
     * @param text The text of the term to add.
     * @param type The type of the term.
     * @return Flow emitting the resource state with the added term details or an error.
     */
    fun addTermRemote(text: String, type: String) : Flow<Resource<BaseResponse<AddUpdateTerms>>>

    /**
     * Updates an existing term on the remote source by its ID, with new text and type.
     * @param termId The unique ID of the term to update.
     * @param text The updated text of the term.
     * @param type The updated type of the term.
     * @return Flow emitting the resource state with the updated term details or an error.
     */
    fun updateTermRemote(termId: Int, text: String, type: String) : Flow<Resource<BaseResponse<AddUpdateTerms>>>

    /**
     * Removes a term from the remote source by its ID.
     * @param termId The unique ID of the term to remove.
     * @return Flow emitting the resource state with the removed term details or an error.
     */
    fun removeTermRemote(termId: Int) : Flow<Resource<BaseResponse<RemoveTerm>>>
}
