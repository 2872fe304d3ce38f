/*
 * Shows each string of the list as one description row, and reports a tap on any row through the
 * single onItemClick callback, which gets no position or text.
 */
package com.seldavik.quotationpro.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemSubscriptionPlanDescriptionBinding

class PlanDescriptionListAdapter(
    private var list: List<String>,
) : RecyclerView.Adapter<PlanDescriptionListAdapter.ViewHolder>() {

    /**
     * Read only when a row is tapped, so it can be assigned after rows are bound; while null, taps
     * do nothing.
     */
    var onItemClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSubscriptionPlanDescriptionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(var itemBinding: ItemSubscriptionPlanDescriptionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(description: String) {
            itemBinding.labelDescription.text = description

            // Set again on every bind because recycled holders keep listeners from earlier rows.
            itemBinding.llDescription.setOnClickListener {
                onItemClick?.invoke()
            }
        }
    }

    override fun getItemCount(): Int = list.size

}
