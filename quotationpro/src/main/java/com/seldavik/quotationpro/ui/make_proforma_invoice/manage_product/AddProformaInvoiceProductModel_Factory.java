/*
 * Builds AddProformaInvoiceProductModel instances for Dagger from a product repository and a
 * settings repository. get() resolves both providers and passes them, in constructor order, to
 * newInstance, which calls the constructor directly; create() just wraps the providers in a new
 * factory.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddProformaInvoiceProductModel_Factory implements Factory<AddProformaInvoiceProductModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddProformaInvoiceProductModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddProformaInvoiceProductModel get() {
    // Both providers are queried on every call, so this factory itself caches no dependency
    // instance.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AddProformaInvoiceProductModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddProformaInvoiceProductModel_Factory(productRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Can be used with repositories that are already resolved when no providers are at hand.
   */
  public static AddProformaInvoiceProductModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository) {
    return new AddProformaInvoiceProductModel(productRepository, settingsRepository);
  }
}
