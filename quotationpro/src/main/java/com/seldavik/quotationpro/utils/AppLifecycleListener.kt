/*
 * Decides whether to refresh data when the observed lifecycle owner returns to the foreground.
 * onStop records when the app left; onStart first broadcasts a foreground event, then compares the
 * time away against several thresholds to start work on the IO dispatcher. The background
 * timestamp is the only state the two callbacks share, so onStart skips all syncing until onStop
 * has run at least once.
 */
package com.seldavik.quotationpro.utils

import android.content.Intent
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.repository.SyncDataHelper
import com.seldavik.quotationpro.ui.session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AppLifecycleListener @Inject constructor(
    private val syncDataHelper: SyncDataHelper,
    private val sessionManager: SessionManager
) : DefaultLifecycleObserver {

    private val TAG = "AppLifecycleListener"
    private val SYNC_INTERVAL_5_MINUTES = 1000L * 60 * 5
    private val SYNC_INTERVAL_24_HOURS = 1000L * 60 * 60 * 24
    private val SYNC_INTERVAL_72_HOURS = 1000L * 60 * 60 * 24 * 3
    /**
     * Zero means no onStop has happened yet, which onStart treats as a first start.
     */
    private var lastAppBackgroundTimestamp: Long = 0L

    private val SYNC_COOLDOWN_MILLIS = 10_000L // 10 seconds

    override fun onStop(owner: LifecycleOwner) {
        Log.i(TAG, "App moved to background")
        lastAppBackgroundTimestamp = System.currentTimeMillis()
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.i(TAG, "App moved to foreground")
        // Notify that app is in foreground
        LocalBroadcastManager.getInstance(App.instance)
            .sendBroadcast(Intent("event_apps_state_foreground"))

        // Skip the first time
        if (lastAppBackgroundTimestamp == 0L) {
            Log.i(TAG, "Skipping sync as app is starting for the first time")
            return
        }

        // Skip rapid back-to-front transitions
        val now = System.currentTimeMillis()
        val timeSinceBackground = now - lastAppBackgroundTimestamp
        // Returning within the cooldown skips all fetching, e.g. 4_000 ms away is below 10_000.
        if (timeSinceBackground < SYNC_COOLDOWN_MILLIS) {
            Log.i(TAG, "Skipping sync: resumed too soon (${timeSinceBackground} ms ago)")
            return
        }

        // Work runs in the owner's lifecycleScope, so it is cancelled if that owner is destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val timeInBackground = now - lastAppBackgroundTimestamp

                // Syncing needs 5+ minutes away and a non-empty session token; then it runs at
                // once with a multi-user plan, otherwise only after 24 hours. For example, 6 hours
                // away without that plan passes the 5-minute check but not 24 hours, so nothing
                // syncs.
                if (timeInBackground >= SYNC_INTERVAL_5_MINUTES) {
                    val authToken = sessionManager.sessionState.value?.data?.token
                    if (!authToken.isNullOrEmpty()) {
                        if (AppUtils.isMultiUserPlanActivated() || timeInBackground >= SYNC_INTERVAL_24_HOURS) {
                            // Perform data sync only if multi user plan is enabled or 24 hours have passed
                            syncDataHelper.getAuthUser().collect { result1 ->
                                Log.i(TAG, "Auth user fetched: $result1")
                            }

                            // syncData starts only after the getAuthUser flow completes, since
                            // collect suspends until then.
                            syncDataHelper.syncData()
                                .collect { result ->
                                    Log.i(TAG, "Sync completed with result: $result")
                                }
                        }
                    }
                }

                // This check is separate from the token check, so settings are fetched even with
                // no session. The foreground broadcast is re-sent for each emitted result.
                if (timeInBackground >= SYNC_INTERVAL_72_HOURS) {
                    Log.i(TAG, "App was in background for 72+ hours, sending special broadcast")
                    syncDataHelper.getAppSettingsRemote().collect { result ->
                        Log.i(TAG, "App Settings fetched: $result")
                        LocalBroadcastManager.getInstance(App.instance)
                            .sendBroadcast(Intent("event_apps_state_foreground"))
                    }
                }
            } catch (e: Exception) {
                // A failure in any flow ends the remaining steps, with only a log.
                Log.e(TAG, "Error during sync process: ${e.message}")
            }
        }
    }
}
