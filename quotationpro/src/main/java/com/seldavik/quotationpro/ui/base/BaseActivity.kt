package com.seldavik.quotationpro.ui.base

import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.firebase.inappmessaging.model.InAppMessage
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserKeys
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Error
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.AnalyticsEvents
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.InMemoryCache
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.allowInfiniteLines
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.setIcon
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {
    lateinit var binding: V
        protected set

    @Inject
    lateinit var savedStateProvider: SavedStateProvider

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Result of restoring the app's instance state from the saved-state cache.
     */
    internal val _appInstanceStateResult = MutableLiveData<Resource<Unit>>()
    private val appInstanceStateResult: LiveData<Resource<Unit>>
        get() = _appInstanceStateResult

    private var inAppMessagingClickListener: FirebaseInAppMessagingClickListener? = null

    /**
     * Create the view binding instance for the activity.
     * Subclasses must implement this to provide their specific binding.
     */
    abstract fun createBinding(): V

    /**
     * Lifecycle method called when the activity is created.
     * Initializes the view binding, restores auth state, memory cache, and app settings cache if needed.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and before any snackbar helper falls back to
        // binding.root.
        binding = createBinding()
        setContentView(binding.root)

        // A saved bundle exists only when the activity is recreated; a fresh launch skips every
        // restore step.
        savedInstanceState?.let {
            restoreAuthState(it)
            restoreMemoryCache(it)
            restoreAppSettingsCache(it)
        }

        initializeObserver()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // This runs on every resume, not once per creation; onPause removes the listener again.
        attachFirebaseInAppMessagingListeners()
    }

    @CallSuper
    override fun onPause() {
        inAppMessagingClickListener?.let { Firebase.inAppMessaging.removeClickListener(it) }
        super.onPause()
    }

    /**
     * Observes the app's instance state and triggers restoration logic if needed.
     */
    private fun initializeObserver() {
        val businessSettingsCacheIsMissing = AppSettingsUtils.isBusinessSettingsCacheMissing()
        val authUserIsMissing = AppSettingsUtils.isAuthUserCacheMissing()

        if (businessSettingsCacheIsMissing || authUserIsMissing) {
            // If injection has not filled savedStateProvider, nothing is observed or fetched, so
            // onRestoreAppInstanceState is never reached from here.
            if (!::savedStateProvider.isInitialized) return

            // The observer is tied to this activity's lifecycle. SUCCESS runs the subclass hook,
            // ERROR shows a snackbar lifted by 60dp, and every other status is ignored.
            appInstanceStateResult.observe(this) { result ->
                when (result.status) {
                    Status.SUCCESS -> onRestoreAppInstanceState()

                    Status.ERROR -> {
                        showErrorMessage(
                            message = result.message,
                            error = result.error,
                            shouldAddBottomMargin = true,
                            bottomMargin = 60f
                        )
                    }

                    else -> {}
                }
            }

            lifecycleScope.launch {
                // Only one cache is fetched per pass. When both the business settings and the auth
                // user are missing, the business settings branch wins and fetchAuthUserCache is
                // not called here. The outer check makes the null branch unreachable, and a null
                // flow is never collected.
                val resultFlow = when {
                    businessSettingsCacheIsMissing -> {
                        savedStateProvider.fetchAppInstanceStateCache()
                    }

                    authUserIsMissing -> {
                        savedStateProvider.fetchAuthUserCache()
                    }

                    else -> {
                        null
                    }
                }

                resultFlow?.collect {
                    // lifecycleScope runs on the main dispatcher, so setting value directly is
                    // allowed here. Collection is cancelled when the activity is destroyed.
                    _appInstanceStateResult.value = it
                }
            }
        }
    }

    /**
     * Called when the app's instance state has been successfully restored.  You can override
     * this function in your Activity subclass to take action when the app's instance
     * state is ready. By default, it does nothing.
     */
    open fun onRestoreAppInstanceState() {
        // do nothing by default
    }

    /**
     * Save session and cache state when the activity is being destroyed due to configuration change or system kill.
     */
    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (::sessionManager.isInitialized) {
            // Any session value that is not a Resource gives null, so null is stored under the
            // key. Data that is present but not an AuthToken throws ClassCastException.
            val currentAuthToken = (sessionManager.sessionState.value as? Resource<*>)?.data as AuthToken?
            outState.putSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", currentAuthToken as Serializable?)
        }

        outState.putSerializable("com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY", App.authUserInstance as Serializable?)

        saveStringMapToBundle(
            outState = outState,
            map = InMemoryCache.inMemoryCacheMap,
            keysKey = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS",
            valuesKey = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES"
        )

        saveStringMapToBundle(
            outState = outState,
            map = AppSettingsMemoryCache.appSettingsMemoryCacheMap,
            keysKey = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS",
            valuesKey = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES"
        )
    }

    /**
     * Utility to save a string map in a Bundle using parallel arrays for keys and values.
     */
    private fun saveStringMapToBundle(
        outState: Bundle,
        map: Map<String, String>,
        keysKey: String,
        valuesKey: String
    ) {
        // An empty map writes nothing. On restore both arrays are then null and the cache is left
        // untouched, exactly as if nothing had been saved.
        if (map.isNotEmpty()) {
            // Keys and values are read from the same map with no change in between, so index i in
            // both arrays is one entry. For example, {"a"->"1","b"->"2"} is saved as ["a","b"] and
            // ["1","2"].
            val keysArray = map.keys.toTypedArray()
            val valuesArray = map.values.toTypedArray()
            outState.putStringArray(keysKey, keysArray)
            outState.putStringArray(valuesKey, valuesArray)
        }
    }

    /**
     * Restore authentication session and user info from bundle.
     */
    @Suppress("DEPRECATION")
    private fun restoreAuthState(bundle: Bundle) {
        // Restore session token
        val authToken = if (SDK_INT >= TIRAMISU) {
            // On API 33 and above the typed getter is used. Older versions use the untyped getter
            // with a safe cast, so a value of another type becomes null instead of throwing.
            bundle.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY", AuthToken::class.java)
        } else {
            bundle.getSerializable("com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY") as? AuthToken
        }
        // A missing or null token leaves the session manager as it is.
        if (authToken != null) {
            sessionManager.login(authToken)
        }

        // Restore authenticated user info
        val authUser = if (SDK_INT >= TIRAMISU) {
            bundle.getSerializable("com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY", AuthUserKeys::class.java)
        } else {
            bundle.getSerializable("com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY") as? AuthUserKeys
        }
        if (authUser != null && authUser != App.authUserInstance) {
            App.authUserKeyInstance = authUser
        }
    }

    /**
     * Restore in-memory cache map from bundle.
     */
    private fun restoreMemoryCache(bundle: Bundle) {
        val keys = bundle.getStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS")
        val values = bundle.getStringArray("com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES")
        if (keys != null && values != null) {
            val map = InMemoryCache.inMemoryCacheMap
            // The loop runs over the keys' length. getOrNull skips a key with no matching value,
            // and any extra values are ignored. Entries are merged into the existing map: same
            // keys are overwritten and other entries are kept.
            keys.indices.forEach { i ->
                val key = keys.getOrNull(i)
                val value = values.getOrNull(i)
                if (key != null && value != null) {
                    map[key] = value
                }
            }
        }
    }

    /**
     * Restore app settings cache map from bundle.
     */
    private fun restoreAppSettingsCache(bundle: Bundle) {
        val keys = bundle.getStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS")
        val values = bundle.getStringArray("com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES")
        if (keys != null && values != null) {
            val map = AppSettingsMemoryCache.appSettingsMemoryCacheMap
            keys.indices.forEach { i ->
                val key = keys.getOrNull(i)
                val value = values.getOrNull(i)
                if (key != null && value != null) {
                    map[key] = value
                }
            }
        }
    }

    /**
     * Show a success message using a Snackbar.
     *
     * @param message The success message to display.
     * @param targetView The root view to anchor the Snackbar (default: binding.root)
     * @param anchorView Optional anchor view for Snackbar.
     * @param shouldAddBottomMargin Whether to add extra bottom margin above the Snackbar.
     * @param bottomMargin Margin value (dp) for vertical lift.
     * @param callback Optional callback for Snackbar lifecycle.
     */
    fun showSuccessMessage(
        message: String?,
        targetView: View? = null,
        anchorView: View? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0f,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) {
        if (message == null) return

        val view = targetView ?: binding.root
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val successDrawable = getDrawable(R.drawable.ic_success)!!
        val colorWhite = resources.getColor(android.R.color.white, theme)
        snackbar.setIcon(successDrawable, colorWhite)

        anchorView?.let { snackbar.anchorView = it }
        if (shouldAddBottomMargin) {
            // bottomMargin is in dp. It is converted to pixels and applied as a negative
            // translationY, so 60f lifts the snackbar 60dp above its normal position.
            val translationY = bottomMargin.dp2px.toFloat()
            snackbar.view.translationY = -translationY
        }
        callback?.let { snackbar.addCallback(it) }
        snackbar.allowInfiniteLines()
        snackbar.show()
    }

    /**
     * Show an error message in a Snackbar, or a dialog for special cases (session expired, server maintenance).
     *
     * @param targetView The root view to anchor the Snackbar (default: binding.root)
     * @param message The error message to display.
     * @param error The error object (for status code handling).
     * @param anchorView Optional anchor view for Snackbar.
     * @param shouldAddBottomMargin Whether to add extra bottom margin above the Snackbar.
     * @param bottomMargin Margin value (dp) for vertical lift.
     * @param showOnTop Whether to show the Snackbar at the top of the screen instead.
     * @param topMargin Margin value (dp) from the top, with showOnTop.
     */
    fun showErrorMessage(
        targetView: View? = null,
        message: String?,
        error: Error? = null,
        anchorView: View? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0f,
        showOnTop: Boolean = false,
        topMargin: Float = 0f
    ) {
        // 401 and 503 show dialogs whatever the message, and they ignore targetView, anchorView
        // and the margin. Only other codes, or a null error, reach the snackbar.
        when (error?.statusCode) {
            Constants.UNAUTHORIZED -> showSessionAlertDialog()
            Constants.SERVER_MAINTENANCE_CODE -> showServerMaintenanceAlertDialog(message)
            else -> {
                // With any other code, a null message shows nothing at all.
                if (message == null) return

                val view = targetView ?: binding.root
                // Error text goes through LocaleUtil.translate; success text in showSuccessMessage
                // does not.
                val snackbar = Snackbar.make(view, LocaleUtil.translate(message), Snackbar.LENGTH_LONG)
                val errorDrawable = getDrawable(R.drawable.ic_error)!!
                val colorWhite = resources.getColor(android.R.color.white, theme)
                snackbar.setIcon(errorDrawable, colorWhite)

                anchorView?.let { snackbar.anchorView = it }
                if (shouldAddBottomMargin) {
                    val translationY = bottomMargin.dp2px.toFloat()
                    snackbar.view.translationY = -translationY
                }
                if (showOnTop) {
                    // topMargin is in dp, below the top of the snackbar's parent.
                    val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
                    (params as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
                    (params as? CoordinatorLayout.LayoutParams)?.gravity = Gravity.TOP
                    params.topMargin = topMargin.dp2px
                    snackbar.view.layoutParams = params
                }
                snackbar.allowInfiniteLines()
                snackbar.show()
            }
        }
    }

    /**
     * Show a custom session expired dialog prompting the user to log in again.
     */
    private fun showSessionAlertDialog() {
        // The dialog cannot be cancelled, so its only exit is the button that clears the session
        // and goes to login.
        this.showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.session_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.session_dialog_message)),
            isCancelable = false,
            positiveButtonText = LocaleUtil.translate(getString(R.string.session_dialog_button)),
            positiveButtonClickListener = { dialog, _ ->
                runBlocking {
                    // The session is cleared and waited on before navigating, so the login screen
                    // never starts while the old session is still present.
                    clearAuthSession(this@BaseActivity)
                }
                navAuthActivity()
                dialog.dismiss()
            },
            negativeButtonText = "",
            negativeButtonClickListener = null
        )
    }

    /**
     * Ends the session on this device without asking the server, which has already refused the
     * token.
     */
    private fun clearAuthSession(context: Context) = sessionManager.emptyDatabase()

    /**
     * Show a custom dialog for server maintenance errors.
     *
     * @param message Optional message from the server.
     */
    private fun showServerMaintenanceAlertDialog(message: String?) {
        this.showCustomAlert(
            title = LocaleUtil.translate(getString(R.string.server_maintenance_dialog_title)),
            message = LocaleUtil.translate(
                message ?: getString(R.string.server_maintenance_dialog_message)
            ),
            isCancelable = true,
            positiveButtonText = LocaleUtil.translate(getString(R.string.server_maintenance_dialog_button)),
            positiveButtonClickListener = { dialog, _ ->
                dialog.dismiss()
            },
            negativeButtonText = "",
            negativeButtonClickListener = null
        )
    }

    /**
     * Navigate to the authentication (login) activity.
     */
    open fun navAuthActivity() {
        // CLEAR_TOP and NEW_TASK, followed by finishAffinity, remove this activity and the ones
        // below it in the task. Back cannot return to signed-in screens.
        val intent = Intent(this, LoginActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Attaches listeners to Firebase In-App Messaging events to handle user interactions.
     * This method sets up a click listener that tracks in-app message interactions and
     * navigates users to appropriate screens based on deep link URLs.
     *
     * Deep Link Actions Supported:
     * - `qm://subscription`: Navigates to subscription screen if user is authenticated,
     *   otherwise navigates to Contact Us screen
     */
    private fun attachFirebaseInAppMessagingListeners() {
        // Listen for Firebase In-App Messaging message clicks
        Firebase.inAppMessaging.addClickListener(FirebaseInAppMessagingClickListener { _, action ->
            try {
                // A missing URL becomes an empty string. It is still tracked but matches no deep
                // link.
                val actionUrl = action.actionUrl ?: ""

                AnalyticsEvents.trackFirebaseInAppMessagingEvent(sessionManager, actionUrl)

                // Navigate user to appropriate screen based on actionUrl deep link
                if (actionUrl.contains("qm://subscription")) {
                    val currentSessionToken = (sessionManager.sessionState.value as? Resource<*>)?.data as AuthToken?
                    val isAuthenticated = currentSessionToken?.userId != null

                    startActivity(
                        if (isAuthenticated)
                            SubscriptionActivity.getStartIntent(this@BaseActivity)
                        else
                            ContactUsActivity.getStartIntent(this@BaseActivity)
                    )
                }
            }
            catch (e: Exception) {
                // Any failure while handling a click is logged and swallowed, so a bad action
                // cannot crash the activity.
                Log.e("Firebase", "Error handling Firebase In-App Message click: ${e.message}", e)
            }
        }.also { inAppMessagingClickListener = it })

        // Display callback that only logs invocations; it is never registered
        val displayCallback = object : FirebaseInAppMessagingDisplay {
            override fun displayMessage(
                inAppMessage: InAppMessage,
                displayCallbacks: FirebaseInAppMessagingDisplayCallbacks
            ) {
                Log.i("Firebase", "Display Message callback invoked")
            }
        }
    }

}
