/*
 * Builds MakeInvoiceViewModel objects for Dagger from six dependency providers: invoices, session,
 * products, terms, settings and cache. The constructor only keeps the providers. Each get() call
 * resolves all six and hands them to newInstance, which invokes the view-model constructor, so
 * every call returns a fresh view model. Whether the dependencies are shared between view models
 * depends on the providers. create is a static shortcut that wraps a provider set in a new
 * factory.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MakeInvoiceViewModel_Factory implements Factory<MakeInvoiceViewModel> {
  /**
   * Storing providers instead of instances delays every lookup until a view model is requested.
   */
  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TermsRepository> termRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MakeInvoiceViewModel_Factory(Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termRepositoryProvider = termRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MakeInvoiceViewModel get() {
    // Each provider is resolved once per call, in declaration order, so two get() calls cause two
    // rounds of lookups.
    return newInstance(invoiceRepositoryProvider.get(), sessionManagerProvider.get(), productRepositoryProvider.get(), termRepositoryProvider.get(), settingsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; every call makes a distinct factory.
   */
  public static MakeInvoiceViewModel_Factory create(
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MakeInvoiceViewModel_Factory(invoiceRepositoryProvider, sessionManagerProvider, productRepositoryProvider, termRepositoryProvider, settingsRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Creates the view model from dependencies that are already resolved, bypassing the providers
   * entirely.
   */
  public static MakeInvoiceViewModel newInstance(InvoiceRepository invoiceRepository,
      SessionManager sessionManager, ProductRepository productRepository,
      TermsRepository termRepository, SettingsRepository settingsRepository,
      CacheManager cacheManager) {
    return new MakeInvoiceViewModel(invoiceRepository, sessionManager, productRepository, termRepository, settingsRepository, cacheManager);
  }
}
