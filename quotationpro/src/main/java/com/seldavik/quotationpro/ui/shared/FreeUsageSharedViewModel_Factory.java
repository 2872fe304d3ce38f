/*
 * Supplies FreeUsageSharedViewModel objects, which need no dependencies. create() returns one
 * lazily created shared factory, while get() and newInstance() build a fresh view model on every
 * call.
 */
package com.seldavik.quotationpro.ui.shared;

import dagger.internal.Factory;

public final class FreeUsageSharedViewModel_Factory implements Factory<FreeUsageSharedViewModel> {
  @Override
  public FreeUsageSharedViewModel get() {
    return newInstance();
  }

  public static FreeUsageSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FreeUsageSharedViewModel newInstance() {
    return new FreeUsageSharedViewModel();
  }

  private static final class InstanceHolder {
    static final FreeUsageSharedViewModel_Factory INSTANCE = new FreeUsageSharedViewModel_Factory();
  }
}
