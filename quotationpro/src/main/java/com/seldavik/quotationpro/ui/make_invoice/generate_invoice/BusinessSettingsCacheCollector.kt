/*
 * Copies each BusinessSettings resource emitted by a collected flow into the view model's
 * _businessSettingsResult holder.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.local.business.BusinessSettings
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class BusinessSettingsCacheCollector(private val viewModel: MakeInvoiceViewModel) :
    FlowCollector<Resource<BusinessSettings>> {
    override suspend fun emit(value: Resource<BusinessSettings>) {
        // Each emission replaces the previous value, so only the latest result is kept.
        viewModel._businessSettingsResult.value = value
    }
}
