/*
 * Supplies application-wide singletons: a CacheManager with a fixed name, a private preferences
 * file with one shared editor, the analytics instance and the lifecycle listener. Hilt builds each
 * once and reuses it for every injection.
 */
package com.seldavik.quotationpro.di

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.repository.SyncDataHelper
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppLifecycleListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {



    @Provides
    @Singleton
    fun provideCacheManager(@ApplicationContext context: Context): CacheManager {
        return CacheManager(context, "app_datastore")
    }

    @SuppressLint("ApplySharedPref")
    @Provides
    @Singleton
    fun providesSharedPref(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)

    /**
     * Because this is a singleton, every injectee edits through the same Editor, so pending
     * changes made by one class are written by whichever class next calls commit or apply.
     */
    @SuppressLint("CommitPrefEdits")
    @Provides
    @Singleton
    fun providesSharedPrefEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor =
        sharedPreferences.edit()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideAppLifecycleListener(
        syncDataHelper: SyncDataHelper,
        sessionManager: SessionManager
    ): AppLifecycleListener {
        // Built by hand, so Hilt must already be able to supply SyncDataHelper and SessionManager.
        return AppLifecycleListener(syncDataHelper, sessionManager)
    }




}
