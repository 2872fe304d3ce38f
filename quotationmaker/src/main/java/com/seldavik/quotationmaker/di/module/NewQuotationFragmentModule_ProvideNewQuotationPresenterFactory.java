/*
 * Factory for the new-quotation presenter. get() first resolves a NewQuotationFragmmentMVP.Model
 * through modelProvider, then calls NewQuotationFragmentModule.provideNewQuotationPresenter with
 * it. The static proxy makes the same call with a module instance and model passed in, bypassing
 * the provider.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.ui.fragment.makenewequotation.NewQuotationFragmmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewQuotationFragmentModule_ProvideNewQuotationPresenterFactory
    implements Factory<NewQuotationFragmmentMVP.Presenter> {
  private final NewQuotationFragmentModule module;

  /**
   * Fetched inside every get(), so the model lookup happens when a presenter is created, not when
   * the factory is built.
   */
  private final Provider<NewQuotationFragmmentMVP.Model> modelProvider;

  public NewQuotationFragmentModule_ProvideNewQuotationPresenterFactory(
      NewQuotationFragmentModule module, Provider<NewQuotationFragmmentMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewQuotationFragmmentMVP.Presenter get() {
    // A null presenter from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideNewQuotationPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewQuotationFragmentModule_ProvideNewQuotationPresenterFactory create(
      NewQuotationFragmentModule module, Provider<NewQuotationFragmmentMVP.Model> modelProvider) {
    return new NewQuotationFragmentModule_ProvideNewQuotationPresenterFactory(
        module, modelProvider);
  }

  /** Proxies {@link NewQuotationFragmentModule#provideNewQuotationPresenter(NewQuotationFragmmentMVP.Model)}. */
  public static NewQuotationFragmmentMVP.Presenter proxyProvideNewQuotationPresenter(
      NewQuotationFragmentModule instance, NewQuotationFragmmentMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.provideNewQuotationPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
