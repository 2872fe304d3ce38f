/*
 * Builds ChangePasswordViewModel instances for Dagger from a ProfileRepository provider. create()
 * wraps the provider, and get() resolves it and hands the repository to newInstance, which calls
 * the constructor.
 */
package com.seldavik.quotationpro.ui.profile.change_password;

import com.seldavik.quotationpro.data.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ChangePasswordViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The provider is asked again on every call, so each get() returns a new view model; whether
    // the repository is shared depends on the provider.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(profileRepositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(ProfileRepository profileRepository) {
    return new ChangePasswordViewModel(profileRepository);
  }
}
