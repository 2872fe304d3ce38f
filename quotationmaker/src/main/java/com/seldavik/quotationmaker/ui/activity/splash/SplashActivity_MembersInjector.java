/*
 * Fills the sharedPreferences field of a SplashActivity through Dagger's MembersInjector contract.
 * The provider passed to create or the constructor is held, and each injectMembers call fetches a
 * value from it and hands it to the static setter, which writes the field directly.
 */
package com.seldavik.quotationmaker.ui.activity.splash;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A fresh get() runs on every injection, so whether instances share one SharedPreferences
    // depends on the provider's binding.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      SplashActivity instance, SharedPreferences sharedPreferences) {
    // Direct field assignment means the field must be visible from this package and not private.
    instance.sharedPreferences = sharedPreferences;
  }
}
