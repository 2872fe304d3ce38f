/*
 * Shows invoices with their customers as rows of a RecyclerView list. Each row is built by
 * InvoiceVH.bind, which fills the invoice number, a colored status card, customer labels chosen by
 * which contact fields are filled, the date, an amount and an optional salesperson row. Statuses
 * are computed against one start-of-day timestamp, taken when the adapter is created. The adapter
 * keeps one mutable list: the update, clear, add, delete and status methods change it and then
 * send the matching RecyclerView notification. Row taps are passed to the InvoiceListener given to
 * the constructor.
 */
package com.seldavik.quotationpro.ui.delivery_note_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.databinding.ItemInvoiceBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * Holds the list it is given by reference, so later changes made through this adapter also change
 * the caller's list object.
 */
class ListAdapter(
    private var list: MutableList<InvoiceWithCustomer>,
    private val clickListener: InvoiceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Binding for RecyclerView item
    inner class InvoiceVH(binding: ItemInvoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemInvoiceBinding = binding

        fun bind(invoiceInfo: InvoiceWithCustomer?) {
            // A null item binds nothing, so a recycled view keeps the contents of whichever row it
            // last showed.
            invoiceInfo?.let { invoice ->

                itemBinding.labelInvoiceNo.text = invoice.invoice?.invoiceNumber.toString()

                // The status text depends on the start of today, so a date-based status is judged
                // against midnight of the day the adapter was built; a null status hides the
                // status card.
                val invoiceStatus = DeliveryNoteUtils.getInvoiceStatus(invoiceInfo.invoice, startOfTodayMillis)
                if (invoiceStatus != null) {
                    itemBinding.cardInvoiceStatus.visible()
                    itemBinding.labelInvoiceStatus.text = invoiceStatus
                    val bgColor = DeliveryNoteUtils.getInvoiceStatusColor(itemBinding.cardInvoiceStatus.context, invoiceInfo.invoice, startOfTodayMillis)
                    // A null color leaves the card with the background it had before, which may be
                    // from a previously bound row.
                    bgColor?.let { itemBinding.cardInvoiceStatus.setCardBackgroundColor(it) }
                } else {
                    itemBinding.cardInvoiceStatus.gone()
                }

                when {
                    // The first branch needs name, company and phone all present and shows each in
                    // its own label.
                    !invoiceInfo.customer?.name.isNullOrEmpty() && !invoiceInfo.customer?.companyName.isNullOrEmpty() && !invoiceInfo.customer?.phoneNumber.isNullOrEmpty() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerName.text =
                            invoiceInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text =
                            invoiceInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerPhone.text = invoiceInfo.customer?.phoneNumber
                    }

                    // With a name but no company, the phone is moved up into the company label and
                    // the phone label is hidden, so the row has no gap.
                    !invoiceInfo.customer?.name.isNullOrEmpty() && invoiceInfo.customer?.companyName.isNullOrEmpty() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text =
                            invoiceInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                        if (!invoiceInfo.customer?.phoneNumber.isNullOrEmpty()) {
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text =
                                invoiceInfo.customer?.phoneNumber
                        } else {
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }

                    // With no personal name, the company name takes the name slot and the phone
                    // again moves into the company label.
                    invoiceInfo.customer?.name.isNullOrEmpty() && !invoiceInfo.customer?.companyName.isNullOrEmpty() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerName.text =
                            invoiceInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        if (!invoiceInfo.customer?.phoneNumber.isNullOrEmpty()) {
                            itemBinding.labelCustomerCompanyName.visible()
                            itemBinding.labelCustomerPhone.invisible()
                            itemBinding.labelCustomerCompanyName.text =
                                invoiceInfo.customer?.phoneNumber
                        } else {
                            itemBinding.labelCustomerCompanyName.invisible()
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }

                    // Runs only when both names are set and the phone is empty, because the first
                    // branch takes the case with all three fields present.
                    !invoiceInfo.customer?.name.isNullOrEmpty() && !invoiceInfo.customer?.companyName.isNullOrEmpty() -> {
                        itemBinding.labelCustomerName.visible()
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerName.text =
                            invoiceInfo.customer?.name?.titlecaseFirstCharIfItIsLowercase()
                        itemBinding.labelCustomerCompanyName.text =
                            invoiceInfo.customer?.companyName?.titlecaseFirstCharIfItIsLowercase()
                        if (!invoiceInfo.customer?.phoneNumber.isNullOrEmpty()) {
                            itemBinding.labelCustomerPhone.visible()
                            itemBinding.labelCustomerCompanyName.text =
                                invoiceInfo.customer?.phoneNumber
                        } else {
                            itemBinding.labelCustomerPhone.invisible()
                        }
                    }

                    else -> {
                        // With no usable name, all three labels are made invisible rather than
                        // gone, so they still take up space and the row height stays the same.
                        itemBinding.labelCustomerName.invisible()
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                }

                // Shows "-" when there is no invoice or no invoice date.
                itemBinding.labelInvoiceDate.text = invoiceInfo.invoice?.invoiceDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"

                //Invoice Amount
                if (!invoice.invoice?.invoiceSettings.isNullOrEmpty()) {
                    val map = HashMap<String, String>()
                    val gson = Gson()
                    // Parses the invoice settings JSON text into a string map so the locale keys
                    // can be read.
                    val jsonObject: HashMap<String, String> = gson.fromJson(invoice.invoice?.invoiceSettings, map.javaClass)
                    val localeCode = jsonObject["locale_code"]
                    // The stored locale is used only when both keys exist and locale_code is
                    // non-empty. For example, "de-DE" gives German number formatting through
                    // Locale.forLanguageTag; otherwise the default formatting of
                    // numberToCurrencyStringWithFraction is used.
                    if (jsonObject.containsKey("language_code") && jsonObject.containsKey("locale_code") && localeCode != null && localeCode.isNotEmpty()) {
                        itemBinding.labelInvoiceAmount.text = invoice.invoice?.let { invoiceData -> CurrencyUtils.numberToCurrencyStringWithFraction(invoiceData.totalAmount, locale = Locale.forLanguageTag(localeCode)) ?: " " } ?: " "
                    } else {
                        itemBinding.labelInvoiceAmount.text = invoice.invoice?.let { inv -> CurrencyUtils.numberToCurrencyStringWithFraction(inv.totalAmount) ?: " " } ?: " "
                    }
                } else {
                    itemBinding.labelInvoiceAmount.text = invoice.invoice?.let { inv -> CurrencyUtils.numberToCurrencyStringWithFraction(inv.totalAmount) ?: " " } ?: " "
                }

                itemBinding.labelInvoiceAmount.gone()
                // The salesperson row appears only when AppUtils.isAdminHasMultiUserFeature()
                // returns true; otherwise it is hidden so it takes no space.
                if (AppUtils.isAdminHasMultiUserFeature()) {
                    itemBinding.labelSalespersonName.text = invoiceInfo.salesperson?.name?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.llSalesperson.visible()
                } else {
                    itemBinding.llSalesperson.gone()
                }

                // The listener is set again on every bind, so a recycled view reports the item it
                // currently shows.
                itemBinding.root.setOnClickListener {
                    clickListener.onInvoiceClick(invoiceInfo)
                }
            }
        }
    }

    // Start of the current day
    private val calendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0) //hours, in military time 24Hr format
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    /**
     * Read once when the adapter is built and shared by every bind, so all rows are judged against
     * the same day boundary.
     */
    private val startOfTodayMillis: Long = calendar.timeInMillis

    init {
        // With stable ids, RecyclerView identifies rows by getItemId instead of by position.
        setHasStableIds(true)
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemInvoiceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_invoice,
            parent,
            false
        )
        return InvoiceVH(binding)
    }

    // Binding data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates InvoiceVH.
        val data = list[position]
        (holder as InvoiceVH).bind(data)
    }

    // Item Count
    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    // For Unique Key
    override fun getItemId(position: Int): Long {
        // Returns -1L for entries that have no invoice.
        return list[position].invoice?.id ?: -1L
    }

    // Replace the whole list
    fun updateList(invoiceList: MutableList<InvoiceWithCustomer>) {
        // Swaps in the caller's list object itself. The full redraw is needed because the old and
        // new lists cannot be compared item by item.
        list = invoiceList
        this.notifyDataSetChanged()
    }

    // To clear the list
    fun clearList() {
        // Clears whichever list is currently held, including one passed in earlier through
        // updateList or the constructor.
        list.clear()
        notifyDataSetChanged()
    }

    // To add items to the list
    fun addAll(invoiceList: List<InvoiceWithCustomer>) {
        // Each item gets its own insert notification, so adding n items sends n separate
        // notifyItemInserted calls.
        for (invoice in invoiceList) {
            add(invoice)
        }
    }

    // Add single item to the list
    fun add(invoice: InvoiceWithCustomer) {
        list.add(invoice)
        // After the add, the new item is last. For example, a list of 3 grows to 4 and position 3
        // is announced as inserted.
        notifyItemInserted(list.size - 1)
    }

    // No loading footer is shown
    fun addLoadingFooter() {
    }

    /**
     * Does nothing, like addLoadingFooter, so callers may invoke it without effect.
     */
    fun removeLoadingFooter() {
    }

    // Delete with id
    fun deleteItem(invoiceId: Long) {
        // indexOfFirst returns -1 when no invoice matches, which equals RecyclerView.NO_POSITION.
        val position = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (position != RecyclerView.NO_POSITION) {
            list.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows that shifted up. For example, removing index 1 from 5 items leaves
            // 4, so range (1, 3) is refreshed.
            notifyItemRangeChanged(position, list.size - position)
        }
    }

    // Update with id
    fun updateInvoiceStatus(invoiceId: Long, invoiceStatus: String?) {
        // Find the position of the invoice with the given ID
        val position = list.indexOfFirst { it.invoice?.id == invoiceId }

        if (position != RecyclerView.NO_POSITION) {
            // Changes the status on the held invoice object in place, then rebinds that row so the
            // status card and its color are computed again.
            list[position].invoice?.status = invoiceStatus
            notifyItemChanged(position)
        }
    }

    // Click callback for an invoice item
    interface InvoiceListener {
        /**
         * Receives the exact item bound to the tapped row.
         */
        fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer)
    }
}
