/*
 * Shows salesperson entities as rows with name, designation, email, an optional phone number and a
 * status badge. Row taps and edit-icon taps are forwarded to SalespersonListener with the bound
 * entity. updateData, filterList and clearList each replace the whole list and redraw every row.
 * Row ids come from the entity id, so ids are stable.
 */
package com.seldavik.quotationpro.ui.salesperson

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.databinding.ItemSalespersonListBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

class SalespersonListAdapter(
    private var context: Context,
    private var list: List<SalespersonEntity>,
    private val clickListener: SalespersonListener
): RecyclerView.Adapter<SalespersonListAdapter.ViewHolder>() {

    /**
     * RecyclerView rejects setHasStableIds once observers are registered, so it is set here before
     * the adapter can be attached.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemSalespersonListBinding
            .inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    /**
     * The empty-list guard returns 0 instead of indexing into an empty list.
     */
    override fun getItemId(position: Int): Long {
        if (list.isEmpty()) {
            return 0
        }
        return list[position].id
    }

    /**
     * A parentId of null or 0 marks an owner. Otherwise the designation is shown with its first
     * letter uppercased, or null when there is none.
     */
    fun getDesignation(salesperson: SalespersonEntity) = if(salesperson.parentId == null || salesperson.parentId == 0L) "Owner"
    else salesperson.designation?.titlecaseFirstCharIfItIsLowercase()

    /**
     * Uses the same owner test as getDesignation, so the label colour matches the label text.
     */
    fun getDesignationLabelColor(salesperson: SalespersonEntity) = if(salesperson.parentId == null || salesperson.parentId == 0L) {
        ContextCompat.getColor(context, R.color.text_color_blue)
    } else {
        ContextCompat.getColor(context, R.color.text_color_black)
    }

    /**
     * Admin takes precedence: an entity with both isAdmin and isDeleted set to 1 shows "Admin".
     * Neither flag gives null, which hides the badge in bind.
     */
    fun getStatus(salesperson: SalespersonEntity) = if (salesperson.isAdmin == 1.toByte()) "Admin"
    else if (salesperson.isDeleted == 1.toByte()) "Deactivated"
    else null

    /**
     * Checks the flags in the same order as getStatus so the colour matches the label.
     */
    fun getStatusColor(salesperson: SalespersonEntity) = if (salesperson.isAdmin == 1.toByte()) {
        ContextCompat.getColor(context, R.color.salesperson_status_admin)
    } else if (salesperson.isDeleted == 1.toByte()) {
        ContextCompat.getColor(context, R.color.salesperson_status_deactivated)
    } else null

    /**
     * The list is stored as passed, and notifyDataSetChanged rebinds every row.
     */
    fun updateData(list: List<SalespersonEntity>) {
        this.list = list
        this.notifyDataSetChanged()
    }

    fun filterList(filterList: List<SalespersonEntity>) {
        list = filterList
        notifyDataSetChanged()
    }

    /**
     * Swaps in an empty list, so getItemCount becomes 0.
     */
    fun clearList() {
        list = ArrayList()
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        var itemBinding: ItemSalespersonListBinding
    ): RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Holders are reused, so the phone label and the status card are set both ways. This stops
         * a recycled row from keeping the previous entity's values.
         */
        fun bind(salesperson: SalespersonEntity) {
            itemBinding.labelName.text = salesperson.name?.titlecaseFirstCharIfItIsLowercase()
            itemBinding.labelDesignation.text = getDesignation(salesperson)
            itemBinding.labelDesignation.setTextColor(getDesignationLabelColor(salesperson))
            itemBinding.labelEmail.text = salesperson.email
            if (!salesperson.phoneNumber.isNullOrEmpty()) {
                itemBinding.labelContactNumber.visible()
                itemBinding.labelContactNumber.text = salesperson.phoneNumber
            } else {
                itemBinding.labelContactNumber.gone()
            }
            getStatus(salesperson)?.let {
                itemBinding.labelStatus.text = it
                getStatusColor(salesperson)?.let {
                    itemBinding.cardStatus.setCardBackgroundColor(it)
                }
                itemBinding.cardStatus.visible()
            } ?: run {
                itemBinding.cardStatus.gone()
            }
            // Listeners are reattached on each bind so they capture the entity now shown.
            itemBinding.container.setOnClickListener {
                clickListener.onItemClick(salesperson)
            }
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(salesperson)
            }
        }
    }

    interface SalespersonListener {
        fun onItemClick(salesperson: SalespersonEntity)
        fun onUpdateClick(salesperson: SalespersonEntity)
    }
}
