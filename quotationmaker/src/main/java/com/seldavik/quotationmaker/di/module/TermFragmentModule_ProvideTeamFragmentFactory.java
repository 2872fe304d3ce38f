/*
 * Supplies the terms fragment presenter by passing a model from its provider to the module's
 * provideTeamFragment method. A static proxy does the same with a model given directly, and both
 * turn a null result into a NullPointerException.
 */
package com.seldavik.quotationmaker.di.module;

import com.seldavik.quotationmaker.ui.fragment.temrsandconditions.TermFragmentMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TermFragmentModule_ProvideTeamFragmentFactory implements Factory<TermFragmentMVP.Presenter> {
  private final TermFragmentModule module;

  private final Provider<TermFragmentMVP.Model> modelProvider;

  public TermFragmentModule_ProvideTeamFragmentFactory(TermFragmentModule module,
      Provider<TermFragmentMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TermFragmentMVP.Presenter get() {
    // The model is taken from the provider at each get(), so any sharing of the model or presenter
    // depends on how the providers passed in are scoped.
    return Preconditions.checkNotNull(
        module.provideTeamFragment(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TermFragmentModule_ProvideTeamFragmentFactory create(
      TermFragmentModule module, Provider<TermFragmentMVP.Model> modelProvider) {
    return new TermFragmentModule_ProvideTeamFragmentFactory(module, modelProvider);
  }

  public static TermFragmentMVP.Presenter proxyProvideTeamFragment(
      TermFragmentModule instance, TermFragmentMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.provideTeamFragment(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
