/*
 * Builds PurchaseOrderDetailViewModel instances for Dagger by pulling one PurchaseOrderRepository
 * from a provider on each get call and passing it to the view model's constructor. The static
 * create method wraps a provider in a new factory, and newInstance lets a caller that already
 * holds a repository skip the provider.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail;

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
public final class PurchaseOrderDetailViewModel_Factory implements Factory<PurchaseOrderDetailViewModel> {
  private final Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider;

  public PurchaseOrderDetailViewModel_Factory(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider) {
    this.purchaseOrderRepositoryProvider = purchaseOrderRepositoryProvider;
  }

  @Override
  public PurchaseOrderDetailViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on that provider, not on this factory.
    return newInstance(purchaseOrderRepositoryProvider.get());
  }

  public static PurchaseOrderDetailViewModel_Factory create(
      Provider<PurchaseOrderRepository> purchaseOrderRepositoryProvider) {
    return new PurchaseOrderDetailViewModel_Factory(purchaseOrderRepositoryProvider);
  }

  public static PurchaseOrderDetailViewModel newInstance(
      PurchaseOrderRepository purchaseOrderRepository) {
    return new PurchaseOrderDetailViewModel(purchaseOrderRepository);
  }
}
