/*
 * Holds two Dagger modules that register VideoViewModel in class-keyed multibinding maps.
 * BindsModule maps the VideoViewModel class to the instance typed as ViewModel. KeyModule maps the
 * same class key to true.
 */
package com.seldavik.quotationpro.ui.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VideoViewModel_HiltModules {
  private VideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoViewModel.class)
    public abstract ViewModel binds(VideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
