/*
 * Shows a document's terms in a TermsListAdapter over a private copy of the list and lets the user
 * drag rows up or down. Each drag step swaps two entries in termList and tells the adapter the row
 * moved. Save passes a snapshot of termList to onConfirm and then dismisses.
 */
package com.seldavik.quotationpro.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.databinding.DialogSheetReorderDocumentTermsItemsBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheetDialogFragment
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import java.util.Collections

/**
 * Lets the user drag a document's selected terms into a new order. Save hands the reordered list
 * to [onConfirm]; dismissing the sheet keeps the old order.
 */
class ReorderDocumentTermsBottomSheet(
    initialList: List<TermsEntity> = emptyList(),
    private val onConfirm: ((List<TermsEntity>) -> Unit)? = null
) : BaseBottomSheetDialogFragment<DialogSheetReorderDocumentTermsItemsBinding>() {

    /**
     * Copy of initialList, so drags never change the caller's list; this same instance is passed
     * to the adapter below.
     */
    private val termList: MutableList<TermsEntity> = ArrayList(initialList)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSheetReorderDocumentTermsItemsBinding {
        return DialogSheetReorderDocumentTermsItemsBinding.inflate(inflater, container, false)
    }

    override fun onBindView(binding: DialogSheetReorderDocumentTermsItemsBinding) {
        // A sheet that the system re-created has no terms or callback, so it closes.
        if (onConfirm == null) return safeDismiss()
        val adapter = TermsListAdapter(
            requireContext(), termList, false, false,
            object : TermsListAdapter.TermsListener {
                // Taps and edit actions do nothing in this sheet; only dragging and Save have an
                // effect.
                override fun onDeleteClick(term: TermsEntity) {}
                override fun onUpdateClick(term: TermsEntity) {}
                override fun onItemClick(term: TermsEntity) {}
            }
        )
        binding.rvTerms.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTerms.adapter = adapter
        // Up and down drags only; the swipe directions are 0, so onSwiped is left empty.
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
                // Swap and move agree for neighbouring rows: from 0 to 1 turns [A, B, C] into [B,
                // A, C].
                Collections.swap(termList, from, to)
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.rvTerms)

        binding.btnSave.setOnClickListener {
            // toList() hands over a snapshot rather than the live termList.
            onConfirm(termList.toList())
            safeDismiss()
        }
    }
}
