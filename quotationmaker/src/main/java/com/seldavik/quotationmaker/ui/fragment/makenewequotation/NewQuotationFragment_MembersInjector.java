/*
 * Fills NewQuotationFragment's three @Inject fields from Dagger providers. injectMembers calls get
 * on each provider in the order shared preferences, Gson, presenter, and assigns each result
 * through the matching static inject method. Those static methods can also set a single field on
 * their own.
 */
package com.seldavik.quotationmaker.ui.fragment.makenewequotation;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewQuotationFragment_MembersInjector implements MembersInjector<NewQuotationFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NewQuotationFragmmentMVP.Presenter> presenterProvider;

  public NewQuotationFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<NewQuotationFragmmentMVP.Presenter> presenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to the constructor: it stores the providers and calls none of them until
   * injectMembers runs.
   */
  public static MembersInjector<NewQuotationFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<NewQuotationFragmmentMVP.Presenter> presenterProvider) {
    return new NewQuotationFragment_MembersInjector(
        sharedPreferencesProvider, gsonProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewQuotationFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSharedPreferences(NewQuotationFragment instance,
      SharedPreferences sharedPreferences) {
    // Writes the package-private field directly, which works only because this class sits in the
    // fragment's package.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(NewQuotationFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPresenter(NewQuotationFragment instance,
      NewQuotationFragmmentMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
