/*
 * Implements the selected product listener with empty handlers, so item, update and delete taps
 * passed to it do nothing.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

import com.seldavik.quotationpro.data.model.local.product.ProductEntity

class ReorderProductListener : SelectedProductListAdapter.SelectedProductListener {
    override fun onItemClick(product: ProductEntity) {
    }

    override fun onUpdateClick(product: ProductEntity) {
    }

    override fun onDeleteItemClick(product: ProductEntity) {
    }
}
