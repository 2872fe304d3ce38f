/*
 * Constructs AddIReceiptProductModel for Dagger from a product repository and a settings
 * repository. Providers are stored at construction and resolved in get(). Their results go to
 * newInstance, which alone calls the view model's constructor.
 */
package com.seldavik.quotationpro.ui.make_receipt.manage_product;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddIReceiptProductModel_Factory implements Factory<AddIReceiptProductModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddIReceiptProductModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddIReceiptProductModel get() {
    // The product repository is resolved before settings, and both are requested again on every
    // call.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AddIReceiptProductModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Static convenience wrapper, equivalent to calling the constructor.
    return new AddIReceiptProductModel_Factory(productRepositoryProvider, settingsRepositoryProvider);
  }

  public static AddIReceiptProductModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository) {
    // Argument order mirrors the constructor: product repository first, then settings.
    return new AddIReceiptProductModel(productRepository, settingsRepository);
  }
}
