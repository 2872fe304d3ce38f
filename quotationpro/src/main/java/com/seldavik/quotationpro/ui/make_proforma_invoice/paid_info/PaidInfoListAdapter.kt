/*
 * Shows proforma invoice payments, one row each with amount, date and note, plus update and remove
 * buttons that pass the row's payment object to a ClickListener. The adapter reads the list it was
 * given directly for counts, binding and IDs, so a caller that changes that list must then call
 * one of the notify methods here.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.databinding.ItemProformaInvoicePaidInfoListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils

class PaidInfoListAdapter (
    private var list: MutableList<ProformaInvoicePaidInfo>,
    private val clickListener: ClickListener,
) : RecyclerView.Adapter<PaidInfoListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    inner class ViewHolder (
        var itemBinding: ItemProformaInvoicePaidInfoListBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root){

        fun bind(paidInfo: ProformaInvoicePaidInfo){
            // A null amount, or one the formatter returns null for, shows as a single space.
            itemBinding.labelPaidAmount.text = paidInfo.amount?.let {
                CurrencyUtils.numberToCurrencyStringWithFraction(it) ?: " "
            } ?: " "
            itemBinding.labelPaidDate.text = paidInfo.date
            itemBinding.labelNote.text = paidInfo.note

            // The listeners capture the bound object, not its position, so the callback still gets
            // the right payment after rows shift.
            itemBinding.imgUpdate.setOnClickListener {
                clickListener.onUpdateClick(paidInfo)
            }
            itemBinding.imgRemove.setOnClickListener {
                clickListener.onRemoveItemClick(paidInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProformaInvoicePaidInfoListBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateList(updatedList: MutableList<ProformaInvoicePaidInfo>) {
        // The new list is stored as is, not copied, so removals by object later act on the
        // caller's list.
        this.list = updatedList
        notifyDataSetChanged()
    }

    fun removePaidInfo(position: Int) {
        notifyItemRemoved(position)
        // Rebinds the rows from here to the end because their positions have shifted.
        notifyItemRangeChanged(position, list.size)
    }

    fun updatePaidInfo(position: Int) {
        notifyItemChanged(position)
    }

    fun removePaidInfo(paidInfo: ProformaInvoicePaidInfo) {
        // indexOf uses the data class equals, so the first entry with the same amount, note and
        // date is removed. It is removed before notifying, so getItemCount already returns the
        // smaller size.
        val position = list.indexOf(paidInfo)
        if (position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, list.size)
        }
    }

    override fun getItemId(position: Int): Long {
        // Two equal payments still get different IDs because the hash is taken from the instance,
        // not its fields.
        return System.identityHashCode(list[position]).toLong()
    }

    interface ClickListener{
        fun onUpdateClick(paidInfo: ProformaInvoicePaidInfo)
        fun onRemoveItemClick(paidInfo: ProformaInvoicePaidInfo)
    }
}
