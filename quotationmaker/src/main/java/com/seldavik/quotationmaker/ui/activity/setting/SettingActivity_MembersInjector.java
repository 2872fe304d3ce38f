/*
 * Fills a SettingActivity's sharedPreferences field from a Provider. injectMembers asks the
 * provider for an instance on each call and assigns it through the static helper. The helper can
 * write the field directly because it is package-private and this class is in the same package.
 */
package com.seldavik.quotationmaker.ui.activity.setting;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // get() is called on each injection, so the provider's scoping decides whether activities
    // share one preferences instance.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SettingActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
