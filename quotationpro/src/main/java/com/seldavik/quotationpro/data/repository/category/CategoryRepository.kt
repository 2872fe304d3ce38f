/*
 * Declares the remote operations for categories, each returning a Flow of Resource that callers
 * collect. Listing yields CategoryEntity values, while the add, update, remove and image calls
 * yield BaseResponse wrappers. Form fields travel as a map from name to RequestBody, and the calls
 * that take an image get it as a nullable MiMedia.
 */
package com.seldavik.quotationpro.data.repository.category

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.category.AddUpdateCategory
import com.seldavik.quotationpro.data.model.remote.category.RemoveCategory
import com.seldavik.quotationpro.data.remote.Resource
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import java.util.HashMap

interface CategoryRepository {

    /**
     * isSyncRunning defaults to false, so ordinary callers can leave it out.
     */
    fun getCategoryListRemote(isSyncRunning: Boolean = false): Flow<Resource<List<CategoryEntity>>>

    fun removeCategoryRemote(categoryId: Long): Flow<Resource<BaseResponse<RemoveCategory>>>

    fun addCategoryRemote(
        options: HashMap<String, RequestBody>,
        categoryImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>>

    fun updateCategoryRemote(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AddUpdateCategory>>>

    fun removeCategoryImageRemote(options: HashMap<String, RequestBody>): Flow<Resource<BaseResponse<AddUpdateCategory>>>

    /**
     * Takes the same field map as addCategoryRemote, with the image passed separately and allowed
     * to be null.
     */
    fun updateCategoryImageRemote(
        options: HashMap<String, RequestBody>,
        categoryImage: MiMedia?
    ): Flow<Resource<BaseResponse<AddUpdateCategory>>>
}
