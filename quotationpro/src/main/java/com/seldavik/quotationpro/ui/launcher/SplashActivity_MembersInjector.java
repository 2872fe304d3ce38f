/*
 * Fills the injected fields of an already created SplashActivity. The session manager is set
 * through BaseAuthActivity_MembersInjector, and the shared preferences are written straight to the
 * activity's field. Each injectMembers call draws new values from both providers.
 */
package com.seldavik.quotationpro.ui.launcher;

import android.content.SharedPreferences;

import com.seldavik.quotationpro.ui.base.BaseAuthActivity_MembersInjector;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashActivity_MembersInjector(sessionManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The session manager is set through BaseAuthActivity_MembersInjector instead of locally, so
    // any change to how it is injected belongs in that injector.
    BaseAuthActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    // This is a plain field write, so sharedPreferences must stay non-private and reachable from
    // this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
