/*
 * Builds ManageCustomerViewModel instances for Dagger from three stored providers. get pulls a
 * CustomerRepository, a BusinessRepository and an AppRepository and hands them to newInstance in
 * that order, which matches the constructor's parameters. The static create wraps the given
 * providers in a new factory, and newInstance builds a view model from ready objects without any
 * provider.
 */
package com.seldavik.quotationpro.ui.customer.manage;

import com.seldavik.quotationpro.data.repository.app.AppRepository;
import com.seldavik.quotationpro.data.repository.business.BusinessRepository;
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManageCustomerViewModel_Factory implements Factory<ManageCustomerViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<BusinessRepository> businessRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public ManageCustomerViewModel_Factory(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public ManageCustomerViewModel get() {
    // All three providers are queried on every call, so whether repositories are shared between
    // view models follows each provider's own scoping.
    return newInstance(customerRepositoryProvider.get(), businessRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static ManageCustomerViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new ManageCustomerViewModel_Factory(customerRepositoryProvider, businessRepositoryProvider, appRepositoryProvider);
  }

  public static ManageCustomerViewModel newInstance(CustomerRepository customerRepository,
      BusinessRepository businessRepository, AppRepository appRepository) {
    // Passes the arguments straight through, in the same order as the factory's fields.
    return new ManageCustomerViewModel(customerRepository, businessRepository, appRepository);
  }
}
