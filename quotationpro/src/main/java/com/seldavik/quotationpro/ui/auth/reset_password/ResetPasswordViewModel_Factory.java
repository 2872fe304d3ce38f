/*
 * Builds ResetPasswordViewModel objects through Dagger's Factory interface. get asks the stored
 * provider for an AuthRepository on each call and hands it to newInstance, so every call builds a
 * new view model. create wraps a provider in a factory; newInstance constructs directly from a
 * repository the caller already holds.
 */
package com.seldavik.quotationpro.ui.auth.reset_password;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ResetPasswordViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new ResetPasswordViewModel_Factory(authRepositoryProvider);
  }

  public static ResetPasswordViewModel newInstance(AuthRepository authRepository) {
    return new ResetPasswordViewModel(authRepository);
  }
}
