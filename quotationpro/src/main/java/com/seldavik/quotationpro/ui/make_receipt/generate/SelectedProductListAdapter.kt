/*
 * Feeds a RecyclerView with the products chosen for a receipt. Each product becomes a card showing
 * its quantity-times-price line, optional discount and tax rows, and a final amount formatted in
 * the selected currency locale. The adapter owns the product list and the locale: updateList,
 * setProductList and updateLocale replace them and rebind every row, while moveItem reorders the
 * list in place. It also acts as the reorder handler for the reorder bottom sheet, and its enabled
 * flag turns each card into either a removable row or a draggable row at its next bind. Taps on a
 * card or its remove icon go to the SelectedProductListener along with the bound product.
 */
package com.seldavik.quotationpro.ui.make_receipt.generate

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoDragDropBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.ReceiptUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone

import java.util.Collections
import java.util.Locale

/**
 * productList is read by position on every bind and is swapped in place by moveItem, so at runtime
 * it must be a list that can be mutated. selectedCurrencyLocale drives every formatted amount.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>(),
    ReorderDocumentProductBottomSheet.ProductReorderHandler {
    /**
     * Log tag for the per-row amount breakdown that bind writes.
     */
    private val TAG = "SelectedProductListAdapter"
    /**
     * Starts false, so cards show the remove icon and no drag handle until the handler turns
     * reordering on.
     */
    private var isReorderItemEnabled: Boolean = false

    override fun isReorderItemEnabled(): Boolean = isReorderItemEnabled

    /**
     * Only stores the flag. Rows already on screen keep their current look until they are bound
     * again, so switching modes needs a rebind, for example through setProductList.
     */
    override fun setReorderItemEnabled(isReorderItemEnabled: Boolean) {
        this.isReorderItemEnabled = isReorderItemEnabled
    }

    /**
     * Each holder wraps one inflated drag-drop item binding and is rebound to many products as
     * rows scroll. That is why bind sets every view it touches.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoDragDropBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Computes the row's amounts and writes every label and visibility the row depends on, so
         * a recycled view keeps nothing from the product it showed before.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()
            // A missing category clears the label explicitly rather than leaving the previous
            // row's text.
            product.category?.let {
                itemBinding.labelCategoryName.text = it.name?.titlecaseFirstCharIfItIsLowercase()
            } ?: run { itemBinding.labelCategoryName.text = null }

            if (product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.gone()
            } else {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            }

            // Amounts chain in a fixed order: the discount is taken from the subtotal, tax is
            // computed on the discounted amount, then the tax is added back. For example, a
            // subtotal of 100 with a discount of 10 gives 90, and a tax of 9 on that gives a final
            // amount of 99. Missing discount or tax values count as zero.
            val subTotal: Double = ReceiptUtils.calculateSubTotal(product.price, product.quantity)
            val productDiscount: Double = ReceiptUtils.calculateProductPerItemDiscount(
                product.discountType,
                subTotal,
                product.discountPercentage ?: 0f,
                product.discountAmount ?: 0.0
            )
            val subTotalAmount: Double = subTotal - productDiscount
            val totalTax: Double =
                ReceiptUtils.calculateProductPerItemTax(product.taxPercentage ?: 0f, subTotalAmount)
            val finalAmount: Double = subTotalAmount + totalTax

            Log.i(TAG, "subTotal=" + subTotal)
            Log.i(TAG, "productDiscount=" + productDiscount)
            Log.i(TAG, "subTotalAmount=" + subTotalAmount)
            Log.i(TAG, "totalTax=" + totalTax)
            Log.i(TAG, "finalAmount=" + finalAmount)

            // The remove icon is made visible here for every row, and the reorder branch further
            // down hides it again. That branch must therefore stay after this line.
            itemBinding.imgEditIcon.gone()
            itemBinding.imgRemoveProduct.visible()
            itemBinding.labelUnitCode.text = "Amount"
            // Shows quantity, unit price and subtotal as one string of the form quantity * price =
            // subtotal, with both money values formatted in the selected locale.
            itemBinding.labelUnitCostValue.text =
                StringBuffer().append(product.quantity?.convertDoubleToPlainString()).append(" * ").append(
                    CurrencyUtils
                        .numberToCurrencyStringWithFraction(
                            product.price,
                            locale = selectedCurrencyLocale
                        )
                )
                    .append(" = ").append(
                        CurrencyUtils
                            .numberToCurrencyStringWithFraction(
                                subTotal,
                                locale = selectedCurrencyLocale
                            )
                    )

            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text =
                CurrencyUtils
                    .numberToCurrencyStringWithFraction(
                        finalAmount,
                        locale = selectedCurrencyLocale
                    )

            // Tax row: hidden when no tax or tax on total applies. For per-item tax it shows the
            // tax label with the product's percentage (0% when none is set) and the tax computed
            // above.
            if (ReceiptUtils.isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            } else if (ReceiptUtils.isPerItemTaxApplied()) {
                val taxLabel = ReceiptUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                itemBinding.labelTaxPercentage.text =
                    product.taxPercentage?.let {
                        "$taxLabel (${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                it.toDouble(),
                                false,
                                selectedCurrencyLocale
                            )
                        }%):"
                    } ?: run { "$taxLabel (0%):" }
                itemBinding.labelTaxPercentageValue.text =
                    CurrencyUtils
                        .numberToCurrencyStringWithFraction(
                            totalTax,
                            locale = selectedCurrencyLocale
                        )
            } else if (ReceiptUtils.isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }

            // The discount row follows the same per-item versus on-total split. The value shown is
            // the computed productDiscount for percentage discounts and the raw discountAmount
            // otherwise, prefixed with a minus sign.
            if (ReceiptUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (ReceiptUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()
                if (product.discountType == MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text =
                        product.discountPercentage?.let {
                            "Discount (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    it.toDouble(),
                                    false,
                                    selectedCurrencyLocale
                                )
                            }%):"
                        } ?: run { "Discount (0%):" }

                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                productDiscount,
                                locale = selectedCurrencyLocale
                            )
                        }"
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountAmount,
                                locale = selectedCurrencyLocale
                            )
                        }"
                }
            } else if (ReceiptUtils.isOnTotalDiscountApplied()) {
                // When per-item tax is combined with an on-total discount, the row's visibility
                // depends only on a positive discountPercentage, whatever the discountType. Any
                // other on-total case hides the row.
                if (ReceiptUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    if (product.discountPercentage != null && product.discountPercentage!! > 0) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }

                    if (product.discountType == MakeReceiptViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            product.discountPercentage?.let {
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.toDouble(),
                                        false,
                                        selectedCurrencyLocale
                                    )
                                }%):"
                            } ?: run { "Discount (0%):" }

                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    productDiscount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                    } else {
                        // In this branch the label still shows the percentage (0% when absent),
                        // while the value shows the fixed discountAmount.
                        itemBinding.labelDiscount.text =
                            product.discountPercentage?.let {
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.toDouble(),
                                        false,
                                        selectedCurrencyLocale
                                    )
                                }%):"
                            } ?: run { "Discount (0%):" }
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountAmount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                    }
                } else {
                    itemBinding.llProductDiscount.gone()
                }
            }

            (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Assigning the params back makes the root view request a new layout.
                itemBinding.root.layoutParams = this
            }

            // Reorder mode shows the drag handle, hides the remove icon and drops the card's end
            // margin. Normal mode restores an end margin equal to the start margin. Both modes set
            // the same start, top and bottom values, so a recycled card never keeps the other
            // mode's margins.
            if (isReorderItemEnabled) {
                itemBinding.imgDragHandle.visible()
                itemBinding.imgRemoveProduct.gone()
                (itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    topMargin = 0
                    marginEnd = 0
                    bottomMargin = 12.dp2px
                }
            } else {
                itemBinding.imgDragHandle.gone()
                (itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    topMargin = 0
                    marginEnd =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    bottomMargin = 12.dp2px
                }
            }

            // Category row visibility follows an app-wide setting, not whether this product has a
            // category.
            if (AppUtils.shouldShowProductCategory()) {
                itemBinding.llCategory.visible()
            } else {
                itemBinding.llCategory.gone()
            }

            // Listeners capture the product from this bind, and rebinding the holder replaces
            // them, so a click reports the product currently shown.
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
     * Returns the adapter's own list reference, including any order changes made by moveItem.
     */
    override fun getCurrentList(): List<ProductEntity> {
        return productList
    }

    /**
     * Replaces the list and rebinds every row. Calling it also redraws rows after the reorder flag
     * changes.
     */
    override fun setProductList(products: List<ProductEntity>) {
        productList = products
        notifyDataSetChanged()
    }

    /**
     * Swaps the two positions in the backing list through a cast to MutableList, so the list must
     * be mutable at runtime. It does not notify the adapter, which leaves moving the items on
     * screen to the caller.
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(productList as MutableList<ProductEntity>, fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * position indexes productList directly, so the item count and the list must stay in step.
     * Replacing the list together with notifyDataSetChanged keeps them in step.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the view itself. All rows use
     * this one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dragDropBinding = ItemProductInfoDragDropBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(dragDropBinding)
    }

    /**
     * Same effect as setProductList: swaps the reference and rebinds all rows.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Every formatted amount reads the locale at bind time, so visible rows need a full rebind to
     * switch currency format.
     */
    fun updateLocale(currentLocale: Locale) {
        selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that hosts the list. Each callback receives the ProductEntity
     * bound to the row.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }
}
