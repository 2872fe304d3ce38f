/*
 * Fills SettingFragment's @Inject sharedPreferences field. injectMembers takes a SharedPreferences
 * from the provider given at construction and assigns it through injectSharedPreferences, which
 * writes the package-visible field directly. The provider is asked again on every injectMembers
 * call, so whether fragments share one instance depends on that provider.
 */
package com.seldavik.quotationmaker.ui.fragment.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      SettingFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
