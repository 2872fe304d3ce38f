package com.seldavik.quotationpro.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.DialogSheetReorderProductItemsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment

/**
 * Shows a document's products in [productAdapter], in reorder mode, and hands the new order to
 * [onConfirm] when Done is tapped. The adapter is each document's own selected-product adapter.
 */
class ReorderDocumentProductBottomSheet(
    private val source: String = "",
    private val initialList: List<ProductEntity> = emptyList(),
    private val onConfirm: (List<ProductEntity>) -> Unit = {},
    private val productAdapter: ProductReorderHandler? = null
) : BaseBottomSheetDialogFragment<DialogSheetReorderProductItemsBinding>() {

    private val TAG = "ReorderDocumentProductBottomSheet"

    /**
     * Implemented by the selected-product adapters, which are RecyclerView adapters.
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
        // A sheet that the system re-created has no products or adapter to reorder, so it closes.
        if (productAdapter == null) return safeDismiss()
        Log.i(TAG, "reorder products of $source")
        val adapter = productAdapter as RecyclerView.Adapter<*>
        productAdapter.setReorderItemEnabled(true)
        // A copy, so moves made here reach the caller only through onConfirm.
        productAdapter.setProductList(ArrayList(initialList))

        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProduct.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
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

        binding.btnDone.setOnClickListener {
            onConfirm(productAdapter.getCurrentList())
            safeDismiss()
        }
        binding.btnCancel.setOnClickListener { safeDismiss() }
    }
}
