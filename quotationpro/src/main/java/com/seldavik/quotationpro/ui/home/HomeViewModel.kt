/*
 * Backs the home screen: it picks the start route from a cached flag and turns repository flows
 * into LiveData that the UI observes. Each public call launches a coroutine that collects one
 * repository flow and pushes every emitted Resource into a private mutable holder, which is
 * exposed read-only. syncData runs remote fetches one after another and posts a Sync stage before
 * each group, so an observer can show which data is loading. Work launched in viewModelScope stops
 * when the ViewModel is cleared, but GlobalScope work keeps running after that.
 */
package com.seldavik.quotationpro.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.data.repository.SyncDataHelper
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class HomeViewModel @Inject constructor(
    private val cacheManager: CacheManager,
    private val appRepository: AppRepository,
    private val customerRepository: CustomerRepository,
    private val productRepository: ProductRepository,
    private val termsRepository: TermsRepository,
    private val settingsRepository: SettingsRepository,
    private val profileRepository: ProfileRepository,
    private val quotationRepository: QuotationRepository,
    private val invoiceRepository: InvoiceRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val salespersonRepository: SalespersonRepository,
    private val savedStateProvider: SavedStateProvider,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionManager: SessionManager,
    private val syncDataHelper: SyncDataHelper
) : ViewModel() {

    /**
     * Starts at HOME_SCREEN, so observers see a route before readScreenState has read the cached
     * flag.
     */
    private val _startDestination = MutableLiveData<String>(Screen.HOME_SCREEN.route)
    val startDestination: LiveData<String> = _startDestination

    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    private val _registerDeviceResult = MutableLiveData<Resource<BaseResponse<DeviceRegistration>>>()
    val registerDeviceResult: LiveData<Resource<BaseResponse<DeviceRegistration>>> = _registerDeviceResult

    private val _syncDataResult = MutableLiveData<Resource<Sync>>()
    val syncDataResult: LiveData<Resource<Sync>> = _syncDataResult

    private val _authUserCacheResult = MutableLiveData<Resource<AuthUserEntity>>()
    val authUserCacheResult: LiveData<Resource<AuthUserEntity>> = _authUserCacheResult

    private val _authUserResult = MutableLiveData<Resource<AuthUserEntity?>>()
    val authUserResult: LiveData<Resource<AuthUserEntity?>> = _authUserResult

    private val _stateListCacheResult = MutableLiveData<Resource<List<StateEntity>>>()
    val stateListCacheResult: LiveData<Resource<List<StateEntity>>> = _stateListCacheResult

    private val _salespersonListResult = MutableLiveData<Resource<List<SalespersonEntity>>>()
    val salespersonListResult: LiveData<Resource<List<SalespersonEntity>>> = _salespersonListResult

    /**
     * This init block runs before the flow properties below are initialized. It is safe only
     * because readScreenState touches _startDestination, which is declared above.
     */
    init {
        readScreenState()
    }

    /**
     * Starts as loading(null). Because it is a StateFlow, a new observer of the LiveData gets the
     * current value at once, and an emission equal to the current value is not delivered again.
     */
    private val _syncDataFlowResult = MutableStateFlow<Resource<Sync?>>(Resource.loading(null))
    val syncDataFlowResult: LiveData<Resource<Sync?>> = _syncDataFlowResult.asLiveData()

    private val _authUserFlowResult = MutableStateFlow<Resource<AuthUserEntity>>(Resource.loading(null))
    val authUserFlowResult: LiveData<Resource<AuthUserEntity>> = _authUserFlowResult.asLiveData()

    /**
     * Reads the flag with a default of false, so a fresh install resolves to SHOW_CASE_SCREEN. The
     * "== true" check also sends a null result to SHOW_CASE_SCREEN.
     */
    private fun readScreenState() = viewModelScope.launch {
        val savedScreenState = cacheManager.readValue("com.seldavik.quotationpro.SHOW_INSTRUCTION_COMPLETED", false)
        if (savedScreenState == true) {
            _startDestination.value = Screen.HOME_SCREEN.route
        } else {
            _startDestination.value = Screen.SHOW_CASE_SCREEN.route
        }
    }

    /**
     * The flag is stored either way, but only true changes the route. Passing false leaves the
     * current destination as it is until the next readScreenState.
     */
    fun saveScreenState(completed: Boolean) {
        viewModelScope.launch {
            cacheManager.storeValue("com.seldavik.quotationpro.SHOW_INSTRUCTION_COMPLETED", completed)

            if (completed) {
                _startDestination.value = Screen.HOME_SCREEN.route
            }
        }
    }

    /**
     * Reads userId from the current session value. If the value, its data or its userId is null,
     * that setter is skipped. Any exception is logged and not rethrown.
     */
    fun setCrashlyticsAndAnalyticsUserIds() {
        try {
            sessionManager.sessionState.value?.data?.userId?.let { userId ->
                Firebase.crashlytics.setUserId(userId.toString())
            }
            sessionManager.sessionState.value?.data?.userId?.let { userId ->
                firebaseAnalytics.setUserId(userId.toString())
            }
        } catch (exception: Exception) {
            Log.e("setCrashlyticsAndAnalyticsUserIds", "Failed to set user IDs", exception)
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so setValue is valid here, and each loading,
     * success or error emission reaches observers in order.
     */
    fun appSyncDataRemote() {
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote().collect(object : FlowCollector<Resource<Map<String, String>>> {
                override suspend fun emit(value: Resource<Map<String, String>>) {
                    _appSettingsResult.value = value
                }
            })
        }
    }

    /**
     * Runs the same fetch as appSyncDataRemote but discards every emission. Its only effect is
     * whatever the repository itself stores, and it keeps running after the ViewModel is cleared.
     */
    fun appSyncData() {
        GlobalScope.launch {
            appRepository.fetchAppSettingsRemote().collect()
        }
    }

    /**
     * Each call starts a new collection, so repeated calls can interleave their emissions in
     * registerDeviceResult.
     */
    fun registerDevice() {
        viewModelScope.launch {
            appRepository.registerDevice().collect(object : FlowCollector<Resource<BaseResponse<DeviceRegistration>>> {
                override suspend fun emit(value: Resource<BaseResponse<DeviceRegistration>>) {
                    _registerDeviceResult.value = value
                }
            })
        }
    }

    /**
     * Progress goes to the StateFlow behind syncDataFlowResult, not to syncDataResult, which
     * syncData feeds.
     */
    fun startSync() {
        viewModelScope.launch {
            syncDataHelper.syncData().collect { result ->
                _syncDataFlowResult.value = result
            }
        }
    }

    /**
     * Writes to the same authUserResult LiveData that syncData posts into, so an observer sees
     * whichever source emitted last.
     */
    fun fetchAuthUser() {
        viewModelScope.launch {
            syncDataHelper.getAuthUser().collect { result ->
                _authUserResult.value = result
            }
        }
    }

    /**
     * Runs off the main thread, so every update uses postValue. If several posts happen before the
     * main thread runs, observers may see only the last one, which means quick stages can be
     * skipped.
     */
    fun syncData() {
        GlobalScope.launch {
            savedStateProvider.updateInstanceState(true)
            // Decides between the full sync, which starts at stage CUSTOMER, and the light path,
            // which starts at DEFAULT.
            val shouldSynchronizeData = AppUtils.shouldSynchronizeData(cacheManager)

            if (shouldSynchronizeData) {
                _syncDataResult.postValue(Resource.loading(Sync.CUSTOMER))
            } else {
                _syncDataResult.postValue(Resource.loading(Sync.DEFAULT))
            }
            // The auth user and the plan list are fetched on both paths, before the branch below.
            profileRepository.fetchAuthUserRemote().collect { resultShared ->
                _authUserResult.postValue(resultShared)
            }
            subscriptionRepository.fetchPlanWithPricingListRemote().collect()

            // Light path: only the profile and plans were refreshed, then success(null) ends the
            // sequence early.
            if (!shouldSynchronizeData) {
                _syncDataResult.postValue(Resource.success(null))
                return@launch
            }

            // Customers and salespeople are both fetched while the stage still reads CUSTOMER.
            // forceFresh=true here, unlike getSalespersonList.
            customerRepository.getCustomerListRemote(shouldFetchFromRemote = true).collect()
            salespersonRepository.syncSalesperson(forceFresh = true).collect()
            // Each stage is posted before its fetch starts. With the full path the stages run
            // CUSTOMER, PRODUCT, TERMS, QUOTATION, INVOICE and then success.
            _syncDataResult.postValue(Resource.loading(Sync.PRODUCT))
            productRepository.getProductListRemote(
                shouldFetchFromRemote = true
            ).collect()
            _syncDataResult.postValue(Resource.loading(Sync.TERMS))
            termsRepository.fetchTermsListRemote(shouldFetchFromRemote = true)
                .collect()
            _syncDataResult.postValue(Resource.loading(Sync.QUOTATION))
            // Passes queries over the whole quotation table, and shouldCountTotalPage=false skips
            // the page count for this bulk refresh.
            quotationRepository.getQuotationListFromRemote(
                query = SimpleSQLiteQuery("SELECT * FROM quotation"),
                rowCountQuery = SimpleSQLiteQuery("SELECT COUNT(*) FROM quotation"),
                shouldFetchFromRemote = true,
                shouldCountTotalPage = false
            ).collect()
            _syncDataResult.postValue(Resource.loading(Sync.INVOICE))
            invoiceRepository.getInvoiceListFromRemote(
                query = SimpleSQLiteQuery("SELECT * FROM invoice"),
                rowCountQuery = SimpleSQLiteQuery("SELECT COUNT(*) FROM invoice"),
                shouldFetchFromRemote = true,
                shouldCountTotalPage = false
            ).collect()
            // success(null) marks the end of the full sync. Collection is sequential, so every
            // fetch above has completed by this point.
            _syncDataResult.postValue(Resource.success(null))
        }
    }

    fun getStateList() {
        viewModelScope.launch {
            // The setValue method reference needs the main thread, which viewModelScope provides.
            appRepository.fetchStateListCache().collect(_stateListCacheResult::setValue)
        }
    }

    fun getSalespersonList() {
        viewModelScope.launch {
            // forceFresh=false lets the repository decide whether to go to the network. syncData
            // passes true.
            salespersonRepository.syncSalesperson(
                forceFresh = false
            ).collect(_salespersonListResult::setValue)
        }
    }

    /**
     * Builds multipart text parts. If userId is null, the "id" entry is stored as null rather than
     * left out of the map.
     */
    fun allowContactPermission(userId: Long?, isAllowed: Boolean) {
        GlobalScope.launch {
            val partMap = HashMap<String, RequestBody?>()
            partMap["id"] = userId?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())

            // Sent as "1" when contacts are allowed, otherwise "0"
            partMap["isContactsAllowed"] = if (isAllowed) {
                "1".toRequestBody("text/plain".toMediaTypeOrNull())
            } else {
                "0".toRequestBody("text/plain".toMediaTypeOrNull())
            }

            profileRepository.updateUser(partMap).collect()
        }
    }

    /**
     * The route strings are the values emitted through startDestination.
     */
    enum class Screen(var route: String) {
        SHOW_CASE_SCREEN("show_case_screen"),
        HOME_SCREEN("home_screen")
    }

    /**
     * Each message labels a syncData stage. DEFAULT is the stage posted when the full sync is
     * skipped.
     */
    enum class Sync(val message: String) {
        CUSTOMER("Customer Data"),
        PRODUCT("Product Data"),
        TERMS("Terms Data"),
        QUOTATION("Quotation Data"),
        INVOICE("Invoice Data"),
        DEFAULT("")
    }
}
