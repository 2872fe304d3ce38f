/*
 * Builds PurchaseOrderListViewModel instances for Dagger from two providers, one for a
 * PurchaseOrderRepository and one for a CacheManager. Each get call fetches one value from each
 * provider and hands both to newInstance, which calls the constructor with the repository first.
 * create wraps the two providers in a new factory, and newInstance serves callers that already
 * hold both dependencies.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseOrderListViewModel_Factory implements Factory<PurchaseOrderListViewModel> {
  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public PurchaseOrderListViewModel_Factory(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PurchaseOrderListViewModel get() {
    // The repository is read before the cache manager, and since the two types differ, passing
    // them in the wrong order would not compile.
    return newInstance(purchaseOrderRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static PurchaseOrderListViewModel_Factory create(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new PurchaseOrderListViewModel_Factory(purchaseOrderRepositoryProvider, cacheManagerProvider);
  }

  public static PurchaseOrderListViewModel newInstance(
      PurchaseOrderRepository purchaseOrderRepository, CacheManager cacheManager) {
    return new PurchaseOrderListViewModel(purchaseOrderRepository, cacheManager);
  }
}
