/*
 * Builds TermsViewModel objects for Dagger from a terms repository provider and a cache manager
 * provider. create() wraps the providers without resolving them. get() resolves the repository and
 * then the cache manager, and passes both to newInstance. newInstance calls the TermsViewModel
 * constructor directly, so each call yields a new view model.
 */
package com.seldavik.quotationpro.ui.terms;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TermsViewModel_Factory implements Factory<TermsViewModel> {
  private final Provider<TermsRepository> termsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public TermsViewModel_Factory(Provider<TermsRepository> termsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.termsRepositoryProvider = termsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public TermsViewModel get() {
    return newInstance(termsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static TermsViewModel_Factory create(Provider<TermsRepository> termsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new TermsViewModel_Factory(termsRepositoryProvider, cacheManagerProvider);
  }

  public static TermsViewModel newInstance(TermsRepository termsRepository,
      CacheManager cacheManager) {
    return new TermsViewModel(termsRepository, cacheManager);
  }
}
