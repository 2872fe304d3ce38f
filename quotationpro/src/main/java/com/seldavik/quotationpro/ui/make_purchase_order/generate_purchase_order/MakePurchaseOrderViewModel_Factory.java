/*
 * Creates MakePurchaseOrderViewModel instances from six dependencies: purchase-order, product,
 * terms and settings repositories, a session manager and a cache manager. The constructor stores
 * one Provider for each dependency without resolving any of them. get resolves all six and
 * forwards them to newInstance, which calls the view model's constructor. create is a static way
 * to build the factory from the same six providers.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MakePurchaseOrderViewModel_Factory implements Factory<MakePurchaseOrderViewModel> {
  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TermsRepository> termRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public MakePurchaseOrderViewModel_Factory(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termRepositoryProvider = termRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public MakePurchaseOrderViewModel get() {
    // All six providers are resolved on every call. The arguments are passed in the order
    // newInstance declares them, so each call yields a new view model from whatever the providers
    // currently return.
    return newInstance(purchaseOrderRepositoryProvider.get(), sessionManagerProvider.get(), productRepositoryProvider.get(), termRepositoryProvider.get(), settingsRepositoryProvider.get(), cacheManagerProvider.get());
  }

  // Returns a new factory on each call, wrapping the given providers without resolving any of
  // them.
  public static MakePurchaseOrderViewModel_Factory create(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new MakePurchaseOrderViewModel_Factory(purchaseOrderRepositoryProvider, sessionManagerProvider, productRepositoryProvider, termRepositoryProvider, settingsRepositoryProvider, cacheManagerProvider);
  }

  // Builds the view model directly from already resolved dependencies, bypassing the providers.
  // The parameter order matches the view model constructor it calls.
  public static MakePurchaseOrderViewModel newInstance(
      PurchaseOrderRepository purchaseOrderRepository, SessionManager sessionManager,
      ProductRepository productRepository, TermsRepository termRepository,
      SettingsRepository settingsRepository, CacheManager cacheManager) {
    return new MakePurchaseOrderViewModel(purchaseOrderRepository, sessionManager, productRepository, termRepository, settingsRepository, cacheManager);
  }
}
