/*
 * Fills the two @Inject fields of a TermsFragment from Dagger providers. The constructor, or
 * create(), stores the providers. Each injectMembers() call asks the shared-preferences provider
 * and then the presenter provider for a value and writes it into the fragment's package-visible
 * field through a static helper that can also be called on its own.
 */
package com.seldavik.quotationmaker.ui.fragment.temrsandconditions;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TermFragmentMVP.Presenter> presenterProvider;

  public TermsFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TermFragmentMVP.Presenter> presenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TermFragmentMVP.Presenter> presenterProvider) {
    return new TermsFragment_MembersInjector(sharedPreferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TermsFragment instance) {
    // get() is called on every injection, so whether each fragment receives a shared or a new
    // instance depends on the provider's scope.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSharedPreferences(
      TermsFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPresenter(
      TermsFragment instance, TermFragmentMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
