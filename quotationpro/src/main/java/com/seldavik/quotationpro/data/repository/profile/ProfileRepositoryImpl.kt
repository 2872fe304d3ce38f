/*
 * Loads the signed-in user's profile from local DAOs and the profile API, and writes every
 * successful server response back into local storage. Each public method returns a cold Flow that
 * emits loading and then success, runs on Dispatchers.IO, and passes any throwable to
 * handleException to build an error Resource. A user id saved under a preference key ties the
 * parts together: storeAuthUserCache writes it, and getAuthUserCache reads it back to find the
 * user row. storeAuthUserCache also hands the token to the session manager and refreshes the
 * business, settings, stats and subscription tables.
 */
package com.seldavik.quotationpro.data.repository.profile

import android.content.Context
import android.webkit.MimeTypeMap

import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.profile.ProfileService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import com.seldavik.quotationpro.utils.extension.or
import com.seldavik.quotationpro.utils.extension.toPlainTextBody

import java.io.File

import javax.inject.Inject

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.resolution

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProfileRepositoryImpl @Inject constructor(
  private val profileService: ProfileService,
  private val authUserDao: AuthUserDao,
  private val authTokenDao: AuthTokenDao,
  private val cacheManager: CacheManager,
  private val sessionManager: SessionManager,
  private val appContext: Context,
  private val businessDao: BusinessDao,
  private val businessSettingsDao: BusinessSettingsDao,
  private val businessStatsDao: BusinessStatsDao,
  private val activeSubscriptionDao: ActiveSubscriptionDao,
  private val savedStateProvider: SavedStateProvider,
  private val notificationTopicManager: NotificationTopicManager
) : ProfileRepository {
  /**
   * Reads the stored user id with a default of 0L. A null or 0 id and a missing user row all throw
   * the same message, so callers see one error for every way the cache can be empty.
   */
  private suspend fun getAuthUserCache(): AuthUserEntity {
    val userId = cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L)
    if (userId == null || userId == 0L) {
      throw Exception("Authentication token is invalid. Log out and log back in.")
    }
    return authUserDao.searchByUserId(userId) ?: throw Exception(
      "Authentication token is invalid. Log out and log back in."
    )
  }

  /**
   * Emits loading, then the cached user after registering it as the app-wide instance. If nothing
   * is cached, catch emits an error resource with null data.
   */
  override fun fetchAuthUserCache(): Flow<Resource<AuthUserEntity?>> = flow {
    emit(Resource.loading())
    val cachedUser = getAuthUserCache()
    App.setAuthUserInstance(cachedUser)
    emit(Resource.success(cachedUser))
  }.catch { throwable ->
    emit(handleException(throwable, null))
  }.flowOn(Dispatchers.IO)

  /**
   * When isSyncRunning is true, the bare loading emission is skipped, so the first value is
   * loading(cachedUser). The order is an optional loading(), then loading with the cached user and
   * business, then success with the user re-read after storing.
   */
  override fun fetchAuthUserRemote(isSyncRunning: Boolean): Flow<Resource<AuthUserEntity?>> = flow {
    if (!isSyncRunning) {
      emit(Resource.loading())
    }
    val cachedUser = getAuthUserCache()
    App.setAuthUserInstance(cachedUser)
    // The business is looked up by the session's businessId. With no session data, business is set
    // to null.
    cachedUser.business =
      sessionManager.sessionState.value?.data?.businessId?.let { businessDao.getBusinessData(it) }
    emit(Resource.loading(cachedUser))
    val apiResponse = profileService.userProfile()
    // A response fails unless success is true (null counts as false) and a user is present. The
    // throw goes to catch below.
    if (!(apiResponse.success.nullAsFalse() && apiResponse.data?.user != null)) {
      throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
    }
    val cachedUserResponse =
      storeAuthUserCache(apiResponse = apiResponse, token = sessionManager.sessionState.value?.data?.token)
    //subscription topics
    if (isSyncRunning) notificationTopicManager.fcmTopicSubscription()
    emit(Resource.success(cachedUserResponse))
  }.catch { throwable ->
    val user = try {
      getAuthUserCache()
    } catch (e: Exception) {
      null
    }
    if (user != null) {
      App.setAuthUserInstance(user)
      user.business =
        sessionManager.sessionState.value?.data?.businessId?.let { businessDao.getBusinessData(it) }
    }
    emit(handleException(throwable, user))
  }.flowOn(Dispatchers.IO)

  /**
   * Writes the response in this order: user row, token, email and id preferences, business tables,
   * subscriptions, then a saved-state reset. It then re-reads the user by the id it just stored.
   * It returns null instead of throwing when that re-read fails.
   */
  private suspend fun storeAuthUserCache(
    apiResponse: BaseResponse<AuthResponse?>,
    token: String?
  ): AuthUserEntity? {
    apiResponse.data?.user?.let { authUser ->
      authUserDao.update(authUser)
    }
    apiResponse.toAuthToken(token)?.let { authToken ->
      withContext(Dispatchers.Main) {
        sessionManager.login(authToken)
      }
      authTokenDao.update(authToken.toEntity())
    }
    //previous auth-user
    cacheManager.storeValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", apiResponse.data?.user?.email)
    //user id
    cacheManager.storeValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", apiResponse.data?.user?.id)
    //store user business related data into business dao
    val apiResponseData = apiResponse.data?.user
    apiResponseData?.business?.let { business ->
      businessDao.update(business)
    }

    //business setting store
    apiResponseData?.businessSettings?.let { businessSetting ->
      businessSettingsDao.updateBusinessSettings(businessSetting)
    }
    //business stats store
    apiResponseData?.businessStats?.let { businessStats ->
      businessStatsDao.insertAndReplace(businessStats)
    }
    //subscription store
    activeSubscriptionDao.nukeTable()
    apiResponseData?.subscriptions?.let { activeSubscription ->
      activeSubscriptionDao.insertAll(activeSubscription)
    }

    //reset saved state provider
    savedStateProvider.updateInstanceState()
    val cachedUser = try {
      getAuthUserCache()
    } catch (e: Exception) {
      null
    }
    if (cachedUser != null) {
      App.setAuthUserInstance(cachedUser)
      // The business is taken from App.businessSettings, not from businessDao as in
      // fetchAuthUserRemote.
      cachedUser.business = App.businessSettings.business
    }
    return cachedUser
  }

  override fun updateUser(options: HashMap<String, RequestBody?>): Flow<Resource<BaseResponse<AuthResponse?>?>> =
    flow {
      emit(Resource.loading())
      // The current session token is sent, or an empty string when there is no session.
      val apiResponse =
        profileService.updateUser(token = sessionManager.sessionState.value?.data?.token.orEmpty(),
          options = options)
      if (!(apiResponse.success.nullAsFalse() && apiResponse.data?.user != null)) {
        throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
      }
      storeAuthUserCache(apiResponse, sessionManager.sessionState.value?.data?.token)
      emit(Resource.success(apiResponse))
    }.catch { throwable ->
      emit(handleException(throwable, null))
    }.flowOn(Dispatchers.IO)

  override fun updateUserImage(
    userId: Long,
    userImage: MiMedia?
  ): Flow<Resource<BaseResponse<AuthResponse?>?>> = flow {
    emit(Resource.loading())
    // The picked file is compressed to the configured width and height before upload. The
    // alternative name handed to or is the current millis plus the extension taken from the path;
    // for example, a path ending in .png gives the millis followed by .png.
    val image = if (userImage != null) {
      val compressedImage = Compressor.compress(appContext, File(userImage.path)) {
        resolution(Constants.IMAGE_COMPRESSION_WIDTH, Constants.IMAGE_COMPRESSION_HEIGHT)
      }
      MultipartBody.Part.createFormData("profileImage",
        compressedImage.name.or(
          "${System.currentTimeMillis()}.${MimeTypeMap.getFileExtensionFromUrl(userImage.path)}"
        ), compressedImage.asRequestBody("image/*".toMediaTypeOrNull()))
    } else {
      // A null image sends the request with no file part.
      null
    }
    // The id is sent as a plain-text multipart body next to the image part.
    val apiResponse =
      profileService.updateUserImage(userId = userId.toString().toPlainTextBody(), userImage = image)

    if (!(apiResponse.success.nullAsFalse() && apiResponse.data?.user != null)) {
      throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
    }
    storeAuthUserCache(apiResponse, sessionManager.sessionState.value?.data?.token)
    emit(Resource.success(apiResponse))
  }.catch { throwable ->
    emit(handleException(throwable, null))
  }.flowOn(Dispatchers.IO)

  override fun removeUserImage(): Flow<Resource<BaseResponse<AuthResponse?>?>> = flow {
    emit(Resource.loading())
    val apiResponse = profileService.removeUserImage()
    if (!(apiResponse.success.nullAsFalse() && apiResponse.data?.user != null)) {
      throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
    }
    storeAuthUserCache(apiResponse, sessionManager.sessionState.value?.data?.token)
    emit(Resource.success(apiResponse))
  }.catch { throwable ->
    emit(handleException(throwable, null))
  }.flowOn(Dispatchers.IO)

  /**
   * The caller's authToken is used only for the request. On success the token built from the
   * response is stored, and this local value shadows the parameter.
   */
  override fun changePassword(
    authToken: String, newPassword: String
  ): Flow<Resource<BaseResponse<AuthResponse?>?>> = flow {
    emit(Resource.loading())
    val apiResponse =
      profileService.changePassword(authToken = authToken, newPassword = newPassword)
    if (!(apiResponse.success.nullAsFalse() && apiResponse.data?.user != null)) {
      throw ApiErrorException(apiResponse.message, apiResponse.code, apiResponse)
    }
    val authToken = apiResponse.toAuthToken()
    storeAuthUserCache(apiResponse, authToken.token)
    emit(Resource.success(apiResponse))
  }.catch { throwable ->
    emit(handleException(throwable, null))
  }.flowOn(Dispatchers.IO)

  /**
   * Only the success flag is checked here, not the user. A failure throws a plain Exception with
   * the server message, and success emits whatever user the response carries, possibly null. No
   * local tables or preferences are touched.
   */
  override fun removeUserAccount(): Flow<Resource<AuthUserEntity?>> = flow {
    emit(Resource.loading())
    val apiResponse = profileService.removeUserAccount()
    if (!apiResponse.success.nullAsFalse()) {
      throw Exception(apiResponse.message)
    }
    emit(Resource.success(apiResponse.data?.user))
  }.catch { throwable ->
    emit(handleException(throwable, null))
  }.flowOn(Dispatchers.IO)
}
