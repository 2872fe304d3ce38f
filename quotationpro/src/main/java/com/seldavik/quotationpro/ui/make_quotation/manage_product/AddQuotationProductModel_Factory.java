/*
 * Builds AddQuotationProductModel instances for Dagger from a ProductRepository and a
 * SettingsRepository. The factory keeps one provider for each. Every get() call pulls a fresh
 * value from both providers and passes them to newInstance, which calls the constructor. create()
 * only wraps the two providers in a new factory.
 */
package com.seldavik.quotationpro.ui.make_quotation.manage_product;

import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddQuotationProductModel_Factory implements Factory<AddQuotationProductModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AddQuotationProductModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddQuotationProductModel get() {
    // The product repository is fetched before the settings repository, matching the constructor's
    // argument order. Each call asks the providers again, so any sharing depends on the providers'
    // scope.
    return newInstance(productRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static AddQuotationProductModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddQuotationProductModel_Factory(productRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * This method can be called directly with existing repositories, skipping the providers. The
   * arguments go to the constructor unchecked.
   */
  public static AddQuotationProductModel newInstance(ProductRepository productRepository,
      SettingsRepository settingsRepository) {
    return new AddQuotationProductModel(productRepository, settingsRepository);
  }
}
