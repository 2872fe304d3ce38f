/*
 * Shows one footer row whose container is visible only while the query is not exhausted.
 * updateFooter stores that flag and rebinds position 0, so bind picks up the new value.
 */
package com.seldavik.quotationpro.ui.receipt_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    /**
     * Every bind reads this. Assigning it directly, instead of calling updateFooter, does not
     * refresh the shown row.
     */
    var isFooterAdded: Boolean = false

    inner class ViewHolder(val binding: ItemFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() = binding.run {
            if (isFooterAdded)
                container.visible()
            else
                container.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // The footer always counts as one row at position 0, even when hidden.
        return 1
    }

    fun updateFooter(isQueryExhausted: Boolean) {
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }
}
