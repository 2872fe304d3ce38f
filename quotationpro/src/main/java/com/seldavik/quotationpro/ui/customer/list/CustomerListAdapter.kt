/*
 * Lists customers in a RecyclerView whose stable ids come from each entity's id. Each row shows
 * the name and company name, or whichever one is present, plus the phone number when set. The edit
 * icon appears only where canEdit allows. Taps on the row and on the icon go to
 * OnCustomerItemClickListener with that row's customer. updateData and clearList swap the backing
 * list, so no partial item updates are sent.
 */
package com.seldavik.quotationpro.ui.customer.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ItemCustomerInfoBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

class CustomerListAdapter(
    private var list: List<CustomerEntity>,
    private val isAdminHasMultiUserFeature: Boolean,
    private val currentUserId: Long?,
    private val isFromReportExport: Boolean,
    private val clickListener: OnCustomerItemClickListener
) : RecyclerView.Adapter<CustomerListAdapter.ViewHolder>() {

    /**
     * Stable ids let RecyclerView match rows to customers across notifyDataSetChanged; this relies
     * on customer ids being distinct.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemCustomerInfoBinding
            .inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    override fun getItemId(position: Int): Long {
        // Returns 0 for an empty list instead of indexing into it; otherwise the row's customer
        // id.
        if (list.isEmpty()) {
            return 0
        }
        return list[position].id
    }

    /**
     * The admin of a multi-user plan edits every customer; anyone else only the customers they
     * added. The report export picker edits none.
     */
    private fun canEdit(customer: CustomerEntity) = !isFromReportExport &&
            (isAdminHasMultiUserFeature || customer.addedBy == null || customer.addedBy.toLongOrNull() == currentUserId)

    /**
     * Replaces the whole list and redraws every row.
     */
    fun updateData(list: List<CustomerEntity>) {
        this.list = list
        this.notifyDataSetChanged()
    }

    fun clearList() {
        // A fresh empty ArrayList makes getItemCount return 0 until updateData supplies a new
        // list.
        list = ArrayList()
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        var itemBinding: ItemCustomerInfoBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(customer: CustomerEntity) {
            // The name leads; the company name comes second when both are set, or takes its place.
            itemBinding.labelCustomerName.visible()
            if (!customer.name.isNullOrEmpty() && !customer.companyName.isNullOrEmpty()) {
                itemBinding.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
                itemBinding.labelCompanyName.visible()
                itemBinding.labelCompanyName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else {
                // The name is used unless it is null or empty; in that case the company name fills
                // the label even if it is empty too.
                itemBinding.labelCustomerName.text =
                    (if (customer.name.isNullOrEmpty()) customer.companyName else customer.name).titlecaseFirstCharIfItIsLowercase()
                itemBinding.labelCompanyName.gone()
            }
            if (customer.phoneNumber.isNullOrEmpty()) {
                itemBinding.labelContactNumber.gone()
            } else {
                itemBinding.labelContactNumber.visible()
                itemBinding.labelContactNumber.text = customer.phoneNumber
            }
            // The remove icon is hidden on every bind in this adapter.
            itemBinding.imgRemoveCustomer.gone()
            // For example, outside export mode, a non-admin with currentUserId 7 sees the icon on
            // a customer whose addedBy is "7", but not on one whose addedBy is "9".
            if (canEdit(customer)) itemBinding.imgEditIcon.visible() else itemBinding.imgEditIcon.gone()

            // Listeners are set again on each bind, so a recycled holder reports its current
            // customer, not an earlier one.
            itemBinding.container.setOnClickListener {
                clickListener.onCustomerClick(customer)
            }
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onCustomerEditClick(customer)
            }
        }
    }

    /**
     * Host callbacks for a row tap and an edit-icon tap, each given the bound customer.
     */
    interface OnCustomerItemClickListener {
        fun onCustomerClick(customer: CustomerEntity)
        fun onCustomerEditClick(customer: CustomerEntity)
    }
}
