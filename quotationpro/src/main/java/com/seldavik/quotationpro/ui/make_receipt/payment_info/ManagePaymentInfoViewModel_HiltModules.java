/*
 * Registers ManagePaymentInfoViewModel in Hilt's view-model maps under a lazy class key. KeyModule
 * contributes a Boolean marker, and BindsModule contributes the instance itself as a ViewModel.
 */
package com.seldavik.quotationpro.ui.make_receipt.payment_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules declaring the view model map bindings for {@link com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel}.
 */
public final class ManagePaymentInfoViewModel_HiltModules {
  /**
   * Private constructors here and in the nested modules keep these holders uninstantiable, and
   * Dagger reads only their static and abstract methods.
   */
  private ManagePaymentInfoViewModel_HiltModules() {
  }

  /**
   * Provides the {@code Map<Class<?>, Boolean>} entry keyed by
   * {@link com.seldavik.quotationpro.ui.make_receipt.payment_info.ManagePaymentInfoViewModel}.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagePaymentInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binding lets Dagger reuse the view model's own construction path instead of a
     * provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ManagePaymentInfoViewModel.class)
    public abstract ViewModel binds(ManagePaymentInfoViewModel vm);
  }
}
