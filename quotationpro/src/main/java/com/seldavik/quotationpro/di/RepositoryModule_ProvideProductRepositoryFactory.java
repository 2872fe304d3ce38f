/*
 * Builds a ProductRepository through RepositoryModule.provideProductRepository from six providers:
 * the app Context, a ProductService, a cache manager, product and category DAOs, and a
 * SavedStateProvider. The constructor and create only store them. get() resolves each provider and
 * delegates through the static method, which rejects a null result.
 */
package com.seldavik.quotationpro.di;

import android.content.Context;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao;
import com.seldavik.quotationpro.data.local.dao.product.ProductDao;
import com.seldavik.quotationpro.data.remote.product.ProductService;
import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns off unchecked, raw-type, cast and Kotlin-internal access warnings for every member of this
 * class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  // Module whose provideProductRepository performs the construction.
  private final RepositoryModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<ProductService> productServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  // Yields the SavedStateProvider instance when get() is called; the field holds the provider, not
  // the instance.
  private final Provider<SavedStateProvider> savedStateProvider;

  // Stores references only; none of the six providers is called during construction.
  public RepositoryModule_ProvideProductRepositoryFactory(RepositoryModule module,
      Provider<Context> appContextProvider, Provider<ProductService> productServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<SavedStateProvider> savedStateProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.productServiceProvider = productServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.savedStateProvider = savedStateProvider;
  }

  // Resolves the six providers once per call, Context first and SavedStateProvider last, then
  // delegates. No instance is kept between calls.
  @Override
  public ProductRepository get() {
    return provideProductRepository(module, appContextProvider.get(), productServiceProvider.get(), cacheManagerProvider.get(), productDaoProvider.get(), categoryDaoProvider.get(), savedStateProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order.
  public static RepositoryModule_ProvideProductRepositoryFactory create(RepositoryModule module,
      Provider<Context> appContextProvider, Provider<ProductService> productServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider, Provider<SavedStateProvider> savedStateProvider) {
    return new RepositoryModule_ProvideProductRepositoryFactory(module, appContextProvider, productServiceProvider, cacheManagerProvider, productDaoProvider, categoryDaoProvider, savedStateProvider);
  }

  // Forwards already-resolved dependencies to the module without a factory.
  public static ProductRepository provideProductRepository(RepositoryModule instance,
      Context appContext, ProductService productService, CacheManager cacheManager,
      ProductDao productDao, CategoryDao categoryDao, SavedStateProvider savedStateProvider) {
    // A null from the module triggers NullPointerException in checkNotNullFromProvides; a non-null
    // repository is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(appContext, productService, cacheManager, productDao, categoryDao, savedStateProvider));
  }
}
