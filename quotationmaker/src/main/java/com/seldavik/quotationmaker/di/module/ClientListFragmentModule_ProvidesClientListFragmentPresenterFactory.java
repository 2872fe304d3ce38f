/*
 * Wraps ClientListFragmentModule.providesClientListFragmentPresenter as a Factory for the client
 * list presenter. Each get() call first resolves the model through modelProvider, then passes it
 * to the module method. The static proxy skips the provider and takes the module and model
 * directly.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.ui.fragment.customer_list.ClientListFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientListFragmentModule_ProvidesClientListFragmentPresenterFactory
    implements Factory<ClientListFragmentMVP.Presenter> {
  private final ClientListFragmentModule module;

  /**
   * Resolved inside get() rather than in the constructor, so the model is looked up only when a
   * presenter is requested.
   */
  private final Provider<ClientListFragmentMVP.Model> modelProvider;

  public ClientListFragmentModule_ProvidesClientListFragmentPresenterFactory(
      ClientListFragmentModule module, Provider<ClientListFragmentMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ClientListFragmentMVP.Presenter get() {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providesClientListFragmentPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientListFragmentModule_ProvidesClientListFragmentPresenterFactory create(
      ClientListFragmentModule module, Provider<ClientListFragmentMVP.Model> modelProvider) {
    return new ClientListFragmentModule_ProvidesClientListFragmentPresenterFactory(
        module, modelProvider);
  }

  /** Proxies {@link ClientListFragmentModule#providesClientListFragmentPresenter(ClientListFragmentMVP.Model)}. */
  public static ClientListFragmentMVP.Presenter proxyProvidesClientListFragmentPresenter(
      ClientListFragmentModule instance, ClientListFragmentMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.providesClientListFragmentPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
