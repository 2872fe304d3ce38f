/*
 * Implements the selected-product callbacks with empty bodies, so update, item and delete clicks
 * do nothing through this listener.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import com.seldavik.quotationpro.data.model.local.product.ProductEntity

internal class MakeReceiptSelectedProductListener(): SelectedProductListAdapter.SelectedProductListener {
    override fun onUpdateClick(product: ProductEntity) {
    }

    override fun onItemClick(product: ProductEntity) {
    }

    override fun onDeleteItemClick(product: ProductEntity) {
    }
}
