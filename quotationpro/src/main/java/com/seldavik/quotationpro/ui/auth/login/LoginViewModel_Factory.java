/*
 * Builds a LoginViewModel from an AuthRepository supplied by a Provider. On every call, get asks
 * the provider again and constructs a new LoginViewModel, and nothing is cached here. create wraps
 * a provider in a factory, and newInstance builds a view model straight from a repository.
 */
package com.seldavik.quotationpro.ui.auth.login;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository) {
    return new LoginViewModel(authRepository);
  }
}
