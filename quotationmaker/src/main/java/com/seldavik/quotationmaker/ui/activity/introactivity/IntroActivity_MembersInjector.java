/*
 * Sets the one injected field of an IntroActivity. The Provider is stored at construction and
 * queried on each injectMembers call, and the static setter assigns the field directly, so it can
 * also be used on its own.
 */
package com.seldavik.quotationmaker.ui.activity.introactivity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IntroActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IntroActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // IntroActivity reads this value in onCreate right after injection.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      IntroActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
