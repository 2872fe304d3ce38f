/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. get() boxes the result of the
 * static provide(), which delegates to KeyModule.provide. create returns a single shared instance
 * that the JVM initialises in a nested holder class the first time create is called.
 */
package com.seldavik.quotationpro.ui.migration;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MigrationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
