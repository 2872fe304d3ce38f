/*
 * Forwards each Resource emitted by the collected product-list flow into the view model's
 * _productList, replacing its previous value; it keeps no state of its own.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.remote.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class ProductListCollector(private val viewModel: MakeInvoiceViewModel) :
    FlowCollector<Resource<List<ProductWithCategory>>> {
    override suspend fun emit(value: Resource<List<ProductWithCategory>>) {
        viewModel._productList.value = value
    }
}
