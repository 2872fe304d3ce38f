/*
 * Fills the injectable fields of a FreeAppUserSignUpActivity from two Dagger providers.
 * injectMembers reads each provider once per call. It first hands the SessionManager to the
 * BaseAuthActivity injector, then writes this activity's own SharedPreferences field, so the
 * inherited field is set before the subclass field.
 */
package com.seldavik.quotationpro.ui.migration;

import android.content.SharedPreferences;

import com.seldavik.quotationpro.ui.base.BaseAuthActivity_MembersInjector;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeAppUserSignUpActivity_MembersInjector implements MembersInjector<FreeAppUserSignUpActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FreeAppUserSignUpActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FreeAppUserSignUpActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FreeAppUserSignUpActivity_MembersInjector(sessionManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FreeAppUserSignUpActivity instance) {
    // The session manager field belongs to BaseAuthActivity, so that class's static setter assigns
    // it; this happens before the subclass field below is set.
    BaseAuthActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // Static, so the field can be set without a MembersInjector instance; it writes the
  // package-visible field directly and does no null check.
  public static void injectSharedPreferences(FreeAppUserSignUpActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
