/*
 * Builds ForgotPasswordViewModel objects through Dagger's Factory interface. get asks the stored
 * provider for an AuthRepository on every call and passes it to newInstance, so each call builds a
 * new view model. create wraps a provider in a factory, and newInstance serves callers that
 * already hold a repository.
 */
package com.seldavik.quotationpro.ui.auth.forgot_password;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(authRepositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(AuthRepository authRepository) {
    return new ForgotPasswordViewModel(authRepository);
  }
}
