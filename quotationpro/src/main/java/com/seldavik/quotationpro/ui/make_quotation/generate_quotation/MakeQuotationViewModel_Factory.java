/*
 * Builds MakeQuotationViewModel instances for Dagger from six dependencies: the quotation,
 * product, terms and settings repositories, the session manager and the cache manager. The factory
 * stores one provider for each dependency. Each get() call asks every provider for a value and
 * hands the values to newInstance, which calls the constructor. create() only wraps providers in a
 * new factory, and newInstance can be called directly with dependencies that are already built.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MakeQuotationViewModel_Factory implements Factory<MakeQuotationViewModel> {
  private final Provider<QuotationRepository> quotationRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * The field is named termRepositoryProvider although its type is TermsRepository, and it
   * supplies the fourth constructor argument.
   */
  private final Provider<TermsRepository> termRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MakeQuotationViewModel_Factory(Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.quotationRepositoryProvider = quotationRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termRepositoryProvider = termRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MakeQuotationViewModel get() {
    // The providers are queried in the order of the constructor's arguments, and every get()
    // queries them again. Whether two view models share an instance therefore depends on how each
    // provider is scoped, not on this factory.
    return newInstance(quotationRepositoryProvider.get(), sessionManagerProvider.get(), productRepositoryProvider.get(), termRepositoryProvider.get(), settingsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static MakeQuotationViewModel_Factory create(
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MakeQuotationViewModel_Factory(quotationRepositoryProvider, sessionManagerProvider, productRepositoryProvider, termRepositoryProvider, settingsRepositoryProvider, cacheManagerProvider);
  }

  /**
   * The argument order must match MakeQuotationViewModel's constructor exactly, and no argument is
   * checked for null before construction.
   */
  public static MakeQuotationViewModel newInstance(QuotationRepository quotationRepository,
      SessionManager sessionManager, ProductRepository productRepository,
      TermsRepository termRepository, SettingsRepository settingsRepository,
      CacheManager cacheManager) {
    return new MakeQuotationViewModel(quotationRepository, sessionManager, productRepository, termRepository, settingsRepository, cacheManager);
  }
}
