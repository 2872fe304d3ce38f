/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. get() boxes the result of the
 * static provide(), which delegates to KeyModule.provide. create returns one shared instance that
 * is held in a nested holder class, so the JVM builds that instance when create is first called.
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
public final class FreeAppUserSignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeAppUserSignUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeAppUserSignUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeAppUserSignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeAppUserSignUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
