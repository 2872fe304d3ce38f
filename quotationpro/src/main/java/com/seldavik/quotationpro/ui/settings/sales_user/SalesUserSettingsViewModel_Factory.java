/*
 * Builds SalesUserSettingsViewModel objects for Dagger from a settings repository provider and a
 * session manager provider. create() wraps the providers and get() resolves them. newInstance
 * calls the constructor directly, so callers that already hold both dependencies can skip the
 * providers.
 */
package com.seldavik.quotationpro.ui.settings.sales_user;

import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SalesUserSettingsViewModel_Factory implements Factory<SalesUserSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SalesUserSettingsViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SalesUserSettingsViewModel get() {
    // Each call resolves the repository before the session manager and returns a new view model,
    // because newInstance always uses new.
    return newInstance(settingsRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SalesUserSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SalesUserSettingsViewModel_Factory(settingsRepositoryProvider, sessionManagerProvider);
  }

  public static SalesUserSettingsViewModel newInstance(SettingsRepository settingsRepository,
      SessionManager sessionManager) {
    return new SalesUserSettingsViewModel(settingsRepository, sessionManager);
  }
}
