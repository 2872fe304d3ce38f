/*
 * Builds AddInvoiceProductModel instances for Dagger from a product repository and a settings
 * repository. Each get() call asks both providers for a value and passes them, in constructor
 * order, to newInstance, which calls the constructor directly; create() only wraps the two
 * providers in a new factory.
 */
package com.seldavik.quotationpro.ui.make_invoice.manage_product;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddInvoiceProductModel_Factory implements Factory<AddInvoiceProductModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddInvoiceProductModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddInvoiceProductModel get() {
    // Providers are read on every call, not when the factory is built, so each view model gets
    // whatever the providers return at that moment.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AddInvoiceProductModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddInvoiceProductModel_Factory(productRepositoryProvider, settingsRepositoryProvider);
  }

  public static AddInvoiceProductModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository) {
    return new AddInvoiceProductModel(productRepository, settingsRepository);
  }
}
