/*
 * Shows the products chosen for an invoice as cards in a RecyclerView and lets a reorder sheet
 * rearrange them. For each row, bind works out subtotal, per-item discount, tax on the discounted
 * amount and a final amount, then sets rows visible or hidden according to the app-wide tax and
 * discount modes. Three pieces of adapter state are read at bind time: productList,
 * selectedCurrencyLocale and isReorderItemEnabled. updateList, updateLocale and setProductList
 * rebind every row, but moveItem and setReorderItemEnabled do not, so rows already on screen keep
 * their old content until something else rebinds them.
 */
package com.seldavik.quotationpro.ui.make_invoice.generate_invoice

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoDragDropBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Collections
import java.util.Locale

/**
 * Holds the list by reference, not as a copy, so both the screen that passes it in and the reorder
 * sheet see the same list object, including swaps made by moveItem.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>(),
    ReorderDocumentProductBottomSheet.ProductReorderHandler {

    /**
     * Read only inside bind through isReorderItemEnabled(); changing it has no visible effect
     * until rows are rebound.
     */
    private var isReorderItemEnabled: Boolean = false

    private val TAG = "SelectedProductListAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the root's layout params are built for it, which bind then casts to
        // MarginLayoutParams.
        val itemBinding = ItemProductInfoDragDropBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from getItemCount, so it stays within productList as long as the list
        // is replaced only through the methods that call notifyDataSetChanged.
        val currentProduct = productList[position]
        holder.bind(currentProduct)
    }

    override fun getItemCount() = productList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(productList: List<ProductEntity>) {
        // Swaps in the new reference and then redraws every row, since no per-item change
        // information is available.
        this.productList = productList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLocale(currentLocale: Locale) {
        // Every price, tax and discount string is formatted with this locale, so all rows are
        // rebound to pick it up.
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * Inner so that bind can read the adapter's current locale, reorder flag and listener.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoDragDropBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text =
                product.name?.titlecaseFirstCharIfItIsLowercase()
            // The label is cleared when there is no category, so a recycled view does not keep the
            // previous product's category.
            product.category?.let {
                itemBinding.labelCategoryName.text =
                    it.name?.titlecaseFirstCharIfItIsLowercase()
            } ?: run { itemBinding.labelCategoryName.text = null }

            // A null or empty description hides the label instead of leaving blank space.
            if (!product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()
            }

            // finalAmount = subTotal - productDiscount + totalTax

            val subTotal = InvoiceUtils.calculateSubTotal(product)

            // A missing percentage or amount is passed as zero, so a product without discount data
            // gets whatever discount InvoiceUtils gives for zero inputs.
            val productDiscount = InvoiceUtils.calculateProductPerItemDiscount(
                discountType = product.discountType,
                subTotal = subTotal,
                discountInPer = product.discountPercentage ?: 0F,
                discountAmount = product.discountAmount ?: 0.0
            )
            // Tax is taken on the amount after discount. For example, a subtotal of 200 with a
            // discount of 20 gives 180; if the tax for 180 comes back as 9, finalAmount is 189.
            val subTotalAmount = subTotal - productDiscount
            val totalTax = InvoiceUtils.calculateProductPerItemTax(
                taxInPer = product.taxPercentage ?: 0F,
                subTotalAmount = subTotalAmount
            )

            val finalAmount = subTotalAmount + totalTax

            // Each intermediate value is logged at info level on every bind, including each rebind
            // from scrolling.
            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAmount")
            Log.i(TAG, "totalTax=$totalTax")
            Log.i(TAG, "finalAmount=$finalAmount")

            // The edit icon is hidden on every bind, so the click listener set on it later has no
            // visible icon to act on.
            itemBinding.imgEditIcon.gone()

            // Shown by default here; it is hidden again below when reorder mode is on.
            itemBinding.imgRemoveProduct.visible()

            itemBinding.labelUnitCode.text = "Amount"
            // Builds a line like "2 * price = subtotal", or "2 * 3 * price = subtotal" when the
            // second quantity is on; a missing quantity is shown as "1.0".
            with(itemBinding.labelUnitCostValue) {
                text =
                    buildString {
                        append(product.quantity?.convertDoubleToPlainString() ?: "1.0")
                        // The second quantity factor appears only while the app setting for it is
                        // on, and is read again on each bind.
                        if (AppSettingsUtils.isQty2Enabled()) {
                            append(" * ")
                            val quantity2 =
                                product.quantity2?.convertDoubleToPlainString() ?: "1.0"
                            append(quantity2)
                        }
                    } + " * " + CurrencyUtils.numberToCurrencyStringWithFraction(
                        product.price,
                        locale = selectedCurrencyLocale
                    ) + " = " +
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                subTotal,
                                locale = selectedCurrencyLocale
                            )
            }

            itemBinding.llTotalAmount.visible()
            // The total row shows finalAmount (after discount and tax), which differs from the
            // subtotal printed after "=" on the unit-cost line.
            itemBinding.labelTotalAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    finalAmount,
                    locale = selectedCurrencyLocale
                )

            // Check for the tax
            if (InvoiceUtils.isNoTaxApplied()) {
                // The tax row is changed only in these three modes.
                itemBinding.llTaxPercentage.gone()
            } else if (InvoiceUtils.isPerItemTaxApplied()) {
                val taxLabel = InvoiceUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                // Label reads as the configured tax label followed by the percentage in brackets
                // and a colon; a null percentage prints "0%".
                itemBinding.labelTaxPercentage.text = StringBuilder().apply {
                    append(taxLabel)
                    append(
                        " (${
                            when (product.taxPercentage) {
                                null -> "0%"

                                else -> {
                                    (CurrencyUtils.numberToCurrencyStringWithFraction(
                                        product.taxPercentage?.toDouble(),
                                        false,
                                        selectedCurrencyLocale
                                    ) + "%"
                                            )
                                }
                            }
                        }):"
                    )
                }

                // Shows totalTax, which was worked out on the discounted amount, not on the raw
                // subtotal.
                itemBinding.labelTaxPercentageValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        totalTax,
                        locale = selectedCurrencyLocale
                    )
            } else if (InvoiceUtils.isOnTotalTaxApplied()) {
                // In on-total tax mode no per-row tax is shown.
                itemBinding.llTaxPercentage.gone()
            }

            // Product discount logic
            if (InvoiceUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (InvoiceUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()
                // Percentage discounts show the rate and the computed productDiscount; every other
                // type shows a plain "Discount" label and the stored discountAmount.
                if (product.discountType ==
                    MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                ) {
                    itemBinding.labelDiscount.text = StringBuilder().apply {
                        append(
                            "Discount" + " (${
                                when (product.discountPercentage) {
                                    null -> "0%"

                                    else -> {
                                        (CurrencyUtils.numberToCurrencyStringWithFraction(
                                            product.discountPercentage?.toDouble(),
                                            false,
                                            selectedCurrencyLocale
                                        ) + "%"
                                                )
                                    }
                                }
                            }):"
                        )
                    }
                    // A minus sign is put in front of the formatted amount so it reads as a
                    // deduction.
                    itemBinding.labelDiscountValue.text = StringBuilder().apply {
                        append(
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    productDiscount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                        )
                    }
                } else {
                    itemBinding.labelDiscount.text = StringBuilder().apply {
                        append("Discount")
                    }
                    // Uses product.discountAmount as stored, which may be null, rather than the
                    // value computed by InvoiceUtils.
                    itemBinding.labelDiscountValue.text = StringBuilder().apply {
                        append(
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountAmount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                        )
                    }
                }
            } else if (InvoiceUtils.isOnTotalDiscountApplied()) {
                // With an on-total discount, a per-row discount is shown only when it is combined
                // with per-item tax; otherwise the row is hidden at the else branch.
                if (InvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    // Visibility here depends only on discountPercentage being set and above zero,
                    // whatever the discount type.
                    if ((product.discountPercentage != null) && (product.discountPercentage!! > 0)) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }

                    if (product.discountType ==
                        MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type
                    ) {
                        itemBinding.labelDiscount.text = StringBuilder().apply {
                            append(
                                "Discount" + " (${
                                    when (product.discountPercentage) {
                                        null -> "0%"

                                        else -> {
                                            (CurrencyUtils.numberToCurrencyStringWithFraction(
                                                product.discountPercentage?.toDouble(),
                                                false,
                                                selectedCurrencyLocale
                                            ) + "%"
                                                    )
                                        }
                                    }
                                }):"
                            )
                        }
                        itemBinding.labelDiscountValue.text = StringBuilder().apply {
                            append(
                                "-${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        productDiscount,
                                        locale = selectedCurrencyLocale
                                    )
                                }"
                            )
                        }
                    } else {
                        // For non-percentage types the label still prints discountPercentage in
                        // brackets, while the value shows discountAmount.
                        itemBinding.labelDiscount.text = StringBuilder().apply {
                            append(
                                "Discount" + " (${
                                    when (product.discountPercentage) {
                                        null -> "0%"

                                        else -> {
                                            (CurrencyUtils.numberToCurrencyStringWithFraction(
                                                product.discountPercentage?.toDouble(),
                                                false,
                                                selectedCurrencyLocale
                                            ) + "%"
                                                    )
                                        }
                                    }
                                }):"
                            )
                        }
                        itemBinding.labelDiscountValue.text = StringBuilder().apply {
                            append(
                                "-${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        product.discountAmount,
                                        locale = selectedCurrencyLocale
                                    )
                                }"
                            )
                        }
                    }
                } else {
                    itemBinding.llProductDiscount.gone()
                }
            }

            // Set top margin for the card.
            val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Sets a 9dp top margin on the row root on every bind, overwriting any margin left by
            // a recycled view.
            layoutParams.setMargins(0, 9.getDp2px(), 0, 0)
            itemBinding.root.layoutParams = layoutParams

            // Reorder mode swaps the remove button for the drag handle and drops the card's end
            // margin.
            if (isReorderItemEnabled()) {
                itemBinding.imgDragHandle.visible()
                itemBinding.imgRemoveProduct.gone()
                // Adjust the card margins while reordering.
                val params =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                params.apply {
                    // The start margin matches in both modes, so the only layout difference is the
                    // end margin.
                    marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(
                            R.dimen.screen_horizontal_space
                        )
                    topMargin = 0
                    marginEnd = 0
                    bottomMargin = 12.getDp2px()
                }
            } else {
                // Normal mode hides the handle and restores equal start and end margins.
                itemBinding.imgDragHandle.gone()
                // Reset the card margins.
                val params =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                params.apply {
                    marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(
                            R.dimen.screen_horizontal_space
                        )
                    topMargin = 0
                    marginEnd =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(
                            R.dimen.screen_horizontal_space
                        )
                    bottomMargin = 12.getDp2px()
                }
            }

            // Whether categories are shown is checked against the app setting on every bind.
            if (AppUtils.shouldShowProductCategory()) {
                itemBinding.llCategory.visible()
            } else {
                // Hide the category when it should not be shown
                itemBinding.llCategory.gone()
            }

            // Listeners are set again on each bind so that a recycled holder reports the product
            // now in this row, not an earlier one.
            itemBinding.root.setOnClickListener {
                clickListener.onItemClick(product)
            }

            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }
            itemBinding.imgRemoveProduct.setOnClickListener {
                clickListener.onDeleteItemClick(product)
            }
        }
    }

    /**
     * Implemented by the hosting screen, which gets the product bound to the tapped row.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }

    /**
     * Same effect as updateList, reached through the reorder handler interface.
     */
    override fun setProductList(products: List<ProductEntity>) {
        this.productList = products
        notifyDataSetChanged()
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // The list must be a mutable list at runtime, or the cast or the swap will throw. Only the
        // two positions are swapped, so moving 0 to 2 in [A, B, C] gives [C, B, A]. No notify call
        // is made here.
        Collections.swap(productList as MutableList<ProductEntity>, fromPosition, toPosition)
    }

    /**
     * Returns the live list, which shows any swaps already made by moveItem.
     */
    override fun getCurrentList(): List<ProductEntity> = productList

    override fun isReorderItemEnabled(): Boolean = isReorderItemEnabled

    /**
     * Only stores the flag; rows show the drag handle or remove button after they are next bound.
     */
    override fun setReorderItemEnabled(isReorderItemEnabled: Boolean) {
        this.isReorderItemEnabled = isReorderItemEnabled
    }
}
