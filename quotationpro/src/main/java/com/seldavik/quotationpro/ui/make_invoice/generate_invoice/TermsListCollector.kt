/*
 * Forwards each Resource emitted by the collected terms flow into the view model's _termsList,
 * replacing its previous value; it keeps no state itself.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class TermsListCollector(private val viewModel: MakeInvoiceViewModel) :
    FlowCollector<Resource<List<TermsEntity>>> {
    override suspend fun emit(value: Resource<List<TermsEntity>>) {
        viewModel._termsList.value = value
    }
}
