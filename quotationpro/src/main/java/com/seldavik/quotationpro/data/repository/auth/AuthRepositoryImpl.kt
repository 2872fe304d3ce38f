/*
 * Implements the authentication repository on top of the remote auth and app services and the
 * local Room DAOs. Each public operation returns a cold Flow that emits loading, calls the server,
 * checks the success flag (and for sign-in paths the token and user), then emits success or one
 * error built by handleException. The paths that sign a user in share one order: resetCache, then
 * registerDevice, then storeAuthUserCache, which writes the user, token, business data and
 * subscriptions and finally logs the session in on the main thread. migrateFreeAppData also reads
 * the legacy free-app database and preferences to build its upload request.
 */
package com.seldavik.quotationpro.data.repository.auth

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.appfree.db.AppFreeDatabase
import com.seldavik.quotationpro.appfree.db.Company
import com.seldavik.quotationpro.appfree.db.DatabaseUtils
import com.seldavik.quotationpro.appfree.utils.MiscUtils
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao
import com.seldavik.quotationpro.data.local.dao.subscription.ActiveSubscriptionDao
import com.seldavik.quotationpro.data.model.local.auth.toAuthToken
import com.seldavik.quotationpro.data.model.local.auth.toEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.MigrateFreeAppDataRequest
import com.seldavik.quotationpro.data.model.remote.auth.AuthResponse
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.model.remote.auth.User
import com.seldavik.quotationpro.data.remote.ApiErrorException
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.auth.AuthService
import com.seldavik.quotationpro.data.repository.NotificationTopicManager
import com.seldavik.quotationpro.ui.auth.login.AuthType
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.DeviceUtils
import com.seldavik.quotationpro.utils.FirebaseMessagingUtils
import com.seldavik.quotationpro.utils.extension.getDefaultLocale
import com.seldavik.quotationpro.utils.extension.nullAsFalse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * All collaborators are injected; the flows run their upstream on Dispatchers.IO, and
 * storeAuthUserCache is the only place that writes the signed-in state.
 */
