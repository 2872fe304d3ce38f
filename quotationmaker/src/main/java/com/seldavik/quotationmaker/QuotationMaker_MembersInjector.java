/*
 * Fills QuotationMaker's @Inject sharedPreferences field. The provider is stored when the injector
 * is built and asked for a value each time injectMembers runs. The static injectSharedPreferences
 * sets a given value on an instance directly, without going through the provider.
 */
package com.seldavik.quotationmaker;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotationMaker_MembersInjector implements MembersInjector<QuotationMaker> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public QuotationMaker_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<QuotationMaker> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new QuotationMaker_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(QuotationMaker instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      QuotationMaker instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
