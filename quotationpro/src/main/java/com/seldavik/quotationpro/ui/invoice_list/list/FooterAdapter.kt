/*
 * Renders one footer row in a RecyclerView and shows or hides its container from the isFooterAdded
 * flag. updateFooter sets that flag from whether the query is exhausted, then rebinds position 0,
 * so the footer shows only while the query is not exhausted.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter :
    RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    var isFooterAdded: Boolean = false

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
        val vb = ItemFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(vb)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       holder.bind()
    }

    override fun getItemCount(): Int {
       // Always one row, even when the footer is hidden; hiding sets the container gone rather
       // than removing the item.
       return 1
    }

    fun updateFooter(isQueryExhausted: Boolean) {
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }
}
