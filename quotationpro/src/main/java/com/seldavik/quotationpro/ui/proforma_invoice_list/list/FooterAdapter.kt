/*
 * Supplies a one-row RecyclerView adapter whose row shows or hides a footer container.
 * updateFooter sets the shared isFooterAdded flag and rebinds position 0, where bind reads that
 * flag to pick visible or gone.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter: RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    var isFooterAdded: Boolean = false
    inner class ViewHolder(val binding: ItemFooterBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                binding.container.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count stays 1 even while the footer is hidden, so the row always exists and only its
     * container is made gone.
     */
    override fun getItemCount(): Int = 1

    fun updateFooter(isQueryExhausted: Boolean) {
        // Passing false shows the footer; passing true hides it.
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }
}