class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthService,
    private val appService: AppService,
    private val authUserDao: AuthUserDao,
    private val authTokenDao: AuthTokenDao,
    private val cacheManager: CacheManager,
    private val application: Context,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao,
    private val businessStatsDao: BusinessStatsDao,
    private val activeSubscriptionDao: ActiveSubscriptionDao,
    private val sessionManager: SessionManager,
    private val sharedPreferences: SharedPreferences,
    private val sharedPreferencesEditor: SharedPreferences.Editor,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val notificationTopicManager: NotificationTopicManager
) : AuthRepository {

    private val TAG = "AuthRepositoryImpl"

    // No-op
    private suspend fun registerDevice(authToken: String) {
    }


    /**
     * Sends the device info map with the response token, then subscribes to FCM topics. Every
     * exception is swallowed here, so a failed registration never fails the sign-in. Because the
     * ApiErrorException is thrown before the topic calls, a server-reported failure also skips all
     * the subscriptions below.
     */
    private suspend fun registerDevice(authResponse: BaseResponse<AuthResponse>) {
        try {
            val user = authResponse.data?.user
            // The user id may be null when the response has no user; the device map is still built
            // and sent.
            val deviceInfo = DeviceUtils.getDeviceInfoMap(application, user?.id)
            val token = authResponse.data?.token.orEmpty()
            val retrofitResponse = appService.registerDevice(token, deviceInfo)
            if (!retrofitResponse.success.nullAsFalse()) {
                throw ApiErrorException(retrofitResponse.message, retrofitResponse.code, retrofitResponse)
            }

            user?.let {
                // The per-user topic is subscribed only when the user carries a non-empty
                // fcmTopic.
                if (!user.fcmTopic.isNullOrEmpty()) {
                    notificationTopicManager.subscribeToFCMTopicWithApi(user, user.fcmTopic, false, authResponse.data?.token ?: "")
                }
            }

            // These two subscriptions run only after the per-user step, so an exception there
            // skips them.
            FirebaseMessagingUtils.subscribeToFCMTopic("all-users")
            FirebaseMessagingUtils.subscribeToDevUserTopicIfApplicable(user?.id)
        } catch (e: Exception) {
            // Device registration failures are ignored
        }
    }


    /**
     * Emits loading, then either the stored AuthToken or one error. Nothing is persisted unless
     * the server reports success and returns both a non-empty token and a user.
     */
    override fun attemptLogin(email: String, password: String): Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.login(email, password)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw ApiErrorException(retrofitResponse.message, retrofitResponse.code, retrofitResponse)
        }

        // Both null and empty tokens are rejected on this path.
        if (retrofitResponse.data?.token.isNullOrEmpty() || retrofitResponse.data?.user == null) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        // The session cache is cleared before storeAuthUserCache writes the new user and token, so
        // the clearing cannot remove what this login stores.
        resetCache()
        // Exceptions here never propagate, so login continues even when device registration fails.
        registerDevice(retrofitResponse)
        // Can throw when the token row cannot be saved; catch then turns that into the emitted
        // error.
        val authToken = storeAuthUserCache(retrofitResponse)
        emit(Resource.success(authToken))
    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * The options map goes to the server unchanged. The success and persistence steps match
     * attemptLogin.
     */
    override fun attemptSocialLogin(options: Map<String, String>): Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.socialLogin(options)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw ApiErrorException(retrofitResponse.message, retrofitResponse.code, retrofitResponse)
        }

        // Only a null token is rejected here; an empty string passes on to storage, unlike the
        // check in attemptLogin.
        if (retrofitResponse.data?.token == null || retrofitResponse.data?.user == null) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        resetCache()
        registerDevice(retrofitResponse)
        val authToken = storeAuthUserCache(retrofitResponse)

        emit(Resource.success(authToken))
    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow as attemptSocialLogin but against the register endpoint, with the same null-only
     * token check.
     */
    override fun attemptRegister(options: Map<String, String>): Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.register(options)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw ApiErrorException(retrofitResponse.message, retrofitResponse.code, retrofitResponse)
        }

        if (retrofitResponse.data?.token == null || retrofitResponse.data?.user == null) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        resetCache()
        registerDevice(retrofitResponse)
        val authToken = storeAuthUserCache(retrofitResponse)
        emit(Resource.success(authToken))
    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * Only the success flag is checked. The raw response is emitted, and no cache or session state
     * changes.
     */
    override fun attemptForgotPassword(email: String): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.forgotPassword(email)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw ApiErrorException(retrofitResponse.message, retrofitResponse.code, retrofitResponse)
        }

        emit(Resource.success(retrofitResponse))

    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * Verifies the OTP. Unlike login, it never resets the cache or registers the device.
     */
    override fun attemptVerifyOTP(email: String, otpCode: String, shouldCacheData: Boolean): Flow<Resource<AuthToken>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.verifyOTP(email, otpCode)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw ApiErrorException(retrofitResponse.message, retrofitResponse.code, retrofitResponse)
        }

        if (retrofitResponse.data?.token == null || retrofitResponse.data?.user == null) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        // The token is derived from the response whether or not it is cached. With shouldCacheData
        // false, nothing is written and the session is not logged in, but the caller still gets
        // the token.
        val authToken = retrofitResponse.toAuthToken()
        if (shouldCacheData) {
            storeAuthUserCache(retrofitResponse)
        }
        emit(Resource.success(authToken))

    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * The failure is thrown as a plain Exception carrying only the message, so the server code and
     * response object are not passed to handleException.
     */
    override fun attemptRegenerateOtp(email: String): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.regenerateOtp(email)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw Exception(retrofitResponse.message)
        }

        emit(Resource.success(retrofitResponse))

    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the new password with the caller's token. The response must hold a non-empty token and
     * a user, but neither is stored here; the caller receives the whole response.
     */
    override fun changePassword(authToken: String, newPassword: String): Flow<Resource<BaseResponse<AuthResponse>>> = flow {
        emit(Resource.loading())
        val retrofitResponse = authService.changePassword(authToken, newPassword)

        if (!retrofitResponse.success.nullAsFalse()) {
            throw Exception(retrofitResponse.message)
        }

        if (retrofitResponse.data?.token.isNullOrEmpty() || retrofitResponse.data?.user == null) {
            throw Exception("Authentication token is invalid. Log out and log back in.")
        }

        emit(Resource.success(retrofitResponse))

    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the Google sign-in result from the activity result intent. A null result or an
     * unsuccessful one becomes an error.
     */
    override fun signInWithGmail(intentData: Intent): Flow<Resource<User>> = flow {
        emit(Resource.loading())
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(intentData)
        if (result?.isSuccess == true) {
            val resource = fetchGoogleAuthAccessToken(result.signInAccount!!)
            // The helper never throws; it returns an error Resource with null data, so that is
            // rethrown here and catch emits it again through handleException.
            if (resource.data == null) {
                throw Exception(resource.message)
            }
            emit(resource)
        } else {
            throw Exception("Something went wrong")
        }
    }.catch { error ->
        emit(handleException(error))
    }.flowOn(Dispatchers.IO)

    /**
     * Builds a User from the Google account with a fresh OAuth access token. Failures are returned
     * as a Resource rather than thrown. GoogleAuthUtil.getToken blocks, so this must run off the
     * main thread; here it runs inside the IO flow of signInWithGmail.
     */
    private fun fetchGoogleAuthAccessToken(googleAccount: GoogleSignInAccount): Resource<User> = try {
        if (googleAccount.account == null) {
            throw Exception("Something went wrong")
        }
        val accessToken =
            GoogleAuthUtil.getToken(application, googleAccount.account!!, "oauth2:profile email")
        // The third field is the email text before "@", or empty when there is no email. With no
        // email, the fifth field is made from the id, "@", AuthType.GOOGLE.authValue and ".com".
        val googleUser = User(
            googleAccount.id.orEmpty(),
            googleAccount.displayName.orEmpty(),
            googleAccount.email?.substringBefore("@").orEmpty(),
            "",
            googleAccount.email ?: (googleAccount.id.orEmpty() + "@" + AuthType.GOOGLE.authValue + ".com"),
            googleAccount.photoUrl?.toString().orEmpty(),
            accessToken
        )
        // The access token is stored in the last User field for the caller to pass on.
        Resource.success(googleUser)
    } catch (e: Exception) {
        handleException(e)
    }

    /**
     * Flow version that only fetches the access token. A null account, or a null or empty token,
     * becomes an error emission.
     */
    override fun fetchGoogleAuthAccessToken(account: Account?): Flow<Resource<String>> = flow {
        emit(Resource.loading())
        if (account == null) {
            throw Exception("Something went wrong")
        }
        val accessToken = GoogleAuthUtil.getToken(application, account, "oauth2:profile email")
        if (accessToken.isNullOrEmpty()) {
            throw Exception("Something went wrong")
        }
        emit(Resource.success(accessToken))
    }.catch {
        emit(handleException(it))
    }.flowOn(Dispatchers.IO)

    // Migrate data from the AppFree database to the server
    override fun migrateFreeAppData(token: String?): Flow<Resource<AuthToken>> = flow {
        // Builds one request from the legacy free-app data (device info, company from preferences,
        // customers, products, terms) and uploads it with the given token. A null token is sent as
        // an empty string. On success the response is treated like a sign-in.
        emit(Resource.loading())
        val migrateFreeAppDataRequest = MigrateFreeAppDataRequest()
        migrateFreeAppDataRequest.userDevice =
            com.seldavik.quotationpro.appfree.utils.DeviceUtils.getDeviceInformation(application)
        // The company is parsed from JSON kept in shared preferences; the safe call below
        // tolerates a null result.
        migrateFreeAppDataRequest.company = Gson().fromJson(
            sharedPreferences.getString("PREF_KEY_COMPANY_INFO", ""),
            Company::class.java
        )
        // Store the default region code
        migrateFreeAppDataRequest.company?.regionCode = getDefaultLocale().country

        // Opens the legacy database directly by file name and version; DatabaseUtils reads from
        // this instance.
        val appFreeDB =
            AppFreeDatabase(application, "quotationmaker.db", 10)
        val appFreeDBUtils = DatabaseUtils()

        // customer list
        val allCustomerList = appFreeDBUtils.readAllCustomers(appFreeDB)
        Log.i("migrateFreeAppData", "allCustomerList: ${allCustomerList.size}")
        // When the legacy table is empty, customerList is left unset on the request instead of
        // being set to an empty list.
        if (!MiscUtils.isNullOrEmpty(allCustomerList)) {
            // Copy old object to new object
            val customerList =
                ArrayList<MigrateFreeAppDataRequest.Customer>()
            // Copies each legacy customer field by field into the request's own Customer type.
            allCustomerList.forEach { customer ->
                val newCustomer = MigrateFreeAppDataRequest.Customer()
                newCustomer.customerId = customer.customerId
                newCustomer.customerName = customer.customerName
                newCustomer.customerCompanyName = customer.customerCompanyName
                newCustomer.customerMobile = customer.customerMobile
                newCustomer.customerEmail = customer.customerEmail
                newCustomer.customerAddress = customer.customerAddress
                newCustomer.customerCity = customer.customerCity
                newCustomer.customerCountry = customer.customerCountry
                newCustomer.customerZipCode = customer.customerZipCode
                newCustomer.customerTimeStamp = customer.customerTimeStamp
                customerList.add(newCustomer)
            }
            migrateFreeAppDataRequest.customerList = customerList
        }

        // product list
        val allProductList = appFreeDBUtils.readAllProducts(appFreeDB)
        Log.i("migrateFreeAppData", "allProductList: ${allProductList.size}")
        if (!MiscUtils.isNullOrEmpty(allProductList)) {
            // Copy old object to new object
            val productList = ArrayList<MigrateFreeAppDataRequest.Product>()
            // Copies each legacy product field by field, including the GST, discount and total
            // values.
            allProductList.forEach { product ->
                val newProduct = MigrateFreeAppDataRequest.Product()
                newProduct.productId = product.productId
                newProduct.productName = product.productName
                newProduct.productQuantity = product.productQuantity
                newProduct.productQuantityType = product.productQuantityType
                newProduct.productPrice = product.productPrice
                newProduct.productDiscount = product.productDiscount
                newProduct.productDiscountInPercentage = product.productDiscountInPercentage
                newProduct.productGST = product.productGST
                newProduct.productGSTINR = product.productGSTINR
                newProduct.productTimestamp = product.productTimestamp
                newProduct.totalPrice = product.totalPrice
                productList.add(newProduct)
            }
            migrateFreeAppDataRequest.productList = productList
        }

        // terms and condition list
        val allTermsAndConditionList = appFreeDBUtils.readAllTerms(appFreeDB)
        Log.i("migrateFreeAppData", "allTermsList: ${allTermsAndConditionList.size}")
        if (!MiscUtils.isNullOrEmpty(allTermsAndConditionList)) {
            // Terms are passed through as read, with no conversion.
            migrateFreeAppDataRequest.termList = allTermsAndConditionList
        }

        // Store in System-Preference that data is migrated
        // only after successful result
        val retrofitResponse = authService.migrateFreeAppData(token ?: "", migrateFreeAppDataRequest)

        // Requires success and a user, but unlike the other sign-in paths it does not check the
        // token. The failure is a plain Exception carrying only the message.
        if (!retrofitResponse.success.nullAsFalse() || retrofitResponse.data?.user == null) {
            throw Exception(retrofitResponse.message)
        }
        resetCache()
        registerDevice(retrofitResponse)
        val authUser = storeAuthUserCache(retrofitResponse)
        // The migrated flag is written only after the upload and local storage succeed, so a
        // failure earlier leaves it unset. apply() writes asynchronously.
        sharedPreferencesEditor.putBoolean("PREF_KEY_APP_MIGRATED", true).apply()
        // Marks onboarding as done, since a migrated user already has data.
        cacheManager.storeValue("com.seldavik.quotationpro.ON_BOARDING_COMPLETED", true)

        emit(Resource.success(authUser))
    }.catch {
        emit(handleException(it))
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)

    /**
     * Delegates to the session manager. The sign-in paths call it before any new data is stored.
     */
    private suspend fun resetCache() {
        sessionManager.clearCacheBeforeAuth()
    }

    /**
     * Persists a successful auth response and logs the session in, returning the token built from
     * the response. The Crashlytics and Analytics user ids come from id.toString(), which gives
     * the text "null" if the user is missing. Callers check for a user first.
     */
    private suspend fun storeAuthUserCache(authResponse: BaseResponse<AuthResponse>): AuthToken {
        val crashlytics = Firebase.crashlytics
        crashlytics.setUserId(authResponse.data?.user?.id.toString())
        firebaseAnalytics.setUserId(authResponse.data?.user?.id.toString())

        // Save complete `user` profile data to database
        authResponse.data?.user?.let { authUserDao.insertAndReplace(it) }
        // Store Auth-Token in database
        val authToken = authResponse.toAuthToken()
        val token = authToken.toEntity()
        // The DAO returns a row id. A negative value aborts the whole step before the
        // previous-user keys, the in-memory user, the business data and the session login are
        // updated.
        val tokenResponse = authTokenDao.insertAndReplace(token)
        if (tokenResponse < 0) {
            throw Exception("Error saving authentication token.\nTry restarting the app.")
        }

        // Save previous logged-in user
        cacheManager.storeValue("com.seldavik.quotationpro.PREVIOUS_AUTH_USER", authResponse.data?.user?.email)
        cacheManager.storeValue("com.seldavik.quotationpro.PREF_PREVIOUS_AUTH_USER_ID", authResponse.data?.user?.id)

        // Save AuthUser object in `App` for In-Memory access
        val user = authResponse.data?.user
        // Sets the in-memory copy read elsewhere through App.
        App.setAuthUserInstance(user)

        // Store user's business and other details
        user?.business?.let { businessDao.insertAndReplace(it) }
        // Business settings are inserted as a collection, while business and stats are single
        // rows.
        user?.businessSettings?.let { businessSettingsDao.insertAll(it) }
        user?.businessStats?.let { businessStatsDao.insertAndReplace(it) }
        // Clears the subscriptions table before inserting, so rows from an earlier account never
        // remain. A user with no subscriptions leaves it empty.
        activeSubscriptionDao.nukeTable()
        user?.subscriptions?.let { activeSubscriptionDao.insertAll(it) }

        // Update the session
        withContext(Dispatchers.Main) {
            sessionManager.login(authToken)
        }

        return authToken
    }
}
