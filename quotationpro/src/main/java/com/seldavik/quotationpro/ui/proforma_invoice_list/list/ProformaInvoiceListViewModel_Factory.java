/*
 * Builds ProformaInvoiceListViewModel for Dagger from two providers, a ProformaInvoiceRepository
 * and a CacheManager. get() resolves both and passes them to newInstance, which calls the
 * constructor with them in that order.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProformaInvoiceListViewModel_Factory implements Factory<ProformaInvoiceListViewModel> {
  private final Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public ProformaInvoiceListViewModel_Factory(
      Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.proformaInvoiceRepositoryProvider = proformaInvoiceRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public ProformaInvoiceListViewModel get() {
    // Both providers are asked on every call, repository first, so each get() returns a new view
    // model built from whatever each provider yields at that moment.
    return newInstance(proformaInvoiceRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static ProformaInvoiceListViewModel_Factory create(
      Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new ProformaInvoiceListViewModel_Factory(proformaInvoiceRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Argument order must match the constructor: repository first, then cache manager.
   */
  public static ProformaInvoiceListViewModel newInstance(
      ProformaInvoiceRepository proformaInvoiceRepository, CacheManager cacheManager) {
    return new ProformaInvoiceListViewModel(proformaInvoiceRepository, cacheManager);
  }
}
