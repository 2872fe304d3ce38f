/*
 * Builds the product-list MVP model for dependency injection by handing a database repository to
 * the module's providesProductListModel method. The instance factory pulls the repository from its
 * provider on every get() call, while the static proxy takes one directly. Both reject a null
 * model.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.data.repository.DatabaseRepository;
import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListFragmentModule_ProvidesProductListModelFactory implements Factory<ProductListFragmentMVP.Model> {
  private final ProductListFragmentModule module;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ProductListFragmentModule_ProvidesProductListModelFactory(ProductListFragmentModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ProductListFragmentMVP.Model get() {
    // Each call fetches a repository from the provider and builds a fresh model, so no instance is
    // cached here. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesProductListModel(databaseRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductListFragmentModule_ProvidesProductListModelFactory create(
      ProductListFragmentModule module, Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new ProductListFragmentModule_ProvidesProductListModelFactory(module, databaseRepositoryProvider);
  }

  /**
   * Applies the same null check as get(), but to a repository the caller already holds.
   */
  public static ProductListFragmentMVP.Model proxyProvidesProductListModel(
      ProductListFragmentModule instance, DatabaseRepository databaseRepository) {
    return Preconditions.checkNotNull(
        instance.providesProductListModel(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
