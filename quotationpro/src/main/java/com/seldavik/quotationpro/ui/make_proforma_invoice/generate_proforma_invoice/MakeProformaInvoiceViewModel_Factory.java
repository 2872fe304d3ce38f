/*
 * Builds MakeProformaInvoiceViewModel instances for Dagger from six dependencies: the proforma
 * invoice, product, terms and settings repositories, a session manager and a cache manager. The
 * factory holds one provider per dependency, and get() resolves all six and hands them to
 * newInstance, which calls the constructor directly. create() only wraps the providers in a new
 * factory, so no dependency is resolved until get() runs.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MakeProformaInvoiceViewModel_Factory implements Factory<MakeProformaInvoiceViewModel> {
  private final Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TermsRepository> termRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Each provider is stored as given, and the constructor calls get() on none of them, so building
   * the factory never triggers dependency creation.
   */
  public MakeProformaInvoiceViewModel_Factory(
      Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.proformaInvoiceRepositoryProvider = proformaInvoiceRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termRepositoryProvider = termRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MakeProformaInvoiceViewModel get() {
    // Calls get() on every provider each time, in argument order, so each new view model receives
    // the providers' current values; if any provider throws, no view model is built.
    return newInstance(proformaInvoiceRepositoryProvider.get(), sessionManagerProvider.get(), productRepositoryProvider.get(), termRepositoryProvider.get(), settingsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor and returns a new factory on each call.
   */
  public static MakeProformaInvoiceViewModel_Factory create(
      Provider<ProformaInvoiceRepository> proformaInvoiceRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MakeProformaInvoiceViewModel_Factory(proformaInvoiceRepositoryProvider, sessionManagerProvider, productRepositoryProvider, termRepositoryProvider, settingsRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build the view model without
   * providers; the arguments pass straight to the constructor in the same order.
   */
  public static MakeProformaInvoiceViewModel newInstance(
      ProformaInvoiceRepository proformaInvoiceRepository, SessionManager sessionManager,
      ProductRepository productRepository, TermsRepository termRepository,
      SettingsRepository settingsRepository, CacheManager cacheManager) {
    return new MakeProformaInvoiceViewModel(proformaInvoiceRepository, sessionManager, productRepository, termRepository, settingsRepository, cacheManager);
  }
}
