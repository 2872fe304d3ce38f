/*
 * Displays each NotificationEntity's message in an inflated item row. The whole list is replaced
 * through updateList, which rebinds every row. Stable ids are taken from each entity's id.
 */
package com.seldavik.quotationpro.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.notification.NotificationEntity
import com.seldavik.quotationpro.databinding.ItemNotificationBinding

class NotificationListAdapter(private var list: List<NotificationEntity>) :
    RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {
    init {
        // Lets RecyclerView match rows to entity ids across full data-set refreshes.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // An empty list yields 0 instead of indexing into it.
        return if (list.isEmpty()) {
            0L
        } else {
            list[position].id
        }
    }

    inner class ViewHolder(var itemBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(notification: NotificationEntity) {
            itemBinding.apply {
                tvNotificationMessage.text = notification.message
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationListAdapter.ViewHolder {
        // Passing false leaves attaching the row view to RecyclerView itself.
        return ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: NotificationListAdapter.ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    fun updateList(updatedList: List<NotificationEntity>) {
        // Keeps the caller's list reference rather than a copy.
        list = updatedList
        this.notifyDataSetChanged()

    }
}
