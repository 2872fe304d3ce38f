/*
 * Injects the SessionManager dependency into a SalespersonPickerBottomSheet. The stored provider
 * is queried inside injectMembers rather than at construction, so each injection gets whatever
 * value the provider currently returns.
 */
package com.seldavik.quotationpro.ui;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SalespersonPickerBottomSheet_MembersInjector implements MembersInjector<SalespersonPickerBottomSheet> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SalespersonPickerBottomSheet_MembersInjector(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SalespersonPickerBottomSheet> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SalespersonPickerBottomSheet_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SalespersonPickerBottomSheet instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(SalespersonPickerBottomSheet instance,
      SessionManager sessionManager) {
    // Overwrites any existing value, so injecting twice replaces the earlier SessionManager.
    instance.sessionManager = sessionManager;
  }
}
