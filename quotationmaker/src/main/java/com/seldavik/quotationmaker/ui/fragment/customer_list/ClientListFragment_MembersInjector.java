/*
 * Supplies a ClientListFragment with its presenter, context, shared preferences and Gson from four
 * Providers kept at construction. injectMembers pulls one value from each provider per call and
 * passes it to a static setter that assigns the fragment's package-visible field. The fields are
 * written in the order presenter, context, preferences, Gson.
 */
package com.seldavik.quotationmaker.ui.fragment.customer_list;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientListFragment_MembersInjector implements MembersInjector<ClientListFragment> {
  private final Provider<ClientListFragmentMVP.Presenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor takes its arguments in the same order as create(), which simply forwards them
   * here.
   */
  public ClientListFragment_MembersInjector(
      Provider<ClientListFragmentMVP.Presenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ClientListFragment> create(
      Provider<ClientListFragmentMVP.Presenter> presenterProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new ClientListFragment_MembersInjector(presenterProvider, contextProvider, sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ClientListFragment instance) {
    // get() is called anew on every injectMembers call, so injecting the same fragment twice may
    // replace its presenter with a different instance unless the provider returns a shared one.
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPresenter(ClientListFragment instance,
      ClientListFragmentMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(ClientListFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPreferences(ClientListFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(ClientListFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
