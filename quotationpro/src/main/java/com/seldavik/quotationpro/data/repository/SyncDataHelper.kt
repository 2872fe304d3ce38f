/*
 * Runs a sync of remote data into the local database as a cold flow of Resource stages that the
 * home screen can observe. The helper first sets the saved instance state and reads from the cache
 * manager whether a full sync is due. It always fetches the plan and pricing list, and only when
 * the sync is due does it pull customers, salespersons, products, terms, quotations, invoices and
 * receipts in sequence. Each repository flow is collected to completion before the next starts.
 * The run ends with one success or one error. Two pass-through methods expose the auth user and
 * the app settings without going through the sync.
 */
package com.seldavik.quotationpro.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.receipt.ReceiptRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.data.repository.subscription.SubscriptionRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.utils.AppUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class SyncDataHelper @Inject constructor(
    private val cacheManager: CacheManager,
    private val customerRepository: CustomerRepository,
    private val productRepository: ProductRepository,
    private val termsRepository: TermsRepository,
    private val profileRepository: ProfileRepository,
    private val quotationRepository: QuotationRepository,
    private val invoiceRepository: InvoiceRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val salespersonRepository: SalespersonRepository,
    private val savedStateProvider: SavedStateProvider,
    private val receiptRepository: ReceiptRepository,
    private val appRepository: AppRepository,
) {
    /**
     * Function sync remote data to local db
     * Emit the status during sync via flow
     * */
    fun syncData(): Flow<Resource<HomeViewModel.Sync?>> = flow {
        // Any exception from a step ends the run at once: later steps are skipped and a single
        // error is emitted in place of the final success.
        try {
            // The instance state is set to true before any loading stage is emitted or any remote
            // work starts.
            savedStateProvider.updateInstanceState(true)

            // The decision is read once, so the first stage emitted here and the guarded block
            // below always agree.
            val synchronizeData = AppUtils.shouldSynchronizeData(cacheManager)
            if (synchronizeData) {
                // With a full sync due, the first visible stage is CUSTOMER, even though the plan
                // fetch still runs before any customer work.
                emit(Resource.loading(HomeViewModel.Sync.CUSTOMER))
            } else {
                emit(Resource.loading(HomeViewModel.Sync.DEFAULT))
            }

            // Runs in both cases. collect() with no action only drains the flow, so the fetch
            // finishes before the next step and its own emissions never reach this flow's
            // collector.
            subscriptionRepository.fetchPlanWithPricingListRemote(isSyncRunning = true)
                .collect()

            // The remaining data is only synced when synchronization is due
            if (synchronizeData) {
                // Customers
                customerRepository.getCustomerListRemote(
                    isSyncRunning = true,
                    shouldFetchFromRemote = true
                ).collect()

                // Salesperson
                salespersonRepository.syncSalesperson(forceFresh = true)
                    .collect()

                // Product
                emit(Resource.loading(HomeViewModel.Sync.PRODUCT))
                // Customers and salespersons both run under the CUSTOMER stage; PRODUCT is emitted
                // only once both have finished.
                productRepository.getProductListRemote(
                    isSyncRunning = true,
                    shouldFetchFromRemote = true
                ).collect()

                //Term
                emit(Resource.loading(HomeViewModel.Sync.TERMS))
                // The TERMS stage covers just this fetch.
                termsRepository.fetchTermsListRemote(
                    isSyncRunning = true,
                    shouldFetchFromRemote = true
                ).collect()

                // Quotations
                emit(Resource.loading(HomeViewModel.Sync.QUOTATION))
                // Each list sync runs as part of the sync, so it emits no loading state of its own.
                quotationRepository.getQuotationListFromRemote(
                    query = SimpleSQLiteQuery("SELECT * FROM quotation"),
                    rowCountQuery = SimpleSQLiteQuery("SELECT COUNT(*) FROM quotation"),
                    shouldFetchFromRemote = true,
                    shouldCountTotalPage = false,
                    isSyncRunning = true
                ).collect()

                // Invoice
                emit(Resource.loading(HomeViewModel.Sync.INVOICE))
                // Receipts get no stage of their own, so they sync while INVOICE is still the last
                // stage emitted. Like the quotation call, these unbounded queries with
                // shouldCountTotalPage false read the whole table without paging.
                invoiceRepository.getInvoiceListFromRemote(
                    query = SimpleSQLiteQuery("SELECT * FROM invoice"),
                    rowCountQuery = SimpleSQLiteQuery("SELECT COUNT(*) FROM invoice"),
                    shouldFetchFromRemote = true,
                    shouldCountTotalPage = false,
                    isSyncRunning = true
                ).collect()

                // Receipt
                receiptRepository.getInvoiceListFromRemote(
                    query = SimpleSQLiteQuery("SELECT * FROM receipt"),
                    rowCountQuery = SimpleSQLiteQuery("SELECT COUNT(*) FROM receipt"),
                    shouldFetchFromRemote = true,
                    shouldCountTotalPage = false,
                    isSyncRunning = true
                ).collect()
            }

            // Emitted after the plan fetch whether or not the full sync ran. It carries null
            // because callers only need completion here. An exception caught below is emitted as
            // an error instead.
            emit(Resource.success(null))
        } catch (e: Exception) {
            // The exception becomes an error Resource with null data, so collectors see a failure
            // rather than a thrown exception.
            emit(handleException(e, null))
        }
    }

    /**
     * Returns the repository flow unchanged; it does not touch the instance state and is not part
     * of syncData.
     */
    fun getAuthUser(): Flow<Resource<AuthUserEntity?>> {
        return profileRepository.fetchAuthUserRemote()
    }

    /**
     * Also a direct pass-through whose flow yields the app settings as a string-to-string map.
     */
    fun getAppSettingsRemote(): Flow<Resource<Map<String, String>>> {
        return appRepository.fetchAppSettingsRemote()
    }
}
