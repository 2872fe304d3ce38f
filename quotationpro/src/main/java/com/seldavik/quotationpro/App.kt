/*
 * Application class that Hilt initialises, holding process-wide state in its companion: the
 * signed-in user's keys, the analytics instance, localized strings and business settings. onCreate
 * publishes the instance, attaches the process lifecycle listener, gets analytics and creates the
 * ad manager, so callers must wait until onCreate has run.
 */
package com.seldavik.quotationpro

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.auth.AuthUserKeys
import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.di.AppLifecycleEntryPoint
import com.seldavik.quotationpro.utils.AppOpenAdManager
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    /**
     * Created in onCreate, so calling loadAndDisplayAppOpenAd before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appOpenAdManager: AppOpenAdManager

    companion object {
        /**
         * Assigned only in onCreate; the private setter stops other classes from replacing it.
         */
        lateinit var instance: App
            private set

        const val forceResetDataStoreVersion = 20040

        private var authUser: AuthUserKeys? = null
        val authUserInstance: AuthUserKeys?
            get() = authUser

        /**
         * Reads the same field as authUserInstance, but its setter swaps the whole object, whereas
         * setAuthUserInstance updates the existing object in place.
         */
        var authUserKeyInstance: AuthUserKeys?
            get() = authUser
            set(value) {
                authUser = value
            }

        private var firebaseAnalytics: FirebaseAnalytics? = null
        val analyticsInstance: FirebaseAnalytics?
            get() = firebaseAnalytics

        @JvmField
        val localizedStringMap = HashMap<String, String>()

        @JvmField
        var businessSettings = BusinessSettings()

        const val currentLocale = "en"


        /**
         * Null clears the user. An existing object is mutated, so code holding that reference sees
         * the new values; otherwise a new object is built. parentId goes through toLongOrNull, so
         * "42" becomes 42 while "abc" or null becomes null.
         */
        fun setAuthUserInstance(authUserEntity: AuthUserEntity?) {
            if (authUserEntity == null) {
                authUser = null
            } else if (authUser != null) {
                authUser?.apply {
                    id = authUserEntity.id
                    isContactsAllowed = authUserEntity.isContactsAllowed
                    isAdmin = authUserEntity.isAdmin
                    parentId = authUserEntity.parentId?.toLongOrNull()
                }
            } else {
                authUser = AuthUserKeys(
                    authUserEntity.id,
                    authUserEntity.isContactsAllowed,
                    authUserEntity.isAdmin,
                    authUserEntity.parentId?.toLongOrNull()
                )
            }
        }

        fun clearAuthUserInstance() {
            authUser = null
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code running in the later steps can already reach App.instance.
        instance = this
        registerLifecycleObserver()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        appOpenAdManager =AppOpenAdManager(this)
    }

    fun loadAndDisplayAppOpenAd(adUnit: String, callback: () -> Unit) {
        appOpenAdManager.loadAndDisplayAppOpenAd(this,adUnit) { callback() }
    }

// Logging Firebase Installations
    private fun logFirebaseInstallationId() {
        // The id arrives asynchronously, and the listener logs either the id or the failure with
        // its exception.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val installationId = task.result
                Log.d("Firebase", "Firebase Installation ID: $installationId")
            } else {
                Log.e("Firebase", "Failed to get Installation ID", task.exception)
            }
        }
    }

    private fun registerLifecycleObserver() {
        // The listener comes from the Hilt graph through an entry point, then observes the whole
        // process lifecycle rather than one activity.
        val appLifecycleListener = EntryPointAccessors.fromApplication(
            this,
            AppLifecycleEntryPoint::class.java
        ).appLifecycleListener
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }
}
