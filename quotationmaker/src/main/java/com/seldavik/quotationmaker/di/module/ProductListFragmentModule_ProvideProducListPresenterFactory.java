/*
 * Factory for the product list presenter. get() resolves a ProductListFragmentMVP.Model from
 * modelProvider and calls ProductListFragmentModule.provideProducListPresenter with it. create
 * wires a module and a provider together. The static proxy calls the module method directly with a
 * model supplied by the caller.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.ui.fragment.product_list.ProductListFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductListFragmentModule_ProvideProducListPresenterFactory
    implements Factory<ProductListFragmentMVP.Presenter> {
  private final ProductListFragmentModule module;

  /**
   * Looked up on each get() call rather than at construction.
   */
  private final Provider<ProductListFragmentMVP.Model> modelProvider;

  public ProductListFragmentModule_ProvideProducListPresenterFactory(
      ProductListFragmentModule module, Provider<ProductListFragmentMVP.Model> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProductListFragmentMVP.Presenter get() {  
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideProducListPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductListFragmentModule_ProvideProducListPresenterFactory create(
      ProductListFragmentModule module, Provider<ProductListFragmentMVP.Model> modelProvider) {  
    return new ProductListFragmentModule_ProvideProducListPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link ProductListFragmentModule#provideProducListPresenter(ProductListFragmentMVP.Model)}. */
  public static ProductListFragmentMVP.Presenter proxyProvideProducListPresenter(ProductListFragmentModule instance, ProductListFragmentMVP.Model model) {  
    // Applies the same null check as get().
    return Preconditions.checkNotNull(
        instance.provideProducListPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
