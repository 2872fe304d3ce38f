/*
 * Fills the sessionManager and savedStateProvider fields of a BaseActivity after it has been
 * constructed, since these fields are assigned rather than passed to a constructor. injectMembers
 * pulls one value from each provider and hands it to the matching static setter. The static
 * setters can also be called directly with ready values.
 */
package com.seldavik.quotationpro.ui.base;

import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector<V extends ViewBinding> implements MembersInjector<BaseActivity<V>> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SavedStateProvider> savedStateProvider;

  public BaseActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedStateProvider = savedStateProvider;
  }

  public static <V extends ViewBinding> MembersInjector<BaseActivity<V>> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    return new BaseActivity_MembersInjector<V>(sessionManagerProvider, savedStateProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V> instance) {
    // Both values are fetched only at injection time, so the activity's fields stay unset until
    // this method runs on it.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSavedStateProvider(instance, savedStateProvider.get());
  }

  public static <V extends ViewBinding> void injectSessionManager(BaseActivity<V> instance,
      SessionManager sessionManager) {
    // Direct field write, so the field must be visible within this package and cannot be private.
    instance.sessionManager = sessionManager;
  }

  public static <V extends ViewBinding> void injectSavedStateProvider(BaseActivity<V> instance,
      SavedStateProvider savedStateProvider) {
    instance.savedStateProvider = savedStateProvider;
  }
}
