/*
 * Supplies the default SharedPreferences through ApplicationModule and fails fast with a
 * NullPointerException if the module returns null. The factory stores only the module and caches
 * nothing, so each get() calls PreferenceManager again, which reads the same default preference
 * file for the same application context.
 */
package com.seldavik.quotationmaker.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSharedPreferencesFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesSharedPreferences()}. */
  public static SharedPreferences proxyProvidesSharedPreferences(ApplicationModule instance) {
    // Equivalent static entry point that takes the module instance directly.
    return Preconditions.checkNotNull(
        instance.providesSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
