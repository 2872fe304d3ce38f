package com.seldavik.quotationpro.ui.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.session.SessionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the session of the signed-in user. On creation it restores the user that signed in last,
 * if any; [sessionState] carries the token while signed in and a success without data once the
 * session has ended.
 */
@Singleton
class SessionManager @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val cacheManager: CacheManager
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _sessionState = MutableLiveData<Resource<AuthToken>>()
    val sessionState: LiveData<Resource<AuthToken>> get() = _sessionState

    private val _didCheckForPreviousAuthUser = MutableLiveData<Boolean>()

    /**
     * Becomes true when no previous user was stored; otherwise the outcome of the check arrives on
     * [sessionState].
     */
    val didCheckForPreviousAuthUser: LiveData<Boolean> get() = _didCheckForPreviousAuthUser

    init {
        checkPreviousAuthUser()
    }

    private fun checkPreviousAuthUser() = scope.launch {
        val userId = cacheManager.readValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", 0L)
        if (userId == 0L) {
            _didCheckForPreviousAuthUser.value = true
            return@launch
        }
        sessionRepository.checkPreviousAuthUserById(userId).collect {
            // A session set meanwhile by a sign-in is kept.
            if (_sessionState.value?.data == null) _sessionState.value = it
        }
    }

    fun getLoggedUser(): AuthToken? = _sessionState.value?.data

    fun login(authToken: AuthToken) {
        _sessionState.value = Resource.success(authToken)
    }

    fun updateActiveSessionToken(authToken: AuthToken) = login(authToken)

    fun updateGoogleSessionToken(authToken: AuthToken) = login(authToken)

    fun updateRazorpaySessionToken(authToken: AuthToken) = login(authToken)

    /**
     * Signs out on the server and clears the local data; the session keeps its token while the
     * request runs and if it fails.
     */
    fun logout() {
        scope.launch {
            sessionRepository.logout().collect {
                val current = _sessionState.value?.data
                _sessionState.value = when (it.status) {
                    Status.SUCCESS -> Resource.success(null)
                    Status.ERROR -> Resource.error(it.message.orEmpty(), it.error?.statusCode, current)
                    else -> Resource.loading(current)
                }
            }
        }
    }

    /**
     * Ends the session without calling the server, after the account has been removed there.
     */
    fun emptyDatabase() {
        scope.launch {
            withContext(Dispatchers.IO) { sessionRepository.clearAuthCache() }
            _sessionState.value = Resource.success(null)
        }
    }

    /**
     * Clears what a previous user left before a new sign-in is stored.
     */
    suspend fun clearCacheBeforeAuth() {
        sessionRepository.clearCache()
    }
}
