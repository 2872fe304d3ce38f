/*
 * Builds RegisterViewModel objects through Dagger's Factory interface. Each get call asks the
 * provider for an AuthRepository and passes it to newInstance, which calls the constructor. create
 * wraps a provider in a new factory, and newInstance lets callers build the view model directly
 * from a repository they already hold.
 */
package com.seldavik.quotationpro.ui.auth.register;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RegisterViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new RegisterViewModel_Factory(authRepositoryProvider);
  }

  public static RegisterViewModel newInstance(AuthRepository authRepository) {
    return new RegisterViewModel(authRepository);
  }
}
