/*
 * Creates AddPurchaseOrderProductModel instances from a ProductRepository and a
 * SettingsRepository. The factory keeps one Provider for each. get resolves both and passes them,
 * product repository first, to newInstance, which calls the model's constructor. create wraps two
 * providers in a new factory.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.manage_product;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPurchaseOrderProductModel_Factory implements Factory<AddPurchaseOrderProductModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddPurchaseOrderProductModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddPurchaseOrderProductModel get() {
    // Both providers are queried on every call, so each call yields a new model built from their
    // current results.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AddPurchaseOrderProductModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddPurchaseOrderProductModel_Factory(productRepositoryProvider, settingsRepositoryProvider);
  }

  public static AddPurchaseOrderProductModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository) {
    return new AddPurchaseOrderProductModel(productRepository, settingsRepository);
  }
}
