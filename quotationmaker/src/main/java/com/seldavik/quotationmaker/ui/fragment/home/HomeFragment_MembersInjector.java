/*
 * Sets the context field of a HomeFragment from a Provider kept at construction. injectMembers
 * fetches one Context per call and writes it through the static injectContext, which can also be
 * used alone with a given value.
 */
package com.seldavik.quotationmaker.ui.fragment.home;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Context> contextProvider;

  public HomeFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Context> contextProvider) {
    return new HomeFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(HomeFragment instance, Context context) {
    instance.context = context;
  }
}
