/*
 * Produces SalespersonViewModel objects for Dagger from a SalespersonRepository that a Provider
 * supplies.
 */
package com.seldavik.quotationpro.ui.salesperson;

import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SalespersonViewModel_Factory implements Factory<SalespersonViewModel> {
  private final Provider<SalespersonRepository> salespersonRepositoryProvider;

  public SalespersonViewModel_Factory(
      Provider<SalespersonRepository> salespersonRepositoryProvider) {
    this.salespersonRepositoryProvider = salespersonRepositoryProvider;
  }

  @Override
  public SalespersonViewModel get() {
    // Queries the provider on every call and returns a newly constructed view model each time.
    return newInstance(salespersonRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor.
   */
  public static SalespersonViewModel_Factory create(
      Provider<SalespersonRepository> salespersonRepositoryProvider) {
    return new SalespersonViewModel_Factory(salespersonRepositoryProvider);
  }

  /**
   * Builds the view model directly from a resolved repository; get routes through this method.
   */
  public static SalespersonViewModel newInstance(SalespersonRepository salespersonRepository) {
    return new SalespersonViewModel(salespersonRepository);
  }
}
