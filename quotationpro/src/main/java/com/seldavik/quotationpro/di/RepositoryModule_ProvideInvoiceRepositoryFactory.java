/*
 * Builds an InvoiceRepository for Dagger from a RepositoryModule and eight dependency providers.
 * The constructor and create only keep references. get() resolves every provider and passes the
 * values to RepositoryModule.provideInvoiceRepository through the static method of the same name.
 * That static method checks that the module did not return null.
 */
package com.seldavik.quotationpro.di;

import android.content.Context;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.business.BusinessStatsDao;
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao;
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao;
import com.seldavik.quotationpro.data.remote.invoice.InvoiceService;
import com.seldavik.quotationpro.data.repository.NotificationTopicManager;
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository;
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
public final class RepositoryModule_ProvideInvoiceRepositoryFactory implements Factory<InvoiceRepository> {
  // Receiver for provideInvoiceRepository; the repository is always built by this module object,
  // never by the factory itself.
  private final RepositoryModule module;

  private final Provider<InvoiceService> invoiceServiceProvider;

  private final Provider<InvoiceDao> invoiceDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<BusinessStatsDao> businessStatsDaoProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  // The Context provider is listed seventh here because the module method takes appContext after
  // sessionManager. In the delivery-note factory it comes first, so each factory's order follows
  // its own module method.
  private final Provider<Context> appContextProvider;

  private final Provider<NotificationTopicManager> notificationTopicManagerProvider;

  // Stores the module and providers without calling any of them; resolution is deferred to get().
  public RepositoryModule_ProvideInvoiceRepositoryFactory(RepositoryModule module,
      Provider<InvoiceService> invoiceServiceProvider, Provider<InvoiceDao> invoiceDaoProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> appContextProvider,
      Provider<NotificationTopicManager> notificationTopicManagerProvider) {
    this.module = module;
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.invoiceDaoProvider = invoiceDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.businessStatsDaoProvider = businessStatsDaoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appContextProvider = appContextProvider;
    this.notificationTopicManagerProvider = notificationTopicManagerProvider;
  }

  // Resolves the eight providers once per call in written order: service, DAOs, cache manager,
  // session manager, Context, then notification topic manager. The factory caches nothing, so
  // every call reaches the module again.
  @Override
  public InvoiceRepository get() {
    return provideInvoiceRepository(module, invoiceServiceProvider.get(), invoiceDaoProvider.get(), customerDaoProvider.get(), cacheManagerProvider.get(), businessStatsDaoProvider.get(), sessionManagerProvider.get(), appContextProvider.get(), notificationTopicManagerProvider.get());
  }

  // Static counterpart of the constructor with an identical parameter order.
  public static RepositoryModule_ProvideInvoiceRepositoryFactory create(RepositoryModule module,
      Provider<InvoiceService> invoiceServiceProvider, Provider<InvoiceDao> invoiceDaoProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<BusinessStatsDao> businessStatsDaoProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> appContextProvider,
      Provider<NotificationTopicManager> notificationTopicManagerProvider) {
    return new RepositoryModule_ProvideInvoiceRepositoryFactory(module, invoiceServiceProvider, invoiceDaoProvider, customerDaoProvider, cacheManagerProvider, businessStatsDaoProvider, sessionManagerProvider, appContextProvider, notificationTopicManagerProvider);
  }

  // Lets a caller with already-resolved dependencies get a checked repository without building a
  // factory.
  public static InvoiceRepository provideInvoiceRepository(RepositoryModule instance,
      InvoiceService invoiceService, InvoiceDao invoiceDao, CustomerDao customerDao,
      CacheManager cacheManager, BusinessStatsDao businessStatsDao, SessionManager sessionManager,
      Context appContext, NotificationTopicManager notificationTopicManager) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // returning, so callers never see a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceRepository(invoiceService, invoiceDao, customerDao, cacheManager, businessStatsDao, sessionManager, appContext, notificationTopicManager));
  }
}
