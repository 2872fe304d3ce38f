package com.seldavik.quotationpro.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.DialogSheetReorderProductItemsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

/**
 * Lets the user drag a document's products into a new order. The document's own product list
 * adapter shows the rows and does the moves; Save hands its current list to [onListUpdated].
 * [source] names the document type, e.g. "invoice" or "delivery-note".
 */
class ReorderDocumentProductBottomSheet(
    val source: String,
    private val initialList: List<ProductEntity>,
    private val onListUpdated: (List<ProductEntity>) -> Unit,
    private val productAdapter: ProductReorderHandler
) : BaseBottomSheetDialogFragment<DialogSheetReorderProductItemsBinding>() {

    /**
     * Implemented by each document's selected product list adapter, which is also the
     * RecyclerView.Adapter that the sheet shows.
     */
    interface ProductReorderHandler {
        fun setProductList(products: List<ProductEntity>)
        fun moveItem(fromPosition: Int, toPosition: Int)
        fun getCurrentList(): List<ProductEntity>
        fun isReorderItemEnabled(): Boolean
        fun setReorderItemEnabled(isReorderItemEnabled: Boolean)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetReorderProductItemsBinding {
        return DialogSheetReorderProductItemsBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetReorderProductItemsBinding) {
        val adapter = productAdapter as RecyclerView.Adapter<*>
        productAdapter.setProductList(ArrayList(initialList))
        productAdapter.setReorderItemEnabled(true)
        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProduct.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                productAdapter.moveItem(from, to)
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.rvProduct)

        binding.btnSave.setOnClickListener {
            onListUpdated(productAdapter.getCurrentList())
            safeDismiss()
        }
    }
}
