/*
 * Fills ProductListFragment's presenter, context and sharedPreferences fields from three
 * Providers, using Dagger's MembersInjector contract. injectMembers calls get on each provider
 * once per injection, in that order. Whether the same instance comes back each time depends on how
 * each provider is bound. The static inject methods assign the fields directly, so those fields
 * must be reachable from this package. Each method can also be called alone to set one field.
 */
package com.seldavik.quotationmaker.ui.fragment.product_list;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListFragmentMVP.Presenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProductListFragment_MembersInjector(
      Provider<ProductListFragmentMVP.Presenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A static factory that builds the same injector as the constructor from the same three
   * providers.
   */
  public static MembersInjector<ProductListFragment> create(
      Provider<ProductListFragmentMVP.Presenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProductListFragment_MembersInjector(presenterProvider, contextProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectPresenter(ProductListFragment instance,
      ProductListFragmentMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(ProductListFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPreferences(ProductListFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
