/*
 * Supplies a PreviewPdfFragment with its SharedPreferences, Gson and
 * PreviewPdfFragmentMVP.Presenter fields. create or the constructor stores three providers;
 * injectMembers then calls get() on each once, preferences first and presenter last, and routes
 * every value through a public static setter that assigns the field. Because get() runs on each
 * injectMembers call, injecting a recreated fragment again yields new or shared objects according
 * to how each provider is scoped.
 */
package com.seldavik.quotationmaker.ui.fragment.previewpdf;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewPdfFragment_MembersInjector implements MembersInjector<PreviewPdfFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PreviewPdfFragmentMVP.Presenter> presenterProvider;

  public PreviewPdfFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<PreviewPdfFragmentMVP.Presenter> presenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreviewPdfFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider, 
      Provider<Gson> gsonProvider, 
      Provider<PreviewPdfFragmentMVP.Presenter> presenterProvider) {
    return new PreviewPdfFragment_MembersInjector(
        sharedPreferencesProvider, gsonProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PreviewPdfFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSharedPreferences(
      PreviewPdfFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(PreviewPdfFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPresenter(
      PreviewPdfFragment instance, PreviewPdfFragmentMVP.Presenter presenter) {
    // Only assigns the field; this class never calls setView, so the presenter has no view
    // attached by this step.
    instance.presenter = presenter;
  }
}
