/*
 * Displays InvoicePaidInfo entries as RecyclerView rows showing amount, date and note, and passes
 * taps on a row's update and remove icons to the ClickListener given at construction. Callers swap
 * the whole list with updateList, or remove one entry by object, which deletes it from the backing
 * list and animates the change. The position-based methods only tell the view about changes the
 * caller has already made.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.paid_info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.databinding.ItemInvoicePaidInfoListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils

class PaidInfoListAdapter(
    private var list: List<InvoicePaidInfo>,
    private var clickListener: ClickListener
) : RecyclerView.Adapter<PaidInfoListAdapter.ViewHolder>() {

    init {
        // Ids come from getItemId, which lets RecyclerView match rows to their views across
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    interface ClickListener {
        fun onRemoveItemClick(paidInfo: InvoicePaidInfo)
        fun onUpdateClick(paidInfo: InvoicePaidInfo)
    }

    inner class ViewHolder(var itemBinding: ItemInvoicePaidInfoListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(paidInfo: InvoicePaidInfo) {
            paidInfo.run {
                // A null amount shows a single space; any other amount is formatted as currency
                // with its fractional part.
                itemBinding.labelPaidAmount.text =
                    amount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) } ?: " "
                itemBinding.labelPaidDate.text = date
                itemBinding.labelNote.text = note

                itemBinding.imgUpdate.setOnClickListener { clickListener.onUpdateClick(paidInfo) }
                itemBinding.imgRemove.setOnClickListener { clickListener.onRemoveItemClick(paidInfo) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemInvoicePaidInfoListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // The id follows object identity, so an instance keeps its id wherever it moves, while two
        // equal but separate instances get different ids.
        return System.identityHashCode(list[position]).toLong()
    }

    fun updateList(updatedList: List<InvoicePaidInfo>) {
        list = updatedList
        notifyDataSetChanged()
    }

    fun removePaidInfo(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, list.size)
    }

    fun updatePaidInfo(position: Int) {
        notifyItemChanged(position)
    }

    fun removePaidInfo(paidInfo: InvoicePaidInfo) {
        // indexOf matches by equals, so the first equal entry is removed, and nothing changes when
        // none matches. The list must be mutable at runtime, because the entry is removed from it
        // in place.
        val position = list.indexOf(paidInfo)
        if (position != -1) {
            (list as MutableList).removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list.size)
        }
    }
}
