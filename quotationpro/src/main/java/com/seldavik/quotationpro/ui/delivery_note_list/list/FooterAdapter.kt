/*
 * Single-row adapter that shows or hides a footer container. updateFooter derives visibility from
 * the exhaustion state and rebinds row 0, and bind reads the shared flag.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {
    var isFooterAdded = false

    /**
     * The row always exists; hiding uses gone instead of removing it, so the item count never
     * changes.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val b = ItemFooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(b)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    fun updateFooter(isQueryExhausted: Boolean) {
        // The footer stays visible while more pages may still load.
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }

    inner class ViewHolder(val binding: ItemFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            if (isFooterAdded) {
                binding.container.visible()
            } else {
                binding.container.gone()
            }
        }
    }


}
