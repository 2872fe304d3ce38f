/*
 * Builds FreeAppUserSignUpViewModel objects for Dagger from an AuthRepository provider. Each get()
 * call reads the provider and passes the repository to newInstance, which calls the constructor,
 * so every get() yields a new view model. The static create and newInstance methods serve wiring
 * code that already holds the provider or the repository.
 */
package com.seldavik.quotationpro.ui.migration;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeAppUserSignUpViewModel_Factory implements Factory<FreeAppUserSignUpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public FreeAppUserSignUpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public FreeAppUserSignUpViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static FreeAppUserSignUpViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new FreeAppUserSignUpViewModel_Factory(authRepositoryProvider);
  }

  public static FreeAppUserSignUpViewModel newInstance(AuthRepository authRepository) {
    return new FreeAppUserSignUpViewModel(authRepository);
  }
}
