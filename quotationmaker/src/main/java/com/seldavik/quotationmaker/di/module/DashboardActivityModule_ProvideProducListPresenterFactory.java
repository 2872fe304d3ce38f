/*
 * Factory that produces the dashboard presenter by calling
 * DashboardActivityModule.provideProducListPresenter. get() resolves a DashboardActivityMVP.Model
 * from modelProvider on each call and passes it in. create builds the factory from a module and a
 * provider, and the static proxy calls the module method with a model already in hand.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.ui.activity.dashboardactivity.DashboardActivityMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardActivityModule_ProvideProducListPresenterFactory
    implements Factory<DashboardActivityMVP.Presenter> {
  private final DashboardActivityModule module;

  /**
   * Queried on every get(), so how often a new model is made depends on that provider.
   */
  private final Provider<DashboardActivityMVP.Model> modelProvider;

  public DashboardActivityModule_ProvideProducListPresenterFactory(
      DashboardActivityModule module, Provider<DashboardActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DashboardActivityMVP.Presenter get() {
    // Null results fail fast here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideProducListPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashboardActivityModule_ProvideProducListPresenterFactory create(
      DashboardActivityModule module, Provider<DashboardActivityMVP.Model> modelProvider) {
    return new DashboardActivityModule_ProvideProducListPresenterFactory(module, modelProvider);
  }

  /** Proxies {@link DashboardActivityModule#provideProducListPresenter(DashboardActivityMVP.Model)}. */
  public static DashboardActivityMVP.Presenter proxyProvideProducListPresenter(
      DashboardActivityModule instance, DashboardActivityMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.provideProducListPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
