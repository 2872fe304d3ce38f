/*
 * Decides whether the installed build must be force-updated by comparing its version code from the
 * package manager with a minimum read from the in-memory app settings cache. The package lookups
 * use the flags API on SDK 33 and above and the int overload below it. Any lookup failure yields
 * null instead of throwing.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

class ForceUpdateChecker {
    companion object {
        /**
         * Pairs a version name with its long version code, as filled by getAppVersion.
         */
        data class AppVersion(
            val versionName: String,
            val versionNumber: Long
        )

        fun check(context: Context): Boolean {
            // Force update when the app version code is lower than the configured minimum version
            var forceUpdate = false
            /**
             * A missing setting or text that is not a whole number gives null, which turns the
             * check off.
             */
            val minimumAppVersion =
                AppSettingsMemoryCache.getFromMemory("force_update_minimum_android_version")
                    ?.toLongOrNull()
            val currentAppVersionCode = getAppVersionCode(context)
            /**
             * Strictly lower: with minimum 42, code 41 forces an update and 42 does not. A null on
             * either side leaves the result false.
             */
            if (null != minimumAppVersion && null != currentAppVersionCode && currentAppVersionCode < minimumAppVersion) {
                forceUpdate = true
            }
            return forceUpdate
        }

        /**
         * Returns the long version code, which combines the major and base parts via
         * PackageInfoCompat, or null when the lookup throws.
         */
        fun getAppVersionCode(context: Context): Long? {
            var versionCode: Long? = null
            try {
                val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
                versionCode = PackageInfoCompat.getLongVersionCode(packageInfo)
            } catch (e: Exception) {
                // do nothing
            }
            return versionCode
        }

        private fun getAppVersionName(context: Context): String? {
            var versionName: String? = null
            try {
                val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
                versionName = packageInfo.versionName
            } catch (e: Exception) {
                // do nothing
            }
            return versionName
        }

        /**
         * Bundles the name and long code from a single package lookup, or returns null when that
         * lookup throws.
         */
        private fun getAppVersion(context: Context): AppVersion? {
            var appVersion: AppVersion? = null
            try {
                val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                }
                appVersion = AppVersion(
                    versionName = packageInfo.versionName,
                    versionNumber = PackageInfoCompat.getLongVersionCode(packageInfo)
                )
            } catch (e: Exception) {
                // do nothing
            }
            return appVersion
        }
    }
}
