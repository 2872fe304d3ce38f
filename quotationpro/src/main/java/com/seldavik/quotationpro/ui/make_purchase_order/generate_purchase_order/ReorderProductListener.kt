package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import com.seldavik.quotationpro.data.model.local.product.ProductEntity

/**
 * Every callback is a no-op, so item taps, updates and deletes have no effect where this listener
 * is used.
 */
class ReorderProductListener : SelectedProductListAdapter.SelectedProductListener {
    override fun onItemClick(product: ProductEntity) {

    }

    override fun onUpdateClick(product: ProductEntity) {

    }

    override fun onDeleteItemClick(product: ProductEntity) {

    }

}
