/*
 * Assigns a SessionManager to a StatePickerBottomSheet for Dagger. create wraps the provider,
 * injectMembers pulls a value from it, and the static injectSessionManager does the actual field
 * write.
 */
package com.seldavik.quotationpro.ui;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StatePickerBottomSheet_MembersInjector implements MembersInjector<StatePickerBottomSheet> {
  private final Provider<SessionManager> sessionManagerProvider;

  public StatePickerBottomSheet_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<StatePickerBottomSheet> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new StatePickerBottomSheet_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(StatePickerBottomSheet instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(StatePickerBottomSheet instance,
      SessionManager sessionManager) {
    // The field must be non-private and in this package for this write to compile.
    instance.sessionManager = sessionManager;
  }
}
