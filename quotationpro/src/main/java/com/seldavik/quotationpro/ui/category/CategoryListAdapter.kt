/*
 * Shows categories in a RecyclerView and loads each image with Coil. The edit icon is hidden when
 * editing is turned off or the user lacks the product-creation permission. updateList, filterList
 * and clearList each replace the whole list and redraw every row. Taps on a row or on its edit
 * icon go to the CategoryListener passed in.
 */
package com.seldavik.quotationpro.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.databinding.ItemCategoryBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class CategoryListAdapter(
    var list: List<CategoryEntity>,
    private val shouldShowEdit: Boolean,
    val clickListener: CategoryListener,
) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {

    init {
        // Stable ids come from getItemId, so each category id should be unique in the list for
        // rows to be matched correctly.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customerItem = list[position]
        holder.bind(customerItem)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns 0 on an empty list instead of indexing into it; otherwise returns the row's category
     * id.
     */
    override fun getItemId(position: Int): Long = if (list.isEmpty()) 0L else list[position].id

    inner class ViewHolder(var itemBinding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(category: CategoryEntity) {
            itemBinding.labelCategoryName.text = category.name
            itemBinding.imgCategory.apply {
                // The request draws into this ImageView and shows the placeholder while loading
                // and again if loading fails.
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(category.image)
                    .target(this)
                    .apply {
                        placeholder(R.drawable.ic_image_placeholder)
                        error(R.drawable.ic_image_placeholder)
                    }
                    .build()
                imageLoader.enqueue(request)
            }

            // These values are in dp and are converted to pixels with dp2px. Without the edit
            // icon, the image gets a 16dp right margin, 9dp above and below, and no left margin.
            val topMargin = 9
            val rightMargin = 16

            if (shouldShowEdit) {
                itemBinding.imgEditIcon.visible()
            } else {
                itemBinding.imgEditIcon.gone()
                val params =
                    itemBinding.imgCategory.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    topMargin.dp2px,
                    rightMargin.dp2px,
                    topMargin.dp2px
                )
                itemBinding.imgCategory.layoutParams = params
            }

            // This check runs after the shouldShowEdit branch, so it can hide the icon even when
            // editing is on. Both branches set the same margins.
            if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
                itemBinding.imgEditIcon.gone()
                val params =
                    itemBinding.imgCategory.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    topMargin.dp2px,
                    rightMargin.dp2px,
                    topMargin.dp2px
                )
                itemBinding.imgCategory.layoutParams = params
            }

            // Listeners are set again on every bind, so a recycled holder reports the category it
            // now shows, not an earlier one.
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(category)
            }

            itemBinding.container.setOnClickListener {
                clickListener.onItemClick(category)
            }
        }
    }

    fun updateList(list: List<CategoryEntity>) {
        this.list = list
        // Swaps in the new list and redraws every row, with no diffing.
        notifyDataSetChanged()
    }

    fun filterList(filterList: List<CategoryEntity>) {
        list = filterList
        notifyDataSetChanged()
    }

    fun clearList() {
        list = ArrayList()
        notifyDataSetChanged()
    }

    interface CategoryListener {
        fun onItemClick(category: CategoryEntity)
        fun onUpdateClick(category: CategoryEntity)
    }
}
