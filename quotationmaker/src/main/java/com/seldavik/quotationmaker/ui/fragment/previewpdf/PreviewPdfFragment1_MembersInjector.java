/*
 * Assigns a PreviewPdfFragment1's shared preferences, Gson and presenter fields from three Dagger
 * providers. injectMembers asks each provider for one value, in the order preferences, Gson,
 * presenter, and passes it to the matching static setter, which writes the field directly. The
 * setters also work alone when only one field needs setting. The providers are kept from
 * construction and queried afresh on every injectMembers call, so whether instances are shared
 * depends on each provider's scope.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPdfFragment1_MembersInjector implements MembersInjector<PreviewPdfFragment1>{

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreviewPdfFragmentMVP.Presenter> presenterProvider;

  public PreviewPdfFragment1_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<PreviewPdfFragmentMVP.Presenter> presenterProvider) {

    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewPdfFragment1> create(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<Gson> gsonProvider, 
      Provider<PreviewPdfFragmentMVP.Presenter> presenterProvider) {

    return new PreviewPdfFragment1_MembersInjector(
        sharedPreferencesProvider, gsonProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PreviewPdfFragment1 instance) {

    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSharedPreferences(
      PreviewPdfFragment1 instance, SharedPreferences sharedPreferences) {
    // A direct write, so the target field must not be private.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(PreviewPdfFragment1 instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPresenter(PreviewPdfFragment1 instance, PreviewPdfFragmentMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
