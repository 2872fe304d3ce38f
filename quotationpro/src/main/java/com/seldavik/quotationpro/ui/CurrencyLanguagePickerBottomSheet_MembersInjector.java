/*
 * Gives a CurrencyLanguagePickerBottomSheet its SessionManager through Dagger's MembersInjector
 * interface. The injector holds only a provider, and injectMembers fetches a value from it each
 * time. It then delegates the assignment to the static injectSessionManager.
 */
package com.seldavik.quotationpro.ui;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CurrencyLanguagePickerBottomSheet_MembersInjector implements MembersInjector<CurrencyLanguagePickerBottomSheet> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CurrencyLanguagePickerBottomSheet_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CurrencyLanguagePickerBottomSheet> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new CurrencyLanguagePickerBottomSheet_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CurrencyLanguagePickerBottomSheet instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CurrencyLanguagePickerBottomSheet instance,
      SessionManager sessionManager) {
    // Direct assignment, so the target field cannot be private and must be reachable from this
    // package.
    instance.sessionManager = sessionManager;
  }
}
