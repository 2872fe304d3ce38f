/*
 * Fills the dependency fields of a BusinessInfoActivity after the platform has created it. Three
 * providers are held from construction, and injectMembers asks each one for a value and assigns
 * it: the two base-class fields are set through BaseActivity_MembersInjector, and the
 * shared-preferences field is set here.
 */
package com.seldavik.quotationpro.ui.business;

import android.content.SharedPreferences;

import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.ui.base.BaseActivity_MembersInjector;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BusinessInfoActivity_MembersInjector implements MembersInjector<BusinessInfoActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SavedStateProvider> savedStateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BusinessInfoActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedStateProvider = savedStateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BusinessInfoActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BusinessInfoActivity_MembersInjector(sessionManagerProvider, savedStateProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BusinessInfoActivity instance) {
    // The two base-class fields are set through BaseActivity_MembersInjector's static helpers,
    // then the subclass field is set here. Each provider is asked for exactly one value per call.
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectSavedStateProvider(instance, savedStateProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * This is static so that code holding a SharedPreferences can set the field without building an
   * injector. It writes the field directly, so the field must be visible from this package.
   */
  public static void injectSharedPreferences(BusinessInfoActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
