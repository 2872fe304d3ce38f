/*
 * Copies four dependencies into a DashBoardActivity's fields. Each Provider is kept from
 * construction, and injectMembers asks each one for a value and hands it to a static setter that
 * assigns the matching field. The static setters can also be called on their own to set one field
 * without touching the others. The fields are written directly, so they must be reachable from
 * this package.
 */
package com.seldavik.quotationmaker.ui.activity.dashboardactivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DashboardActivityMVP.Presenter> presenterProvider;

  public DashBoardActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<DashboardActivityMVP.Presenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds the same injector as the constructor, so callers can get one through the
   * MembersInjector interface without naming this class.
   */
  public static MembersInjector<DashBoardActivity> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<DashboardActivityMVP.Presenter> presenterProvider) {
    return new DashBoardActivity_MembersInjector(
        contextProvider, sharedPreferencesProvider, gsonProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DashBoardActivity instance) {
    // Each Provider is asked for its value when injectMembers runs, not when the injector is
    // built, so each call receives whatever the providers return at that moment. The order of
    // these lines fixes which field is set first.
    injectContext(instance, contextProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectContext(DashBoardActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectSharedPreferences(
      DashBoardActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(DashBoardActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPresenter(
      DashBoardActivity instance, DashboardActivityMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
