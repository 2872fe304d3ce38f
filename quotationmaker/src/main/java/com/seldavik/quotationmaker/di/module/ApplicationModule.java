/*
 * Provides the application Context, the default SharedPreferences and a Gson, each
 * singleton-scoped within the component. The Application passed to the constructor backs the first
 * two.
 */
package com.seldavik.quotationmaker.di.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    Gson providesGSON() {
        // Default Gson configuration, created once per component because of @Singleton.
        return new Gson();
    }
}
