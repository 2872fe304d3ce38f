/*
 * Gives a base activity that inflates a view binding, carries the login session and two shared
 * string caches across activity recreation, and shows result snackbars and alert dialogs.
 * onSaveInstanceState writes the session token, the auth user and each cache, as paired key and
 * value string arrays, into the Bundle. onCreate reads the same keys back and pushes them into
 * SessionManager, App and the cache objects. showErrorMessage sends unauthorized and maintenance
 * status codes to dialogs before any snackbar, and the unauthorized dialog logs out and hands
 * control to navAuthActivity. Subclasses supply createBinding, which onCreate calls once before
 * setContentView.
 */
package com.seldavik.quotationpro.ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserKeys
import com.seldavik.quotationpro.data.model.remote.auth.AuthToken
import com.seldavik.quotationpro.data.remote.Error
import com.seldavik.quotationpro.ui.auth.login.LoginActivity
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.InMemoryCache
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.allowInfiniteLines
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.setIcon
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

abstract class BaseAuthActivity<V : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it earlier (for example from a snackbar helper) throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: V

    /**
     * onCreate uses this without an initialization check when restoring a token, so injection must
     * have happened by the time a saved state is restored.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    abstract fun createBinding(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        // Restore session and in-memory caches saved before the activity was recreated
        savedInstanceState?.run {
            // From API 33 the typed getSerializable is used; older versions take the untyped call
            // with a safe cast, so a value of another type becomes null instead of throwing.
            val authTokenResource = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
                AUTH_TOKEN_BUNDLE_KEY, AuthToken::class.java
            ) else getSerializable(AUTH_TOKEN_BUNDLE_KEY) as? AuthToken)
            // A restored token re-logs the session, matching the token data saved from
            // sessionState in onSaveInstanceState.
            authTokenResource?.run { sessionManager.login(this) }

            val authUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    AUTH_USER_BUNDLE_KEY, AuthUserKeys::class.java
                )
            } else {
                getSerializable(AUTH_USER_BUNDLE_KEY) as? AuthUserKeys
            }
            authUser?.run {
                if (this != App.authUserInstance) {
                    App.authUserKeyInstance = this
                }
            }

            // Both arrays are missing when the cache was empty at save time, and then the cache is
            // left untouched. Entries are merged into the existing map, not swapped in for it.
            val memoryCacheKeys = getStringArray(MEMORY_CACHE_MAP_BUNDLE_KEYS)
            val memoryCacheVals = getStringArray(MEMORY_CACHE_MAP_BUNDLE_VALUES)
            if (memoryCacheKeys != null && memoryCacheVals != null) {
                // Values are matched to keys by position, which holds because both arrays are
                // written together from the same map; with keys ["a","b"] and values ["1","2"],
                // "a" maps to "1" and "b" to "2".
                memoryCacheKeys.forEachIndexed { idx, key ->
                    InMemoryCache.inMemoryCacheMap[key] = memoryCacheVals[idx]
                }
            }

            // Same paired-array restore as the memory cache, here for the app settings map.
            val appSettingsKeys = getStringArray(APP_SETTINGS_MAP_BUNDLE_KEYS)
            val appSettingsVals = getStringArray(APP_SETTINGS_MAP_BUNDLE_VALUES)
            if (appSettingsKeys != null && appSettingsVals != null) {
                appSettingsKeys.forEachIndexed { idx, key ->
                    AppSettingsMemoryCache.appSettingsMemoryCacheMap[key] = appSettingsVals[idx]
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // sessionManager is an injected lateinit; this check avoids an
        // UninitializedPropertyAccessException if state is saved before injection. A missing state,
        // or one with no data, saves null.
        if (::sessionManager.isInitialized) {
            val authTokenResource = sessionManager.sessionState.value
            // Stores null when the session state or its data is null, so the restore step skips
            // login.
            outState.putSerializable(AUTH_TOKEN_BUNDLE_KEY, authTokenResource?.data)
        }
        outState.putSerializable(AUTH_USER_BUNDLE_KEY, App.authUserInstance)
        // Nothing is written for an empty map, which is why the restore side checks both arrays
        // for null.
        if (InMemoryCache.inMemoryCacheMap.isNotEmpty()) {
            val keys = InMemoryCache.inMemoryCacheMap.keys.toTypedArray()
            val values = InMemoryCache.inMemoryCacheMap.values.toTypedArray()
            outState.putStringArray(MEMORY_CACHE_MAP_BUNDLE_KEYS, keys)
            outState.putStringArray(MEMORY_CACHE_MAP_BUNDLE_VALUES, values)
        }
        if (AppSettingsMemoryCache.appSettingsMemoryCacheMap.isNotEmpty()) {
            val keys = AppSettingsMemoryCache.appSettingsMemoryCacheMap.keys.toTypedArray()
            val vals = AppSettingsMemoryCache.appSettingsMemoryCacheMap.values.toTypedArray()
            outState.putStringArray(APP_SETTINGS_MAP_BUNDLE_KEYS, keys)
            outState.putStringArray(APP_SETTINGS_MAP_BUNDLE_VALUES, vals)
        }
    }

    /**
     * No-op hook here; subclasses override it to refresh their own UI.
     */
    open fun updateBusinessSettingsUIData() {
        // To be implemented by the child class.
    }

    /**
     * Shows nothing when message is null. Without a view the snackbar anchors to binding.root, so
     * this needs onCreate to have run.
     */
    fun showSuccessMessage(
        message: String?,
        view: View? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0F,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) {
        message?.run {
            if (view != null)
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).run {
                    // getDrawable with !! throws if the success icon cannot be loaded.
                    setIcon(getDrawable(R.drawable.ic_success)!!, resources.getColor(android.R.color.white, theme)).apply {
                        // A negative translationY lifts the bar upward by the converted margin;
                        // with the default false flag the position is unchanged.
                        if (shouldAddBottomMargin) this.view.translationY = -bottomMargin.getDp2px().toFloat()
                        // The optional callback is attached before show so it sees the bar's show
                        // and dismiss events.
                        callback?.run {
                            addCallback(this)
                        }
                        allowInfiniteLines()
                    }.show()
                }
            else Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).run {
                setIcon(getDrawable(R.drawable.ic_success)!!, resources.getColor(android.R.color.white, theme)).apply {
                    if (shouldAddBottomMargin) this.view.translationY = -bottomMargin.getDp2px().toFloat()
                    callback?.run {
                        addCallback(this)
                    }
                    allowInfiniteLines()
                }.show()
            }
        }
    }

    fun showErrorMessage(
        view: View? = null,
        message: String?,
        error: Error? = null,
        shouldAddBottomMargin: Boolean = false,
        bottomMargin: Float = 0F
    ) {
        // The unauthorized check runs first, so that code never reaches the maintenance dialog or
        // a snackbar. A null error skips both dialogs.
        if (error?.statusCode == Constants.UNAUTHORIZED) {
            showSessionAlertDialog()
            return
        }

        // The message is handed to the maintenance dialog instead of a snackbar, and the method
        // returns.
        if (error?.statusCode == Constants.SERVER_MAINTENANCE_CODE) {
            showServerMaintenanceAlertDialog(message = message)
            return
        }

        // Without a special status code and with a null message, nothing is shown.
        message?.run {
            if (view != null) Snackbar.make(
                view,
                LocaleUtil.translate(this),
                Snackbar.LENGTH_LONG
            ).run {
                setIcon(
                    getDrawable(R.drawable.ic_error)!!,
                    resources.getColor(android.R.color.white, theme)
                ).apply {
                    if (shouldAddBottomMargin) this.view.translationY = -bottomMargin.getDp2px()
                        .toFloat()
                    allowInfiniteLines()
                }.show()
            }
            else
                Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).run {
                    setIcon(
                        getDrawable(R.drawable.ic_error)!!,
                        resources.getColor(android.R.color.white, theme)
                    ).apply {
                        if (shouldAddBottomMargin) this.view.translationY = -bottomMargin.getDp2px()
                            .toFloat()
                        allowInfiniteLines()
                    }.show()
                }
        }
    }

    /**
     * The dialog is not cancelable and has only a confirm button, so the user must confirm.
     */
    private fun showSessionAlertDialog() {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.session_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.session_dialog_message)),
            onConfirm = { dialogInterface, _ ->
                runBlocking {
                    sessionManager.logout()
                }

                navAuthActivity()
                dialogInterface.dismiss()
            },
            buttonText = LocaleUtil.translate(getString(R.string.session_dialog_button)),
            negativeButtonText = "",
            onNegativeButtonClick = null,
            cancelable = false
        )
    }

    /**
     * A non-null message is passed as the translation key; otherwise the default maintenance text
     * is translated.
     */
    private fun showServerMaintenanceAlertDialog(message: String?) {
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.server_maintenance_dialog_title)),
            message = LocaleUtil.translate(
                key = message ?: getString(R.string.server_maintenance_dialog_message)
            ),
            cancelable = true,
            buttonText = LocaleUtil.translate(getString(R.string.server_maintenance_dialog_button)),
            onConfirm = { dialogInterface, _ ->
                dialogInterface.dismiss()
            },
            negativeButtonText = "",
            onNegativeButtonClick = null
        )
    }

    /**
     * Open so subclasses can change where the unauthorized flow sends the user.
     */
    open fun navAuthActivity() {
        val intent = Intent(this@BaseAuthActivity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, so back does not return to screens from the ended session.
        finishAffinity()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; both methods must use the same
     * constant for each value.
     */
    companion object {
        private const val AUTH_TOKEN_BUNDLE_KEY = "com.seldavik.quotationpro.AUTH_TOKEN_BUNDLE_KEY"
        private const val AUTH_USER_BUNDLE_KEY = "com.seldavik.quotationpro.AUTH_USER_BUNDLE_KEY"
        private const val MEMORY_CACHE_MAP_BUNDLE_KEYS = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_KEYS"
        private const val MEMORY_CACHE_MAP_BUNDLE_VALUES = "com.seldavik.quotationpro.MEMORY_CACHE_MAP_BUNDLE_VALUES"
        private const val APP_SETTINGS_MAP_BUNDLE_KEYS = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_KEYS"
        private const val APP_SETTINGS_MAP_BUNDLE_VALUES = "com.seldavik.quotationpro.APP_SETTINGS_MAP_BUNDLE_VALUES"
    }
}
