/*
 * Shows QuotationWithCustomer rows in a RecyclerView, with an optional loading or retry footer at
 * the end for paged loading. The footer is an empty QuotationWithCustomer appended by
 * addLoadingFooter, and it is told apart from real rows only by being the last entry while
 * isLoadingAdded is true. A caller appends pages with addAll, adds or removes the footer around
 * each load, and calls showRetry to switch the footer between its progress view and its error
 * view. Because the footer is found only by position, rows should be added after
 * removeLoadingFooter; rows added while the footer is present land after it, and the placeholder
 * is then bound as an ordinary quotation row. Taps on quotation rows go to QuotationListener.
 */
package com.seldavik.quotationpro.ui.quotation_list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.databinding.ItemLoadingBinding
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

/**
 * The adapter changes the passed list in place through add, removeLoadingFooter, clearList and
 * deleteItem, while updateList swaps in another list.
 */
class QuotationListAdapter(private val context : Context,
                           private var list: MutableList<QuotationWithCustomer?>,
                           private val clickListener: QuotationListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter; getItemViewType reads it to
     * decide whether the last entry is the footer.
     */
    private var isLoadingAdded = false
    /**
     * View type code for quotation rows; onCreateViewHolder inflates the footer layout for any
     * other code.
     */
    private var item = 0
    /**
     * When true, the footer shows its error layout and hides its progress view.
     */
    private var retryPageLoad : Boolean = false
    private val  loading = 1
    private var errorMsg: String? = ""

    interface QuotationListener {
        fun onQuotationClick(quotationSync: QuotationWithCustomer)
    }

    init {
        // Ids come from getItemId, which returns the adapter position itself.
        setHasStableIds(true)
    }

    inner class QuotationVH(binding : ItemQuotationBinding) :  RecyclerView.ViewHolder(binding.root) {
        var itemBinding : ItemQuotationBinding = binding

        /**
         * A null entry skips all binding.
         */
        fun bind(quotationInfo: QuotationWithCustomer?) {
            val quotation = quotationInfo?.quotation
            if (quotationInfo != null) {
                itemBinding.labelQuotationNo.text = quotation?.quotationNumber.toString()
                val customerInfo = quotationInfo.customer
                val name = customerInfo?.name
                val companyName = customerInfo?.companyName
                val phone = customerInfo?.phoneNumber

                // Branch order matters: all three set is handled first, so later branches see only
                // incomplete data. When name and company are both empty, the labels are hidden.
                if(!name.isNullOrEmpty() && !companyName.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerPhone.visible()
                    itemBinding.labelCustomerName.text =  name.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text = companyName.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerPhone.text = phone
                }
                else if(!name.isNullOrEmpty() && companyName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text =  name.titlecaseFirstCharIfItIsLowercase()
                    if (!phone.isNullOrEmpty()) {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text = phone
                    } else {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                }
                else if(name.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text =  companyName.titlecaseFirstCharIfItIsLowercase()
                    if (!phone.isNullOrEmpty()) {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text = phone
                    } else {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else if (!name.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerName.text =  name.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text =  companyName.titlecaseFirstCharIfItIsLowercase()
                    if (!phone.isNullOrEmpty()) {
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerCompanyName.text = phone
                    } else {
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else {
                    // This runs when both the name and the company are empty, so a phone number
                    // alone is never shown.
                    itemBinding.labelCustomerName.invisible()
                    itemBinding.labelCustomerCompanyName.invisible()
                    itemBinding.labelCustomerPhone.invisible()
                }

                // The date goes through DateTimeUtils.formatDate and is then formatted as "MMM dd,
                // yyyy" with a leading space; a missing date shows "-".
                itemBinding.labelQuotationDate.text = quotation?.quotationDate?.let {
                    " ${DateTimeUtils.formatWithPattern(DateTimeUtils.formatDate(it), "MMM dd, yyyy")}"
                } ?: "-"

                // A missing quotation shows a single space instead of an amount.
                itemBinding.labelQuotationAmount.text = quotation?.let {
                    CurrencyUtils.numberToCurrencyStringWithFraction(it.totalAmount)
                } ?: " "
                // Each bind replaces the click listener, so a recycled holder reports the row it
                // was bound to most recently.
                itemBinding.root.setOnClickListener {
                    clickListener.onQuotationClick(quotationInfo)
                }
            }

        }

    }

    class LoadingVH(binding : ItemLoadingBinding) :  RecyclerView.ViewHolder(binding.root) {
        var itemRowBinding : ItemLoadingBinding = binding
    }


    /**
     * The list reference is stored as given, so later adds and removals also change the caller's
     * list; isLoadingAdded is left unchanged.
     */
    fun updateList(quotationList : MutableList<QuotationWithCustomer?>) {
        this@QuotationListAdapter.list =  quotationList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder : RecyclerView.ViewHolder

        if(viewType == item) {
            val itemBinding: ItemQuotationBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_quotation, parent, false)
            viewHolder = QuotationVH(itemBinding)
        }else {
            val itemBinding: ItemLoadingBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_loading, parent, false)
            return LoadingVH(itemBinding)
        }
        return viewHolder
    }

    /**
     * The entry is read before the type check; for the footer, the placeholder value itself is
     * never used.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quotationItem = list[position]
        if(getItemViewType(position) == item) {
            (holder as QuotationVH).bind(quotationItem)
        }else {
            val loadingVH: LoadingVH = holder as LoadingVH
            if(retryPageLoad) {
                loadingVH.itemRowBinding.loadmoreErrorlayout.visibility = View.VISIBLE
                loadingVH.itemRowBinding.loadmoreProgress.visibility = View.GONE

                if(errorMsg != null) {
                    loadingVH.itemRowBinding.loadmoreErrortxt.text =  errorMsg
                }else {
                    loadingVH.itemRowBinding.loadmoreErrortxt.text = context.getString(R.string.error_msg_unknown)
                }
            }else {
                loadingVH.itemRowBinding.loadmoreErrorlayout.visibility =  View.GONE
                loadingVH.itemRowBinding.loadmoreProgress.visibility = View.VISIBLE
            }
            // The retry button and the whole error layout both switch the footer back to progress
            // before calling retryPageLoad.
            loadingVH.itemRowBinding.loadmoreRetry.setOnClickListener {
                showRetry(false, "")
                retryPageLoad()
            }
            loadingVH.itemRowBinding.loadmoreErrorlayout.setOnClickListener {
                showRetry(false, "")
                retryPageLoad()
            }
        }
    }

    fun retryPageLoad() {}

    /**
     * The count includes the footer placeholder while it is present.
     */
    override fun getItemCount(): Int = if(this@QuotationListAdapter.list.size > 0) this@QuotationListAdapter.list.size  else 0

    /**
     * Example: with 5 entries and isLoadingAdded true, positions 0 to 3 are items and position 4
     * is the footer; with isLoadingAdded false, all 5 positions are items.
     */
    override fun getItemViewType(position: Int): Int {
        // The footer is recognised only at the last index while isLoadingAdded is true, including
        // when it is the only entry.
        return if(position < this@QuotationListAdapter.list.size - 1 || !isLoadingAdded) {
            item
        }else {
            if(position == this@QuotationListAdapter.list.size - 1 && isLoadingAdded) {
                loading
            }else item
        }
    }

    /**
     * The last position is the footer's position; errorMsg is assigned after notifyItemChanged,
     * and the new text is still shown because RecyclerView rebinds the row on a later layout pass.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad =  show
        notifyItemChanged(list.size - 1)
        this.errorMsg = errorMsg
    }
    /**
     * Each element is inserted with its own notifyItemInserted call.
     */
    fun addAll(quotationList: List<QuotationWithCustomer>) {
        for (result in quotationList) {
            add(result)
        }
    }

    fun add(quotation : QuotationWithCustomer) {
        this@QuotationListAdapter.list.add(quotation)
        notifyItemInserted(list.size - 1)
    }

    /**
     * The placeholder is the last entry, so getItemViewType treats it as the footer while the flag
     * is set.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(QuotationWithCustomer())
    }

    /**
     * The flag is cleared first, and then the last entry is removed whatever it is; on an empty
     * list, the index -1 makes list[position] throw.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = list.size - 1
        val item = list[position]
        if (item != null) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The footer is removed only when flagged, so isLoadingAdded is false after this method, and
     * the full refresh follows the clear.
     */
    fun clearList() {
        if (isLoadingAdded) {
            removeLoadingFooter()
        }
        list.clear()
        notifyDataSetChanged()
    }

    /**
     * This is a linear search for the first entry whose quotation id matches; null entries and
     * null quotations never match, and an unknown id changes nothing.
     */
    fun deleteItem(quotationId: Long) {

        var itemPosition : Int = -1

        for (position in list.indices) {
            val quotation = list[position]?.quotation
            if(quotation?.id == quotationId) {
                itemPosition = position
                break
            }
        }
        if(itemPosition != -1) {
            list.removeAt(itemPosition)
            notifyItemRemoved(itemPosition)
            // This rebinds the shifted tail. Example: deleting index 1 from 5 entries leaves 4, so
            // 3 rows from index 1 are rebound.
            notifyItemRangeChanged(itemPosition, list.size - itemPosition)
        }
    }

    /**
     * Because the id is the position, an entry's id changes whenever earlier entries are inserted
     * or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
