/*
 * Builds InvoiceListViewModel objects for Dagger. Each get call draws an InvoiceRepository and a
 * CacheManager from their providers and passes both to the constructor. create wraps two given
 * providers in a new factory. newInstance builds the view model straight from the two objects,
 * with no providers.
 */
package com.seldavik.quotationpro.ui.invoice_list.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvoiceListViewModel_Factory implements Factory<InvoiceListViewModel> {
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  /**
   * Like the repository provider, this one is queried on every get call rather than once when the
   * factory is built.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  public InvoiceListViewModel_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public InvoiceListViewModel get() {
    // The arguments follow the constructor's order, repository first and then cache manager. The
    // two types differ, so a swapped order fails to compile.
    return newInstance(invoiceRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static InvoiceListViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new InvoiceListViewModel_Factory(invoiceRepositoryProvider, cacheManagerProvider);
  }

  public static InvoiceListViewModel newInstance(InvoiceRepository invoiceRepository,
      CacheManager cacheManager) {
    return new InvoiceListViewModel(invoiceRepository, cacheManager);
  }
}
