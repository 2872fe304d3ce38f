/*
 * Wraps the Activity Result API: register ties a StartActivityForResult launcher to an activity
 * and passes each result to a callback, and the other helpers read extras from that result's
 * Intent, yielding null or a default when no Intent came back.
 */
package com.seldavik.quotationpro.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object ActivityResultLauncherUtil {

    fun register(activity: ComponentActivity, onResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> {
        // The activity must register before it reaches STARTED, so call this during creation.
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResult(result)
        }
    }

    fun isResultOk(result: ActivityResult): Boolean {
        // A cancelled result, or an OK result without an Intent, gives false.
        return result.resultCode == RESULT_OK && result.data != null
    }

    fun getString(result: ActivityResult, key: String): String? {
        return result.data?.getStringExtra(key)
    }

    fun getBoolean(result: ActivityResult, key: String, default: Boolean = false): Boolean {
        return result.data?.getBooleanExtra(key, default) ?: default
    }

    fun <T : Parcelable> getParcelable(result: ActivityResult, key: String, clazz: Class<T>): T? {
        return result.data?.let {
            // API 33 added the class-checked overload; older releases fall back to the untyped
            // call.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(key, clazz)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra(key)
            }
        }
    }

    fun <T> getSerializable(result: ActivityResult, key: String, clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return result.data?.getSerializableExtra(key)?.let {
            it as T
        }
    }
}
