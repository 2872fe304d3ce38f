/*
 * Creates HeaderFooterViewModel objects for Dagger from three dependencies: a BusinessRepository,
 * a SessionManager and a ProfileRepository. Each is held as its own provider, set once by the
 * constructor. get() asks each provider in turn and passes the results to newInstance, so every
 * call constructs a new view model. create() builds a factory from the three providers, and
 * newInstance builds the view model directly when the dependencies are already at hand.
 */
package com.seldavik.quotationpro.ui.settings.header_footer;

import com.seldavik.quotationpro.data.repository.business.BusinessRepository;
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeaderFooterViewModel_Factory implements Factory<HeaderFooterViewModel> {
  private final Provider<BusinessRepository> businessRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public HeaderFooterViewModel_Factory(
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public HeaderFooterViewModel get() {
    // The three values are fetched in the order business, session, profile and passed in that same
    // order, which must match the HeaderFooterViewModel constructor's parameter order.
    return newInstance(businessRepositoryProvider.get(), sessionManagerProvider.get(), profileRepositoryProvider.get());
  }

  public static HeaderFooterViewModel_Factory create(
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Argument order here must match the constructor's parameter order, because two of the three
    // parameters have the same Provider shape and only their type arguments tell them apart.
    return new HeaderFooterViewModel_Factory(businessRepositoryProvider, sessionManagerProvider, profileRepositoryProvider);
  }

  public static HeaderFooterViewModel newInstance(BusinessRepository businessRepository,
      SessionManager sessionManager, ProfileRepository profileRepository) {
    return new HeaderFooterViewModel(businessRepository, sessionManager, profileRepository);
  }
}
