/*
 * Builds QuotationListViewModel for the dependency graph from a QuotationRepository and a
 * CacheManager. The factory keeps one provider per dependency. Each get() asks both providers for
 * a value and passes the results to newInstance(). Whether those dependencies are shared between
 * view models therefore depends on how the providers are scoped, not on this class.
 */
package com.seldavik.quotationpro.ui.quotation_list.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuotationListViewModel_Factory implements Factory<QuotationListViewModel> {
  private final Provider<QuotationRepository> quotationRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public QuotationListViewModel_Factory(
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.quotationRepositoryProvider = quotationRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public QuotationListViewModel get() {
    return newInstance(quotationRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static QuotationListViewModel_Factory create(
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new QuotationListViewModel_Factory(quotationRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Static entry point that builds the view model directly from already resolved dependencies,
   * without going through any provider.
   */
  public static QuotationListViewModel newInstance(QuotationRepository quotationRepository,
      CacheManager cacheManager) {
    return new QuotationListViewModel(quotationRepository, cacheManager);
  }
}
