package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import com.seldavik.quotationpro.data.model.local.product.ProductEntity

/**
 * All three callbacks are no-ops, so taps on a product using this listener do nothing.
 */
class ReorderProductListener: SelectedProductListAdapter.SelectedProductListener {

    override fun onItemClick(product: ProductEntity) {
        // no need of this implementation
    }
    override fun onUpdateClick(product: ProductEntity) {
        // no need of this implementation
    }

    override fun onDeleteItemClick(product: ProductEntity) {
        // no need of this implementation
    }
}
