/*
 * Lets code Hilt does not inject look up the singleton AppLifecycleListener from the
 * application-wide component.
 */
package com.seldavik.quotationpro.di

import com.seldavik.quotationpro.utils.AppLifecycleListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppLifecycleEntryPoint {
    val appLifecycleListener: AppLifecycleListener
}
