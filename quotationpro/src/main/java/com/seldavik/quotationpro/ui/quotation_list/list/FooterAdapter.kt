/*
 * Shows one footer row whose container is visible while more results can load and gone once the
 * query is exhausted. updateFooter sets the shared flag and rebinds position 0 so the holder reads
 * the new value.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    var isFooterAdded = false

    inner class ViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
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
     * There is always exactly one row, so the footer is hidden by its visibility rather than by
     * the item count.
     */
    override fun getItemCount(): Int = 1

    fun updateFooter(isQueryExhausted: Boolean) {
        // The flag is inverted, so the footer shows only while further pages remain.
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }
}
