/*
 * Supplies Gson from ApplicationModule and rejects null through Preconditions.checkNotNull. Every
 * get() calls providesGSON, which builds a new Gson, so repeated calls on this factory alone
 * return distinct instances.
 */
package com.seldavik.quotationmaker.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesGSONFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGSONFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.providesGSON(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesGSONFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGSONFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesGSON()}. */
  public static Gson proxyProvidesGSON(ApplicationModule instance) {
    // Static path that makes the same call and null check on a given module.
    return Preconditions.checkNotNull(
        instance.providesGSON(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
