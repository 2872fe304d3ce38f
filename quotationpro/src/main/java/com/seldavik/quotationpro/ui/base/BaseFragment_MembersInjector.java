/*
 * Sets the sessionManager field of a BaseFragment after construction. injectMembers gets a value
 * from the stored provider and routes it through the static setter, which callers may also invoke
 * directly with an existing SessionManager.
 */
package com.seldavik.quotationpro.ui.base;

import androidx.viewbinding.ViewBinding;

import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseFragment_MembersInjector<V extends ViewBinding> implements MembersInjector<BaseFragment<V>> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BaseFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static <V extends ViewBinding> MembersInjector<BaseFragment<V>> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BaseFragment_MembersInjector<V>(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<V> instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static <V extends ViewBinding> void injectSessionManager(BaseFragment<V> instance,
      SessionManager sessionManager) {
    // A plain assignment, so the field must be non-private and a repeated injection simply
    // overwrites the earlier value.
    instance.sessionManager = sessionManager;
  }
}
