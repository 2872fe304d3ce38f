/*
 * Builds MakeDeliveryNoteViewModel objects for Dagger from six dependency providers: delivery
 * notes, session, products, terms, settings and cache. The constructor only stores the providers,
 * and each get() call asks every provider for a value and passes the six results to newInstance,
 * which calls the view-model constructor. Nothing is cached, so each get() returns a new view
 * model; whether the dependencies it receives are shared depends on the providers supplied. create
 * is the static entry point that wraps a set of providers in a new factory.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MakeDeliveryNoteViewModel_Factory implements Factory<MakeDeliveryNoteViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is fetched until get() runs.
   */
  private final Provider<DeliveryNoteRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TermsRepository> termRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MakeDeliveryNoteViewModel_Factory(Provider<DeliveryNoteRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termRepositoryProvider = termRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MakeDeliveryNoteViewModel get() {
    // Every provider is called once per get(), in declaration order, so any lookup or creation
    // work the providers do is repeated for each new view model.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), productRepositoryProvider.get(), termRepositoryProvider.get(), settingsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps no registry, so each call returns a separate
   * factory.
   */
  public static MakeDeliveryNoteViewModel_Factory create(
      Provider<DeliveryNoteRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MakeDeliveryNoteViewModel_Factory(repositoryProvider, sessionManagerProvider, productRepositoryProvider, termRepositoryProvider, settingsRepositoryProvider, cacheManagerProvider);
  }

  /**
   * Takes already resolved dependencies and calls the constructor directly, skipping the
   * providers.
   */
  public static MakeDeliveryNoteViewModel newInstance(DeliveryNoteRepository repository,
      SessionManager sessionManager, ProductRepository productRepository,
      TermsRepository termRepository, SettingsRepository settingsRepository,
      CacheManager cacheManager) {
    return new MakeDeliveryNoteViewModel(repository, sessionManager, productRepository, termRepository, settingsRepository, cacheManager);
  }
}
