/*
 * Fills the injectable fields of a MigrationActivity from three Dagger providers. injectMembers
 * reads each provider once per call. It sets the SessionManager and the SavedStateProvider through
 * the BaseActivity injector before writing this activity's own SharedPreferences field, so
 * inherited fields come first. The static create and injectSharedPreferences methods let callers
 * build the injector or set the field without holding an instance.
 */
package com.seldavik.quotationpro.ui.migration;

import android.content.SharedPreferences;

import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.ui.base.BaseActivity_MembersInjector;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MigrationActivity_MembersInjector implements MembersInjector<MigrationActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SavedStateProvider> savedStateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MigrationActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedStateProvider = savedStateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MigrationActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MigrationActivity_MembersInjector(sessionManagerProvider, savedStateProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MigrationActivity instance) {
    // Both inherited fields belong to BaseActivity, so that class's static setters assign them, in
    // this order.
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectSavedStateProvider(instance, savedStateProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // Writes the package-visible field directly; no null check is made on either argument.
  public static void injectSharedPreferences(MigrationActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
