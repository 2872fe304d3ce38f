/*
 * Builds a DeliveryNoteRepository for Dagger. The constructor and create only store the module and
 * nine providers, so nothing is resolved then. Each call to get() pulls one value from every
 * provider and hands them to RepositoryModule.provideDeliveryNoteRepository. The static
 * provideDeliveryNoteRepository can also be called directly with ready instances, and it rejects a
 * null result from the module.
 */
package com.seldavik.quotationpro.di;

import android.content.Context;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao;
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao;
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao;
import com.seldavik.quotationpro.data.remote.delivery_note.DeliveryNoteService;
import com.seldavik.quotationpro.data.repository.NotificationTopicManager;
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository;
import com.seldavik.quotationpro.ui.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns off unchecked, raw-type, cast and Kotlin-internal access warnings for every member of this
 * class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideDeliveryNoteRepositoryFactory implements Factory<DeliveryNoteRepository> {
  // Module instance whose provideDeliveryNoteRepository method does the actual construction; it is
  // the receiver of that call, not one of its arguments.
  private final RepositoryModule module;

  private final Provider<Context> appContextProvider;

  // Supplies the DeliveryNoteService that the module receives as its invoiceService argument.
  private final Provider<DeliveryNoteService> invoiceServiceProvider;

  // Supplies the DeliveryNoteDao that the module receives as its invoiceDao argument.
  private final Provider<DeliveryNoteDao> invoiceDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<AuthUserDao> authUserDaoProvider;

  private final Provider<BusinessStatsDao> businessStatsDaoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // The NotificationTopicManager input comes from its own factory in this package, which builds it
  // from a separate set of DAOs.
  private final Provider<NotificationTopicManager> notificationTopicManagerProvider;

  // Only stores references, so building the factory calls no provider; a provider's cost and
  // failures surface when get() first runs.
  public RepositoryModule_ProvideDeliveryNoteRepositoryFactory(RepositoryModule module,
      Provider<Context> appContextProvider, Provider<DeliveryNoteService> invoiceServiceProvider,
      Provider<DeliveryNoteDao> invoiceDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<AuthUserDao> authUserDaoProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NotificationTopicManager> notificationTopicManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.invoiceDaoProvider = invoiceDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.authUserDaoProvider = authUserDaoProvider;
    this.businessStatsDaoProvider = businessStatsDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.notificationTopicManagerProvider = notificationTopicManagerProvider;
  }

  // Each call resolves all nine providers once, left to right as written (Context first,
  // NotificationTopicManager last), then delegates. The factory keeps no result, so two calls ask
  // the module twice.
  @Override
  public DeliveryNoteRepository get() {
    return provideDeliveryNoteRepository(module, appContextProvider.get(), invoiceServiceProvider.get(), invoiceDaoProvider.get(), customerDaoProvider.get(), cacheManagerProvider.get(), authUserDaoProvider.get(), businessStatsDaoProvider.get(), sessionManagerProvider.get(), notificationTopicManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order; a caller wires
  // the factory through this.
  public static RepositoryModule_ProvideDeliveryNoteRepositoryFactory create(RepositoryModule module,
      Provider<Context> appContextProvider, Provider<DeliveryNoteService> invoiceServiceProvider,
      Provider<DeliveryNoteDao> invoiceDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<AuthUserDao> authUserDaoProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NotificationTopicManager> notificationTopicManagerProvider) {
    return new RepositoryModule_ProvideDeliveryNoteRepositoryFactory(module, appContextProvider, invoiceServiceProvider, invoiceDaoProvider, customerDaoProvider, cacheManagerProvider, authUserDaoProvider, businessStatsDaoProvider, sessionManagerProvider, notificationTopicManagerProvider);
  }

  // Usable without a factory: it takes already-resolved dependencies and forwards them to the
  // module in exactly its own parameter order.
  public static DeliveryNoteRepository provideDeliveryNoteRepository(RepositoryModule instance,
      Context appContext, DeliveryNoteService invoiceService, DeliveryNoteDao invoiceDao,
      CustomerDao customerDao, CacheManager cacheManager, AuthUserDao authUserDao,
      BusinessStatsDao businessStatsDao, SessionManager sessionManager,
      NotificationTopicManager notificationTopicManager) {
    // checkNotNullFromProvides returns a non-null repository unchanged and throws
    // NullPointerException when the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryNoteRepository(appContext, invoiceService, invoiceDao, customerDao, cacheManager, authUserDao, businessStatsDao, sessionManager, notificationTopicManager));
  }
}
