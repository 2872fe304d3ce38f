/*
 * Binds HomeCardItem values into RecyclerView cards and reports taps to the listener lambda with
 * the position and the item. A card whose feature is disabled or not accessible stays in the list
 * but is collapsed to zero size and hidden. This keeps adapter positions equal to list indexes.
 * updateList replaces the whole list and rebinds every card.
 */
package com.seldavik.quotationpro.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.seldavik.quotationpro.databinding.ItemHomeCardBinding
import com.seldavik.quotationpro.utils.extension.gone

class HomeCardListAdapter(private var list: List<HomeCardItem>,
                          private val listener: (Int, HomeCardItem) -> Unit) : RecyclerView.Adapter<HomeCardListAdapter.ViewHolder>() {
    init {
        // Stable ids come from HomeCardItem.id, so each id should be unique within a list.
        setHasStableIds(true)
    }

    inner class ViewHolder(var itemBinding: ItemHomeCardBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The inflated size is captured once per holder. A recycled holder that was collapsed can
         * then be restored to its original size.
         */
        private val originalWidth = itemBinding.root.layoutParams.width
        private val originalHeight = itemBinding.root.layoutParams.height
        fun bind(position: Int, homeCardItem: HomeCardItem) {
            // A card is shown only when both flags are true. For example, isFeatureEnabled true
            // with canAccessFeature false collapses the card the same way a disabled feature does.
            if (homeCardItem.isFeatureEnabled) {
                if (homeCardItem.canAccessFeature) {
                    val layoutParamsMain = itemBinding.root.layoutParams
                    layoutParamsMain.height = originalHeight
                    layoutParamsMain.width = originalWidth
                    itemBinding.root.layoutParams = layoutParamsMain
                    itemBinding.root.visibility = View.VISIBLE
                    itemBinding.labelTitle.text = homeCardItem.title
                    itemBinding.labelSubTitle.text = homeCardItem.subTitle
                    val imgCardIcon = itemBinding.imgCardIcon
                    // Coil loads the icon from the drawable resource id, and every bind enqueues a
                    // new request for the holder's image view.
                    Coil.imageLoader(imgCardIcon.context).enqueue(
                        ImageRequest.Builder(imgCardIcon.context)
                            .data(homeCardItem.drawable)
                            .target(imgCardIcon)
                            .build()
                    )
                } else {
                    val layoutParamsMain = itemBinding.root.layoutParams
                    layoutParamsMain.height = 0
                    layoutParamsMain.width = 0
                    itemBinding.root.layoutParams = layoutParamsMain
                    itemBinding.root.gone()
                }
            } else {
                val layoutParamsMain = itemBinding.root.layoutParams
                layoutParamsMain.height = 0
                layoutParamsMain.width = 0
                itemBinding.root.layoutParams = layoutParamsMain
                itemBinding.root.gone()
            }

            // The position is captured at bind time. It stays current because updateList rebinds
            // all cards.
            itemBinding.root.setOnClickListener {
                listener.invoke(position, homeCardItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemHomeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    /**
     * An empty list returns id 0 instead of indexing into the list.
     */
    override fun getItemId(position: Int): Long = if (list.isEmpty()) 0 else list[position].id
    override fun getItemCount(): Int = list.size

    fun updateList(updatedList: List<HomeCardItem>) {
        list = updatedList
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun onItemClick(homeCardItem: HomeCardItem)
    }
}
