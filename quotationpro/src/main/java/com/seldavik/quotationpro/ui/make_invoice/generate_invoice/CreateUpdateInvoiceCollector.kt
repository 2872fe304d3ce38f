/*
 * Forwards every create or update invoice result from a flow into the view model's
 * _createUpdateInvoiceResult, so observers of that value see each emitted state in order.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.invoice.CreateInvoice
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class CreateUpdateInvoiceCollector(private val viewModel: MakeInvoiceViewModel) :
    FlowCollector<Resource<BaseResponse<CreateInvoice>?>> {
    override suspend fun emit(value: Resource<BaseResponse<CreateInvoice>?>) {
        viewModel._createUpdateInvoiceResult.value = value
    }
}
