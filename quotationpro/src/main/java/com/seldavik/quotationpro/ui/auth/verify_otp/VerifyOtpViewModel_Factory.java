/*
 * Builds VerifyOtpViewModel from an AuthRepository and a SessionManager. The factory keeps one
 * provider per dependency and resolves both on each get, while create wires a factory from
 * providers and newInstance builds directly from ready values.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyOtpViewModel_Factory implements Factory<VerifyOtpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public VerifyOtpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public VerifyOtpViewModel get() {
    // Each call builds a new view model and asks both providers again, so whether the dependencies
    // are shared depends on those providers.
    return newInstance(authRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static VerifyOtpViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new VerifyOtpViewModel_Factory(authRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Arguments go to the constructor in the same order, repository first and session manager
   * second.
   */
  public static VerifyOtpViewModel newInstance(AuthRepository authRepository,
      SessionManager sessionManager) {
    return new VerifyOtpViewModel(authRepository, sessionManager);
  }
}
