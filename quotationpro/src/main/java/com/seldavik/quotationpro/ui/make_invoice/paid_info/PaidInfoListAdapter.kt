/*
 * Displays invoice payment records in a RecyclerView, filling each row with amount, date and note
 * and passing update and remove taps to the supplied ClickListener. The adapter holds the caller's
 * list by reference, so removal by item changes that list, while removal by position only notifies
 * views.
 */
package com.seldavik.quotationpro.ui.make_invoice.paid_info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.databinding.ItemInvoicePaidInfoListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils

class PaidInfoListAdapter(
    private var list: MutableList<InvoicePaidInfo>,
    private val clickListener: ClickListener
) : RecyclerView.Adapter<PaidInfoListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the element's identity hash, so the same instance keeps its id after moving,
        // while an equal but separate instance gets a new one.
        return System.identityHashCode(list[position]).toLong()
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

    override fun getItemCount() = list.size

    fun updateList(updatedList: MutableList<InvoicePaidInfo>) {
        // Adopts the caller's list as is rather than a copy, and redraws every row since no diff
        // is computed.
        list = updatedList
        notifyDataSetChanged()
    }

    fun removePaidInfo(position: Int) {
        // Only notifies; the caller must already have removed the entry from the shared list so
        // getItemCount agrees with the removal.
        this@PaidInfoListAdapter.notifyItemRemoved(position)
        this@PaidInfoListAdapter.notifyItemRangeChanged(position, list.size)
    }

    fun updatePaidInfo(position: Int) {
        this@PaidInfoListAdapter.notifyItemChanged(position)
    }

    fun removePaidInfo(paidInfo: InvoicePaidInfo) {
        // indexOf matches by equals, so the first equal entry is removed; an absent item leaves
        // the list and views untouched.
        val position = list.indexOf(paidInfo)

        // Check if the item exists in the list
        if (position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list.size) // Notify all ViewHolders about the changes
        }
    }

    interface ClickListener {
        fun onUpdateClick(paidInfo: InvoicePaidInfo)
        fun onRemoveItemClick(paidInfo: InvoicePaidInfo)
    }

    inner class ViewHolder(
        var itemBinding: ItemInvoicePaidInfoListBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(paidInfo: InvoicePaidInfo) {

            with(itemBinding) {
                // A null amount shows a single space instead of formatted currency.
                labelPaidAmount.text = paidInfo.amount?.let {
                    CurrencyUtils.numberToCurrencyStringWithFraction(it)
                } ?: " "
                labelPaidDate.text = paidInfo.date
                labelNote.text = paidInfo.note
                imgUpdate.setOnClickListener {
                    clickListener.onUpdateClick(paidInfo)
                }
                imgRemove.setOnClickListener {
                    clickListener.onRemoveItemClick(paidInfo)
                }
            }
        }
    }
}
