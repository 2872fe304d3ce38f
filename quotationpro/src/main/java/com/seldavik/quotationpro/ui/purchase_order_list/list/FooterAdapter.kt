/*
 * Supplies a single footer row whose container is shown or hidden by one shared flag that
 * updateFooter sets and bind reads.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemFooterBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class FooterAdapter: RecyclerView.Adapter<FooterAdapter.ViewHolder>() {

    /**
     * Read by every bind; true makes the footer container visible.
     */
    var isFooterAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The row always exists, even when hidden, so updateFooter can always refresh position 0.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * For example, false sets the flag true and rebinds row 0, showing the container.
     */
    fun updateFooter(isQueryExhausted: Boolean){
        isFooterAdded = !isQueryExhausted
        notifyItemChanged(0)
    }

    inner class ViewHolder(val binding: ItemFooterBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(){
            if (isFooterAdded){
                binding.container.visible()
            }else{
                binding.container.gone()
            }
        }

    }

}
