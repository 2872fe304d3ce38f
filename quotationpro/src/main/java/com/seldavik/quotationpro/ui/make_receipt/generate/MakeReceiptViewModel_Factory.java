/*
 * Builds MakeReceiptViewModel instances for Dagger from six providers, one per constructor
 * dependency. The constructor only stores the providers. get() resolves each provider at call time
 * and passes the results to newInstance, the only place the view model's constructor is called.
 * create is a static alias for the constructor, so callers can wire the factory without touching
 * the dependencies themselves.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MakeReceiptViewModel_Factory implements Factory<MakeReceiptViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() asks them again. Whether that
   * yields shared or fresh objects depends on how each binding is scoped.
   */
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TermsRepository> termRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MakeReceiptViewModel_Factory(Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termRepositoryProvider = termRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MakeReceiptViewModel get() {
    // Providers are queried left to right in constructor-parameter order, and if any get() throws,
    // no view model is built.
    return newInstance(receiptRepositoryProvider.get(), sessionManagerProvider.get(), productRepositoryProvider.get(), termRepositoryProvider.get(), settingsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Performs no checks, so a null provider only fails later, when get() dereferences it.
   */
  public static MakeReceiptViewModel_Factory create(
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MakeReceiptViewModel_Factory(receiptRepositoryProvider, sessionManagerProvider, productRepositoryProvider, termRepositoryProvider, settingsRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, without any providers. The
   * argument order must match the constructor's.
   */
  public static MakeReceiptViewModel newInstance(ReceiptRepository receiptRepository,
      SessionManager sessionManager, ProductRepository productRepository,
      TermsRepository termRepository, SettingsRepository settingsRepository,
      CacheManager cacheManager) {
    return new MakeReceiptViewModel(receiptRepository, sessionManager, productRepository, termRepository, settingsRepository, cacheManager);
  }
}
