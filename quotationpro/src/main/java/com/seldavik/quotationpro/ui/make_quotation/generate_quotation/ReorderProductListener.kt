/*
 * Supplies a SelectedProductListAdapter listener whose item, update and delete callbacks all do
 * nothing.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import com.seldavik.quotationpro.data.model.local.product.ProductEntity

class ReorderProductListener: SelectedProductListAdapter.SelectedProductListener {

    override fun onItemClick(product: ProductEntity) {}

    override fun onUpdateClick(product: ProductEntity) {}

    override fun onDeleteItemClick(product: ProductEntity) {}
}
