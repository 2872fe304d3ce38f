package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ItemMakePurchaseOrderAdditionFieldListBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class AdditionFieldListAdapter(
    private var list: List<AdditionalFormFields>,
    private val clickListener: ClickListener
) :
    RecyclerView.Adapter<AdditionFieldListAdapter.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    interface ClickListener {
        fun onItemClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMakePurchaseOrderAdditionFieldListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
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
        return position.toLong()
    }

    fun updateList(updatedList: List<AdditionalFormFields>) {
        this.list = updatedList
        // The whole list is swapped, so every visible row rebinds.
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(var itemBinding: ItemMakePurchaseOrderAdditionFieldListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("SetTextI18n", "DefaultLocale")
        fun bind(additionalFormFields: AdditionalFormFields) {
            // A null or non-numeric value becomes 0.0, so the currency text and tax amount show
            // zero instead of failing to parse.
            val fieldValue = additionalFormFields.value?.toDoubleOrNull() ?: 0.00

            with(itemBinding) {
                labelTitle.text = additionalFormFields.label

                // The subType match ignores case. Any other subType shows the raw value text
                // unformatted, including null.
                if (additionalFormFields.subType?.lowercase() == "currency") {
                    labelValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(fieldValue)
                } else {
                    labelValue.text = additionalFormFields.value
                }

                if (additionalFormFields.taxPercentage != null) {
                    llTax.visible()

                    "Tax(${additionalFormFields.taxPercentage})".also {
                        labelTaxPercentage.text = it
                    }

                    // A percentage that won't parse counts as 0, but the tax row stays visible
                    // with that label.
                    val taxPercentage = additionalFormFields.taxPercentage?.toFloatOrNull() ?: 0f
                    // For example, taxPercentage "18" and value "250" give 18 * 250 / 100 = 45.0.
                    val taxAmount = (taxPercentage * fieldValue) / 100

                    labelTaxAmount.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(taxAmount)
                } else {
                    // The row is hidden explicitly so a recycled holder doesn't keep tax text from
                    // an earlier item.
                    llTax.gone()
                }

                container.setOnClickListener {
                    clickListener.onItemClick()
                }
            }
        }
    }
}
