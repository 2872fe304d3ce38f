/*
 * Tells Hilt to answer every StringProvider request with one shared DefaultStringProvider, which
 * Hilt must itself know how to construct.
 */
package com.seldavik.quotationpro.di

import com.seldavik.quotationpro.utils.DefaultStringProvider
import com.seldavik.quotationpro.utils.StringProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BindingModule {

    @Binds
    @Singleton
    abstract fun bindStringProvider(
        defaultStringProvider: DefaultStringProvider
    ): StringProvider
}
