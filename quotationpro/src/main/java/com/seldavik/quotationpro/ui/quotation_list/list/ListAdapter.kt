/*
 * Binds a mutable list of quotation-with-customer records to RecyclerView rows, each showing the
 * number, a status badge, customer lines, the date, a locale-formatted total and, under the
 * multi-user feature, the salesperson. Each holder reads the adapter's list and listener, and a
 * click passes the whole record to the listener. The mutation helpers change the list and then
 * send the matching notification, so callers must use them rather than editing the list directly.
 * Rows are keyed by quotation id through stable ids.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.databinding.ItemQuotationBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.DocumentStatus
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Locale

class ListAdapter(
    private var list: MutableList<QuotationWithCustomer>,
    private val itemActionListener: OnItemActionListener
) : RecyclerView.Adapter<ListAdapter.QuotationItemViewHolder>() {

    interface OnItemActionListener {
        fun onItemClick(item: QuotationWithCustomer)
    }

    init {
        setHasStableIds(true)
    }

    /**
     * The quotation id is the stable id, and rows without a quotation get NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return list[position].quotation?.id ?: RecyclerView.NO_ID
    }

    inner class QuotationItemViewHolder(private val binding: ItemQuotationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(quotationInfo: QuotationWithCustomer?) {
            // A record without a quotation returns before any view is set, so a recycled holder
            // keeps whatever it showed before.
            val quotation = quotationInfo?.quotation ?: return
            val customer = quotationInfo.customer

            binding.apply {
                labelQuotationNo.text = quotation.quotationNumber.toString()

                // Status Update Logic
                updateStatusUI(quotation)

                //bindCustomerInfo
                bindCustomerInfo(customer)

                // A missing date is shown as "-".
                labelQuotationDate.text = quotation.quotationDate?.let { DateTimeUtils.formatWithPattern(it) } ?: "-"
                labelQuotationAmount.text = getFormattedAmount(quotation)

                // Handle Salesperson Info visibility based on the multi-user feature
                if (AppUtils.isAdminHasMultiUserFeature()) {
                    // A missing salesperson or name leaves the label with null text while the row
                    // stays visible.
                    labelSalespersonName.text = quotationInfo.salesperson?.name?.titlecaseFirstCharIfItIsLowercase()
                    llSalesperson.visible()
                } else {
                    llSalesperson.gone()
                }

                // Item Click Listener
                root.setOnClickListener { itemActionListener.onItemClick(quotationInfo) }
            }
        }

        private fun updateStatusUI(quotation: QuotationEntity) {
            // A null status info hides the badge entirely.
            val quotationStatusInfo = DocumentStatus.getQuotationStatusInfo(quotation)
            if (quotationStatusInfo != null) {
                binding.cardStatus.visible()
                binding.labelStatus.text = quotationStatusInfo.displayName
                // The status holds a color resource id, which is resolved to a color through the
                // card's context before it is applied.
                val backgroundColor = ContextCompat.getColor(binding.cardStatus.context, quotationStatusInfo.colorRes)
                binding.cardStatus.setCardBackgroundColor(backgroundColor)
            } else {
                // No status information, hide the card
                binding.cardStatus.gone()
            }
        }

        /**
         * Any exception while parsing the settings falls back to the same default formatting used
         * when the settings are absent.
         */
        private fun getFormattedAmount(quotation: QuotationEntity): String {
            return try {
                if (!quotation.quotationSettings.isNullOrEmpty()) {
                    val gson = Gson()
                    // The settings JSON is read as an untyped Map, so only its top-level keys are
                    // reachable.
                    val quotationSettingsNode = gson.fromJson(quotation.quotationSettings, Map::class.java)
                    // The safe cast turns a non-string locale_code into null, which then takes the
                    // default path.
                    val localeCode = quotationSettingsNode?.get("locale_code") as? String

                    // A tag such as "de-DE" becomes a Locale through Locale.forLanguageTag, and a
                    // blank value is treated as missing.
                    localeCode?.takeIf { it.isNotBlank() }?.let {
                        // Locale code available
                        CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount, locale = Locale.forLanguageTag(it))

                    } ?: run {
                        // Locale code missing or blank, use default currency formatting
                        CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount)
                    }
                } else {
                    // Settings missing, use default currency formatting
                    CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount)
                }
            } catch (e: Exception) {
                // Error parsing settings, use default currency formatting
                CurrencyUtils.numberToCurrencyStringWithFraction(quotation.totalAmount)
            }
        }

        /**
         * Chooses which of three labels show by which of name, company and phone are non-blank.
         * Because `when` checks the cases from top to bottom, their order decides the result, and
         * a phone number can move up into the company label.
         */
        private fun bindCustomerInfo(customer: CustomerEntity?) {
            val hasName = customer?.name?.takeIf { it.isNotBlank() }?.titlecaseFirstCharIfItIsLowercase()
            val hasCompanyName = customer?.companyName?.takeIf { it.isNotBlank() }?.titlecaseFirstCharIfItIsLowercase()
            val hasPhoneNumber = customer?.phoneNumber?.takeIf { it.isNotBlank() }

            when {
                // Case 1: All three fields are available
                hasName != null && hasCompanyName != null && hasPhoneNumber != null -> {
                    binding.labelCustomerName.visible()
                    binding.labelCustomerCompanyName.visible()
                    binding.labelCustomerPhone.visible()

                    binding.labelCustomerName.text = hasName
                    binding.labelCustomerCompanyName.text = hasCompanyName
                    binding.labelCustomerPhone.text = hasPhoneNumber
                }
                // Case 2: Name is available, company name is not
                hasName != null && hasCompanyName == null -> {
                    binding.labelCustomerName.visible()
                    binding.labelCustomerName.text = hasName

                    if (hasPhoneNumber != null) {
                        binding.labelCustomerCompanyName.visible()
                        binding.labelCustomerCompanyName.text = hasPhoneNumber
                    } else {
                        binding.labelCustomerCompanyName.invisible()
                    }
                    binding.labelCustomerPhone.invisible()
                }
                // Case 3: Company name is available, name is not
                hasName == null && hasCompanyName != null -> {
                    binding.labelCustomerName.visible()
                    binding.labelCustomerName.text = hasCompanyName
                    if (hasPhoneNumber != null) {
                        binding.labelCustomerCompanyName.visible()
                        binding.labelCustomerCompanyName.text = hasPhoneNumber
                    } else {
                        binding.labelCustomerCompanyName.invisible()
                    }
                    binding.labelCustomerPhone.invisible()
                }
                // Case 4: Name and company name are available, phone number is not
                hasName != null && hasCompanyName != null -> {
                    binding.labelCustomerName.visible()
                    binding.labelCustomerCompanyName.visible()
                    binding.labelCustomerName.text = hasName
                    binding.labelCustomerCompanyName.text = hasCompanyName
                    if (hasPhoneNumber != null) {
                        binding.labelCustomerPhone.visible()
                        binding.labelCustomerCompanyName.text = hasPhoneNumber
                    } else {
                        binding.labelCustomerPhone.invisible()
                    }
                }
                // Case 5: Neither name nor company name is available
                else -> {
                    // All texts are cleared so that a recycled holder shows no stale customer
                    // data.
                    binding.labelCustomerName.text = null
                    binding.labelCustomerCompanyName.text = null
                    binding.labelCustomerPhone.text = null
                    binding.labelCustomerName.invisible()
                    binding.labelCustomerCompanyName.invisible()
                    binding.labelCustomerPhone.invisible()
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuotationItemViewHolder {
        val binding = ItemQuotationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuotationItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuotationItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    fun add(quotation: QuotationWithCustomer) {
        // The new item always goes at the end, so the notified position is the last index.
        list.add(quotation)
        notifyItemInserted(list.size - 1) // Update the RecyclerView
    }

    fun addAll(quotationList: List<QuotationWithCustomer>) {
        // Sends one insert notification per item instead of a single range notification.
        quotationList.forEach { add(it) }
    }

    fun updateList(quotationList: MutableList<QuotationWithCustomer>) {
        // The adapter now holds the caller's list object, so the later add, delete and clear calls
        // change that same list.
        list = quotationList
        notifyDataSetChanged()
    }

    fun deleteItem(quotationId: Long) {
        // Only the first matching id is affected, and -1 means there is no match and nothing is
        // done.
        val index = list.indexOfFirst { it.quotation?.id == quotationId }
        if (index != -1) {
            list.removeAt(index)
            notifyItemRemoved(index) // Update the RecyclerView
            // Rebinds the rows that moved up. For example, removing index 2 from five rows leaves
            // four, so the changed range starts at 2 and covers 2 rows.
            notifyItemRangeChanged(index, list.size - index)
        }
    }

    fun updateQuotationStatus(quotationId: Long, status: String?) {
        val index = list.indexOfFirst { it.quotation?.id == quotationId }
        if (index != -1) {
            // Update the status field
            list[index].quotation?.status = status
            notifyItemChanged(index) // Update the RecyclerView
        }
    }

    fun clearList() {
        // After updateList this also empties the list that the caller passed in.
        list.clear()
        notifyDataSetChanged()
    }
}
