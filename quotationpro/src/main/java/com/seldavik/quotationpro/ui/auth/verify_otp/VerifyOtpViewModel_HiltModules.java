/*
 * Binds VerifyOtpViewModel into Dagger's ViewModel map under a lazily resolved class key, and adds
 * a true flag under that same key through KeyModule.
 */
package com.seldavik.quotationpro.ui.auth.verify_otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyOtpViewModel_HiltModules {
  private VerifyOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        VerifyOtpViewModel.class
    )
    public abstract ViewModel binds(VerifyOtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        VerifyOtpViewModel.class
    )
    public static boolean provide() {
      // Constant result; the flag map gains the same value for every key bound this way.
      return true;
    }
  }
}
