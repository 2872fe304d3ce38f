/*
 * Creates HomeViewModel for Dagger from fifteen providers covering cache, app, customer, product,
 * terms, settings, profile, quotation, invoice, subscription and salesperson data, saved state,
 * Firebase Analytics, the session manager and a sync helper. create() forwards the providers to
 * the constructor, which stores them. get() resolves every one of them in constructor order and
 * passes the results to newInstance(), which calls the HomeViewModel constructor. The parameter
 * lists of the constructor, create() and newInstance() must stay in the HomeViewModel
 * constructor's order; because all fifteen types differ, a swapped argument fails to compile
 * rather than routing the wrong dependency.
 */
package com.seldavik.quotationpro.ui.home;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.repository.SavedStateProvider;
import com.seldavik.quotationpro.data.repository.SyncDataHelper;
import com.seldavik.quotationpro.data.repository.app.AppRepository;
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository;
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository;
import com.seldavik.quotationpro.data.repository.product.ProductRepository;
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository;
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository;
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository;
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository;
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository;
import com.seldavik.quotationpro.data.repository.terms.TermsRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Provider of the CacheManager, the first argument handed to the HomeViewModel constructor.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  /**
   * The repository providers from here through salespersonRepositoryProvider follow the
   * constructor's parameter order; a new dependency has to be added in the same position in
   * create(), the constructor, get() and newInstance().
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TermsRepository> termsRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<QuotationRepository> quotationRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SalespersonRepository> salespersonRepositoryProvider;

  /**
   * Unlike the other fields, this name has no trailing Provider, yet it still holds a Dagger
   * Provider of SavedStateProvider, not the object itself.
   */
  private final Provider<SavedStateProvider> savedStateProvider;

  /**
   * Provider of the FirebaseAnalytics instance; the view model receives the resolved object, not
   * this wrapper.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SyncDataHelper> syncDataHelperProvider;

  /**
   * Stores each provider without calling it, so building the factory creates no repository;
   * resolution happens only in get().
   */
  public HomeViewModel_Factory(Provider<CacheManager> cacheManagerProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SalespersonRepository> salespersonRepositoryProvider,
      Provider<SavedStateProvider> savedStateProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SyncDataHelper> syncDataHelperProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.termsRepositoryProvider = termsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.quotationRepositoryProvider = quotationRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.salespersonRepositoryProvider = salespersonRepositoryProvider;
    this.savedStateProvider = savedStateProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.syncDataHelperProvider = syncDataHelperProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls every provider's get() once per invocation, in constructor order, so each
    // HomeViewModel comes from a fresh round of lookups; if any provider throws, no view model is
    // built and the exception reaches the caller.
    return newInstance(cacheManagerProvider.get(), appRepositoryProvider.get(), customerRepositoryProvider.get(), productRepositoryProvider.get(), termsRepositoryProvider.get(), settingsRepositoryProvider.get(), profileRepositoryProvider.get(), quotationRepositoryProvider.get(), invoiceRepositoryProvider.get(), subscriptionRepositoryProvider.get(), salespersonRepositoryProvider.get(), savedStateProvider.get(), firebaseAnalyticsProvider.get(), sessionManagerProvider.get(), syncDataHelperProvider.get());
  }

  /**
   * Static entry point that only forwards the fifteen providers, in the same order, to the
   * constructor.
   */
  public static HomeViewModel_Factory create(Provider<CacheManager> cacheManagerProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TermsRepository> termsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<QuotationRepository> quotationRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SalespersonRepository> salespersonRepositoryProvider,
      Provider<SavedStateProvider> savedStateProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SyncDataHelper> syncDataHelperProvider) {
    return new HomeViewModel_Factory(cacheManagerProvider, appRepositoryProvider, customerRepositoryProvider, productRepositoryProvider, termsRepositoryProvider, settingsRepositoryProvider, profileRepositoryProvider, quotationRepositoryProvider, invoiceRepositoryProvider, subscriptionRepositoryProvider, salespersonRepositoryProvider, savedStateProvider, firebaseAnalyticsProvider, sessionManagerProvider, syncDataHelperProvider);
  }

  /**
   * Builds HomeViewModel straight from already resolved dependencies, bypassing the providers, so
   * callers holding the objects construct it exactly as get() does; the last parameter is named
   * dataHelper but receives the SyncDataHelper.
   */
  public static HomeViewModel newInstance(CacheManager cacheManager, AppRepository appRepository,
      CustomerRepository customerRepository, ProductRepository productRepository,
      TermsRepository termsRepository, SettingsRepository settingsRepository,
      ProfileRepository profileRepository, QuotationRepository quotationRepository,
      InvoiceRepository invoiceRepository, SubscriptionRepository subscriptionRepository,
      SalespersonRepository salespersonRepository, SavedStateProvider savedStateProvider,
      FirebaseAnalytics firebaseAnalytics, SessionManager sessionManager, SyncDataHelper dataHelper) {
    return new HomeViewModel(cacheManager, appRepository, customerRepository, productRepository, termsRepository, settingsRepository, profileRepository, quotationRepository, invoiceRepository, subscriptionRepository, salespersonRepository, savedStateProvider, firebaseAnalytics, sessionManager, dataHelper);
  }
}
