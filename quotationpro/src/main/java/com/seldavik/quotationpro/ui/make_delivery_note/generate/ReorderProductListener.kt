/*
 * Implements the selected-product listener with empty handlers, so clicks, updates and deletes
 * sent to it have no effect.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import com.seldavik.quotationpro.data.model.local.product.ProductEntity

class ReorderProductListener :
    SelectedProductListAdapter.SelectedProductListener {
    override fun onItemClick(product: ProductEntity) {}
    override fun onUpdateClick(product: ProductEntity) {}
    override fun onDeleteItemClick(product: ProductEntity) {}
}
