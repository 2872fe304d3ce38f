/*
 * Shows invoices with their customers in a RecyclerView. Each row is an InvoiceVH that fills in
 * the number, status badge, customer lines, date, amount and an optional salesperson row, and
 * reports a tap to the InvoiceListener with that row's item. One mutable list backs the adapter:
 * updateList replaces it, and add, addAll, clearList, deleteItem and updateInvoiceStatus change
 * it, each sending the matching RecyclerView change notice. Status is judged against the start of
 * the day captured when the adapter is built, and stable IDs come from the invoice IDs.
 */
package com.seldavik.quotationpro.ui.invoice_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer
import com.seldavik.quotationpro.databinding.ItemInvoiceBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Calendar
import java.util.Locale

/**
 * list is used by reference, so the adapter and whoever passed it in share and change the same
 * list.
 */
class ListAdapter(
    private var list: MutableList<InvoiceWithCustomer>,
    private val clickListener: InvoiceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InvoiceListener {
        fun onInvoiceClick(invoiceInfo: InvoiceWithCustomer)
    }

    init {
        // Stable IDs let RecyclerView keep row views tied to invoices across full refreshes, and
        // they rely on getItemId below giving each row its own value.
        setHasStableIds(true)
    }

    /**
     * Sets local midnight of the current day: for example, when built at 15:42 the calendar
     * becomes 00:00:00.000 of that day.
     */
    private val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    /**
     * Read once at construction and never refreshed, so every bind compares against the day the
     * adapter was created.
     */
    private val startOfTodayMillis: Long = calendar.timeInMillis

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself, and parent is still
        // used for layout params.
        val binding: ItemInvoiceBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_invoice,
                parent,
                false
            )
        return InvoiceVH(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val invoice = list[position]
        val viewHolder = holder as InvoiceVH
        viewHolder.bind(invoiceInfo = invoice)
    }

    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 0
    }

    override fun getItemId(position: Int): Long {
        // Items whose invoice is null report -1.
        return list[position].invoice?.id ?: -1
    }

    fun updateList(invoiceList: MutableList<InvoiceWithCustomer>) {
        // The given list becomes the adapter's storage without a copy, so later add, clearList and
        // deleteItem calls change the caller's list too.
        list = invoiceList
        notifyDataSetChanged() // もっと効率的な更新方法（例：DiffUtil）を推奨
    }

    fun addAll(invoiceList: List<InvoiceWithCustomer>) {
        // Items are added one at a time, so one insert notice goes out per item and no single
        // range notice is sent.
        for (result in invoiceList) {
            add(result)
        }
    }

    fun add(invoice: InvoiceWithCustomer) {
        list.add(invoice)
        notifyItemInserted(list.size - 1)
    }

    fun clearList() {
        list.clear()
        notifyDataSetChanged()
    }

    fun deleteItem(invoiceId: Long) {
        // Only the first row with a matching invoice ID is removed, and an unknown ID leaves the
        // list untouched.
        val index = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index)
            // Rows after the removed one shift up and must be rebound: for example, with 5 rows
            // and index 1 removed, 4 remain and positions 1 to 3 are refreshed.
            notifyItemRangeChanged(index, list.size - index)
        }
    }

    fun updateInvoiceStatus(invoiceId: Long, invoiceStatus: String?) {
        val index = list.indexOfFirst { it.invoice?.id == invoiceId }
        if (index != -1) {
            val invoice = list[index]
            // The status is changed in place on the shared item object; if its invoice is null
            // nothing is written, but the row is still redrawn.
            invoice.invoice?.status = invoiceStatus
            list[index] = invoice
            notifyItemChanged(index)
        }
    }

    fun addLoadingFooter() {
    }

    fun removeLoadingFooter() {
    }

    inner class InvoiceVH(binding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemBinding: ItemInvoiceBinding = binding
        fun bind(invoiceInfo: InvoiceWithCustomer?) {
            invoiceInfo?.let { invoice ->
                itemBinding.labelInvoiceNo.text = invoice.invoice?.invoiceNumber.toString()
                // A null status result removes the badge with gone, and otherwise the badge text
                // and card color come from the returned status.
                val invoiceStatus = DocumentStatus.getInvoiceStatusInfo(invoice.invoice, startOfTodayMillis)
                if (invoiceStatus != null) {
                    itemBinding.cardInvoiceStatus.visible()

                    itemBinding.labelInvoiceStatus.text = invoiceStatus.displayName
                    itemBinding.cardInvoiceStatus.setCardBackgroundColor(
                        ContextCompat.getColor(
                            itemBinding.cardInvoiceStatus.context,
                            invoiceStatus.colorRes
                        )
                    )
                } else {
                    itemBinding.cardInvoiceStatus.gone()
                }

                val customerName = invoice.customer?.name
                val companyName = invoice.customer?.companyName
                val phoneNumber = invoice.customer?.phoneNumber


                // The customer lines depend on which of name, company and phone are non-empty,
                // checked from the fullest case down, and every branch sets the visibility of all
                // three labels so a recycled row keeps no stale state.
                if (!customerName.isNullOrEmpty() && !companyName.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerPhone.visible()

                    itemBinding.labelCustomerName.text =
                        customerName.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text =
                        companyName.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerPhone.text = phoneNumber
                } else if (!customerName.isNullOrEmpty() && !companyName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerCompanyName.visible()
                    itemBinding.labelCustomerName.text =
                        customerName.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.labelCustomerCompanyName.text =
                        companyName.titlecaseFirstCharIfItIsLowercase()
                    if (!phoneNumber.isNullOrEmpty()) {
                        itemBinding.labelCustomerPhone.visible()
                        itemBinding.labelCustomerPhone.text = phoneNumber
                    } else
                        itemBinding.labelCustomerPhone.invisible()
                } else if (!customerName.isNullOrEmpty()) {
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text =
                        customerName.titlecaseFirstCharIfItIsLowercase()
                    // Without a company name, the phone number takes the company line
                    if (!phoneNumber.isNullOrEmpty()) {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text = phoneNumber
                    } else {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else if (!companyName.isNullOrEmpty()) {
                    // With only a company, the company name moves to the name line, and a phone
                    // number, if present, moves to the company line.
                    itemBinding.labelCustomerName.visible()
                    itemBinding.labelCustomerName.text =
                        companyName.titlecaseFirstCharIfItIsLowercase()
                    if (!phoneNumber.isNullOrEmpty()) {
                        itemBinding.labelCustomerCompanyName.visible()
                        itemBinding.labelCustomerPhone.invisible()
                        itemBinding.labelCustomerCompanyName.text = phoneNumber
                    } else {
                        itemBinding.labelCustomerCompanyName.invisible()
                        itemBinding.labelCustomerPhone.invisible()
                    }
                } else {
                    // With no name and no company, all three lines are hidden even when a phone
                    // number exists.
                    itemBinding.labelCustomerName.invisible()
                    itemBinding.labelCustomerCompanyName.invisible()
                    itemBinding.labelCustomerPhone.invisible()
                }

                // Determine display text for invoice date
                val parsedInvoiceDate = invoice.invoice?.invoiceDate?.let {
                    DateTimeUtils.formatWithPattern(it)
                }
                // A null invoice date shows as "-".
                itemBinding.labelInvoiceDate.text = parsedInvoiceDate ?: "-"

                // invoiceSettings is a JSON object string, and its locale_code picks the currency
                // locale only when language_code is also present and locale_code is non-empty;
                // otherwise the default formatting is used.
                if (!invoice.invoice?.invoiceSettings.isNullOrEmpty()) {
                    // The anonymous TypeToken subclass keeps the Map's generic type at runtime so
                    // Gson can build a map from the JSON.
                    val typeToken = object : TypeToken<Map<String?, Any?>?>() {}.type
                    val listMap: Map<String, Any> =
                        Gson().fromJson(invoice.invoice?.invoiceSettings, typeToken)
                    var localeTag: String? = null
                    if (listMap.containsKey("language_code") && listMap.containsKey("locale_code")) {
                        localeTag = (listMap["locale_code"] as String?)
                    }
                    if (localeTag != null && localeTag!!.isNotEmpty()) {
                        itemBinding.labelInvoiceAmount.text =
                            invoice.invoice?.totalAmount?.let {
                                // Locale.forLanguageTag reads locale_code as a language tag: for
                                // example, "en-IN" gives the Locale for English in India, which is
                                // then passed to the formatter.
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it, locale = Locale.forLanguageTag(
                                        listMap["locale_code"] as String
                                    )
                                )
                            } ?: " "
                    } else {
                        itemBinding.labelInvoiceAmount.text =
                            invoice.invoice?.totalAmount?.let {
                                // Here, as in the other two branches, a null total shows a single
                                // space in place of an amount.
                                CurrencyUtils.numberToCurrencyStringWithFraction(it)
                            } ?: " "
                    }
                } else {
                    itemBinding.labelInvoiceAmount.text =
                        invoice.invoice?.totalAmount?.let {
                            CurrencyUtils.numberToCurrencyStringWithFraction(it)
                        } ?: " "
                }


                // The salesperson row appears only when AppUtils.isAdminHasMultiUserFeature
                // returns true; a null salesperson or name sets the text to null, which TextView
                // shows as empty.
                if (AppUtils.isAdminHasMultiUserFeature()) {
                    itemBinding.labelSalespersonName.text =
                        invoice.salesperson?.name?.titlecaseFirstCharIfItIsLowercase()
                    itemBinding.llSalesperson.visible()
                } else {
                    itemBinding.llSalesperson.gone()
                }
                // The listener is set again on each bind, so a recycled row reports its current
                // item and not the one it showed before.
                itemBinding.root.setOnClickListener {
                    clickListener.onInvoiceClick(invoice)
                }
            }
        }
    }
}
