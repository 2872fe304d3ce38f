/*
 * Fills a CompanyProfileFragment's gson and sharedPreferences fields from two Providers kept at
 * construction. injectMembers calls get() on each provider once per call and passes the values to
 * static setters, which assign the fragment's package-visible fields directly. The static setters
 * can also be called alone with ready values.
 */
package com.seldavik.quotationmaker.ui.fragment.companyprofile;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyProfileFragment_MembersInjector implements MembersInjector<CompanyProfileFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CompanyProfileFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<CompanyProfileFragment> create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CompanyProfileFragment_MembersInjector(gsonProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(CompanyProfileFragment instance) {
    // Gson is set before SharedPreferences, and each call fetches fresh values, so the providers'
    // own scoping decides whether instances are shared.
    injectGson(instance, gsonProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectGson(CompanyProfileFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(CompanyProfileFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
