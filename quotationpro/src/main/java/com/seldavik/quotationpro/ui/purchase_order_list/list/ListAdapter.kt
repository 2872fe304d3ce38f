/*
 * A RecyclerView adapter that shows purchase orders, each with its customer, as a list of rows
 * built from the item_purchase_order_list data-binding layout. The adapter changes its own list in
 * place through add, delete, status update and clear, and sends RecyclerView the matching notify
 * call after each change so the rows stay in step with the data. Each row has a stable id taken
 * from its purchase order id. PurchaseOrderVH.bind fills a row: it picks which customer labels to
 * show, formats the dates and the total amount, and passes row taps to PurchaseOrderListener.
 */
package com.seldavik.quotationpro.ui.purchase_order_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer
import com.seldavik.quotationpro.databinding.ItemPurchaseOrderListBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

/**
 * The adapter keeps the list reference it is given, here or in updateList, and add, deleteItem and
 * clearList change that same object, so the caller's list changes with it.
 */
class ListAdapter(
        private var list: MutableList<PurchaseOrderWithCustomer>,
        private val clickListener: PurchaseOrderListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With stable ids, RecyclerView matches rows by getItemId across notifyDataSetChanged, so
        // the ids of the items in the list should differ from one another.
        setHasStableIds(true)
    }

    interface PurchaseOrderListener {
        fun onPurchaseOrderClick(purchaseOrderSync: PurchaseOrderWithCustomer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast below holds because this layout's generated binding class is
        // ItemPurchaseOrderListBinding. The adapter has only one view type, so onBindViewHolder's
        // cast to PurchaseOrderVH also holds.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_purchase_order_list, parent, false)
        return PurchaseOrderVH(binding as ItemPurchaseOrderListBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customer: PurchaseOrderWithCustomer = list[position]
        (holder as PurchaseOrderVH).bind(customer)
    }

    override fun getItemCount(): Int {
        // A list size is never negative, so this returns list.size, and 0 for an empty list.
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Rows whose purchaseOrder is null all get the id -1. A row whose purchase order has id 42
        // gets 42.
        return list[position].purchaseOrder?.id ?: -1L
    }

    fun updateList(purchaseOrderList: MutableList<PurchaseOrderWithCustomer>) {
        this.list = purchaseOrderList
        // The whole list is swapped, so no single item can be reported and every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Each item sends its own insert notification. Adding 2 items to a list of 3 reports inserts
     * at positions 3 and then 4.
     */
    fun addAll(purchaseOrderList: List<PurchaseOrderWithCustomer>) {
        for (purchaseOrderSync in purchaseOrderList) {
            add(purchaseOrderSync)
        }
    }

    fun add(purchaseOrder: PurchaseOrderWithCustomer) {
        list.add(purchaseOrder)
        // After the add, the new item sits at the last index. If the size becomes 4, the insert is
        // reported at position 3.
        notifyItemInserted(list.size - 1)
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the first item whose purchase order id matches is removed. If none matches, nothing
     * changes and nothing is reported.
     */
    fun deleteItem(purchaseOrderId: Long) {
        val position = list.indexOfFirst {
            it.purchaseOrder?.id == purchaseOrderId
        }
        if (position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
            // This rebinds the rows after the removed one. Removing index 1 from 5 items leaves 4,
            // so the range covers 3 rows starting at index 1.
            notifyItemRangeChanged(position, list.size - position)
        }
    }

    fun addLoadingFooter() {
    }

    fun removeLoadingFooter() {
    }

    /**
     * The status is always overwritten, even with null. A null or -1 followupDate leaves the
     * existing follow-up date as it is.
     */
    fun updateStatus(purchaseOrderId: Long, status: String?, followupDate: Long?) {
        val position = list.indexOfFirst { it.purchaseOrder?.id == purchaseOrderId }
        if (position != -1) {
            val purchaseOrder = list[position]
            purchaseOrder.purchaseOrder?.status = status
            if (followupDate != null && followupDate != -1L)
                purchaseOrder.purchaseOrder?.followupDate = followupDate
            list[position] = purchaseOrder
            // Only this row is rebound, so the list shows the new status and follow-up date.
            notifyItemChanged(position)
        }
    }

    /**
     * The class is inner so that bind can reach the adapter's clickListener.
     */
    inner class PurchaseOrderVH(binding: ItemPurchaseOrderListBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemPurchaseOrderListBinding = binding

        fun bind(purchaseOrderInfo: PurchaseOrderWithCustomer?) {
            if (purchaseOrderInfo == null) return

            itemBinding.labelQuotationNo.text = purchaseOrderInfo.purchaseOrder?.quotationNumber.toString()

            // When only one of name or company name is present, the phone number is shown on the company line
            if ((!purchaseOrderInfo.customer?.name.isNullOrEmpty() && !purchaseOrderInfo.customer?.companyName.isNullOrEmpty() && !purchaseOrderInfo.customer?.phoneNumber.isNullOrEmpty())) {
                // Every branch sets the visibility of all the labels it uses, because a recycled
                // view keeps whatever visibility its last row left. This first branch, with name,
                // company and phone all present, shows each value on its own label.
                itemBinding.labelCustomerName.visible()
                itemBinding.labelCustomerCompanyName.visible()
                itemBinding.labelCustomerPhone.visible()
                itemBinding.labelCustomerName.text = purchaseOrderInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                itemBinding.labelCustomerCompanyName.text = purchaseOrderInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                itemBinding.labelCustomerPhone.text = purchaseOrderInfo.customer?.phoneNumber

            } else if (!purchaseOrderInfo.customer?.name.isNullOrEmpty() && purchaseOrderInfo.customer?.companyName.isNullOrEmpty()) {
                itemBinding.labelCustomerName.visible()
                itemBinding.labelCustomerName.text = purchaseOrderInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()

                if (!purchaseOrderInfo.customer?.phoneNumber.isNullOrEmpty()) {
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerPhone.invisible()
                    itemBinding.labelCustomerCompanyName.text = purchaseOrderInfo.customer?.phoneNumber
                } else {
                    itemBinding.labelCustomerCompanyName.invisible()
                    itemBinding.labelCustomerPhone.invisible()
                }
            } else if (purchaseOrderInfo.customer?.name.isNullOrEmpty() && !purchaseOrderInfo.customer?.companyName.isNullOrEmpty()) {
                // When there is no name, the company name takes the name label.
                itemBinding.labelCustomerName.visible()
                itemBinding.labelCustomerName.text = purchaseOrderInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()

                if (!purchaseOrderInfo.customer?.phoneNumber.isNullOrEmpty()) {
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerPhone.invisible()
                    itemBinding.labelCustomerCompanyName.text = purchaseOrderInfo.customer?.phoneNumber
                } else {
                    itemBinding.labelCustomerCompanyName.invisible()
                    itemBinding.labelCustomerPhone.invisible()
                }
            } else if (!purchaseOrderInfo.customer?.name.isNullOrEmpty() && !purchaseOrderInfo.customer?.companyName.isNullOrEmpty()) {
                // This branch runs when both names are present and the phone is empty, because the
                // case with a phone is taken by the first branch.
                itemBinding.labelCustomerName.visible()
                itemBinding.labelCustomerCompanyName.visible()
                itemBinding.labelCustomerName.text = purchaseOrderInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                itemBinding.labelCustomerCompanyName.text = purchaseOrderInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                if (!purchaseOrderInfo.customer?.phoneNumber.isNullOrEmpty()) {
                    itemBinding.labelCustomerPhone.visible()
                    itemBinding.labelCustomerCompanyName.text = purchaseOrderInfo.customer?.phoneNumber
                } else {
                    itemBinding.labelCustomerPhone.invisible()
                }
            } else {
                // With neither name nor company, all three labels are hidden but still keep their
                // space.
                itemBinding.labelCustomerName.invisible()
                itemBinding.labelCustomerCompanyName.invisible()
                itemBinding.labelCustomerPhone.invisible()
            }


            // A missing quotation date shows "-".
            itemBinding.labelQuotationDate.text = purchaseOrderInfo.purchaseOrder?.quotationDate?.let { DateTimeUtils.formatWithPattern(it) }
                    ?: "-"

            if (!purchaseOrderInfo.purchaseOrder?.quotationSettings.isNullOrEmpty()) {
                // The quotation settings are stored as a JSON string and parsed into an untyped
                // map. Its locale_code value is cast to String below.
                val quotationSettings = Gson().fromJson(purchaseOrderInfo.purchaseOrder?.quotationSettings, HashMap::class.java)
                val language = quotationSettings["locale_code"]

                // Both keys must be present, but only locale_code is used, as a language tag such
                // as "en-US". If either key is missing or the tag is empty, the amount is
                // formatted without a locale argument.
                if (quotationSettings.containsKey("language_code") && quotationSettings.containsKey("locale_code") && language != null && (language as String).isNotEmpty()) {
                    // A null total amount shows a single space.
                    itemBinding.labelQuotationAmount.text = purchaseOrderInfo.purchaseOrder?.totalAmount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it, locale = Locale.forLanguageTag(language)) } ?: " "

                } else {
                    itemBinding.labelQuotationAmount.text = purchaseOrderInfo.purchaseOrder?.totalAmount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) } ?: " "
                }

            } else {
                itemBinding.labelQuotationAmount.text = purchaseOrderInfo.purchaseOrder?.totalAmount?.let { CurrencyUtils.numberToCurrencyStringWithFraction(it) } ?: " "
            }

            itemBinding.labelFollowupDateValue.text = purchaseOrderInfo.purchaseOrder?.followupDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"

            // The salesperson name and the divider show only with the multi-user feature.
            // Otherwise they are set to gone, so they take up no space.
            if (AppUtils.isAdminHasMultiUserFeature()) {
                itemBinding.labelSalespersonName.text = purchaseOrderInfo.salesperson?.name?.titlecaseFirstCharIfItIsLowercase()
                itemBinding.labelSalespersonName.visible()
                itemBinding.viewLine.visible()
            } else {
                itemBinding.labelSalespersonName.gone()
                itemBinding.viewLine.gone()
            }

            // The listener is set again on every bind, so the item it captures is always the one
            // this recycled row now shows.
            itemBinding.root.setOnClickListener {
                clickListener.onPurchaseOrderClick(purchaseOrderInfo)
            }
        }
    }
}
