/*
 * Creates MigrationViewModel objects for Dagger from an AuthRepository provider and a
 * BusinessRepository provider. Each get() call reads both providers and passes the results to
 * newInstance, which calls the view model's constructor, so every get() builds a new view model.
 * The static create and newInstance methods serve wiring code that holds either the providers or
 * ready repositories.
 */
package com.seldavik.quotationpro.ui.migration;

import com.seldavik.quotationpro.data.repository.auth.AuthRepository;
import com.seldavik.quotationpro.data.repository.business.BusinessRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MigrationViewModel_Factory implements Factory<MigrationViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BusinessRepository> businessRepositoryProvider;

  public MigrationViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
  }

  @Override
  public MigrationViewModel get() {
    // The argument order must match the constructor: auth repository first, business repository
    // second.
    return newInstance(authRepositoryProvider.get(), businessRepositoryProvider.get());
  }

  public static MigrationViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider) {
    return new MigrationViewModel_Factory(authRepositoryProvider, businessRepositoryProvider);
  }

  public static MigrationViewModel newInstance(AuthRepository authRepository,
      BusinessRepository businessRepository) {
    return new MigrationViewModel(authRepository, businessRepository);
  }
}
