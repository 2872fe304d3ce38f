/*
 * Puts ContactUsViewModel into two maps keyed by its class. BindsModule binds the view model
 * instance as a ViewModel, and KeyModule contributes true under the same key to mark the class as
 * having a binding.
 */
package com.seldavik.quotationpro.ui.contact_us;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Generated class to contain all Hilt modules in this ViewModel.
 */
public final class ContactUsViewModel_HiltModules {
  private ContactUsViewModel_HiltModules() {
  }

  /**
   * This class is abstract and has a private constructor, so only its binding method is read and
   * the class itself is never instantiated.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    public abstract ViewModel binds(
        ContactUsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactUsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
