/*
 * Builds CustomerListViewModel instances for Dagger. get pulls a CustomerRepository and a
 * CacheManager from the stored providers and passes them to newInstance, which calls the
 * constructor in that order. The static create and newInstance let callers build the factory, or
 * the view model itself, without going through get.
 */
package com.seldavik.quotationpro.ui.customer.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerListViewModel_Factory implements Factory<CustomerListViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public CustomerListViewModel_Factory(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public CustomerListViewModel get() {
    // Both providers are queried on every call, so whether view models share a repository or cache
    // depends on how those providers are scoped.
    return newInstance(customerRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static CustomerListViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new CustomerListViewModel_Factory(customerRepositoryProvider, cacheManagerProvider);
  }

  public static CustomerListViewModel newInstance(CustomerRepository customerRepository,
      CacheManager cacheManager) {
    return new CustomerListViewModel(customerRepository, cacheManager);
  }
}
