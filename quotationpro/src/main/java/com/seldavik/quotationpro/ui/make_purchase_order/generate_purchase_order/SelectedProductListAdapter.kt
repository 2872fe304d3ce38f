/*
 * Shows the products picked for a purchase order in a RecyclerView and works out each row's money
 * figures while binding it. For each product the row computes a subtotal from price and quantity,
 * takes off a per-item discount, adds tax on the discounted amount, and formats every figure in
 * the selected currency locale. Which tax and discount rows appear depends on global modes read
 * from PurchaseOrderUtils at bind time, so changes to them only show after a rebind. The adapter
 * also serves as the reorder handler for ReorderDocumentProductBottomSheet: it swaps items in its
 * backing list and switches rows between drag-handle and remove-button layouts.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoDragDropBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import java.util.Collections
import java.util.Locale

/**
 * The adapter reads and changes productList directly and does not copy it, so the list returned by
 * getCurrentList has the same order that moveItem produces.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale,
    private val clickListener: SelectedProductListener,
) :
    RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>(),
    ReorderDocumentProductBottomSheet.ProductReorderHandler {

    private val TAG = SelectedProductListAdapter::class.java.simpleName
    /**
     * bind reads this flag through isReorderItemEnabled(). Setting it does not notify the adapter,
     * so rows that are already bound keep their old layout until they are bound again.
     */
    private var isReorderItemEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductInfoDragDropBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * This replaces the list reference and rebinds every row, because the adapter does not compute
     * which items changed.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Every shown amount is formatted with this locale, so all rows are rebound to show the new
     * currency format.
     */
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * This is the reorder handler's way to replace the list. It has the same effect as updateList.
     */
    override fun setProductList(products: List<ProductEntity>) {
        this.productList = products
        notifyDataSetChanged()
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // This swaps the two elements in place and calls no notify method. For example, [A, B, C]
        // with moveItem(0, 1) becomes [B, A, C]. For positions that are not next to each other, it
        // is a swap and not a shift.
        Collections.swap(productList as MutableList<ProductEntity>, fromPosition, toPosition)
    }

    override fun getCurrentList(): List<ProductEntity> {
        return this.productList
    }

    override fun isReorderItemEnabled(): Boolean {
        return isReorderItemEnabled
    }

    override fun setReorderItemEnabled(isReorderItemEnabled: Boolean) {
        this.isReorderItemEnabled = isReorderItemEnabled
    }

    inner class ViewHolder(var itemBinding: ItemProductInfoDragDropBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each view field is set on every path, because recycled holders keep the text and
         * visibility from the product they showed before.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()

            product.category?.let { category ->
                itemBinding.labelCategoryName.text =
                    category.name?.titlecaseFirstCharIfItIsLowercase()
            } ?: run {
                // The category text is cleared so that a recycled row does not keep the previous
                // product's category.
                itemBinding.labelCategoryName.text = ""
            }

            // A null or empty description hides the label. Text made only of whitespace still
            // counts as not empty and is shown.
            if (product.description?.isNotEmpty() == true) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()
            }

            // Null discount and tax percentages, and a null discount amount, default to zero
            // below. Worked example: if subTotal is 30 and productDiscount is 3, then
            // subTotalAfterDiscount is 27. With a totalTax of 2.7, finalAmount becomes 29.7.
            val subTotal = PurchaseOrderUtils.calculateSubTotal(product.price, product.quantity)
            val productDiscount: Double = PurchaseOrderUtils.calculateProductPerItemDiscount(
                product.discountType, subTotal, product.discountPercentage ?: 0F, product.discountAmount ?: 0.0
            )
            val subTotalAfterDiscount = subTotal - productDiscount
            val totalTax = PurchaseOrderUtils.calculateProductPerItemTax(
                product.taxPercentage ?: 0F,
                subTotalAfterDiscount
            )

            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAfterDiscount")
            Log.i(TAG, "totalTax=$totalTax")

            val finalAmount = subTotalAfterDiscount + totalTax
            Log.i(TAG, "finalAmount=$finalAmount")

            // The remove icon is made visible here first. The reorder branch further down hides it
            // again, so this order of steps matters.
            itemBinding.imgEditIcon.gone()
            itemBinding.imgRemoveProduct.visible()

            itemBinding.labelUnitCode.text = "Amount"
            // The text reads as "quantity * formatted price = formatted subtotal", using the same
            // locale as the total.
            itemBinding.labelUnitCostValue.text = StringBuffer(
                "${product.quantity?.convertDoubleToPlainString()} * ${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        product.price,
                        locale = selectedCurrencyLocale
                    )
                }"
            ).append(
                " = ${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        subTotal, locale = selectedCurrencyLocale
                    )
                }"
            )

            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    finalAmount, locale = selectedCurrencyLocale
                )

            // Tax Configuration
            when {
                // Only the first matching mode applies. Tax appears per row only in per-item mode.
                // In on-total mode the row is hidden, but finalAmount above still includes
                // totalTax.
                PurchaseOrderUtils.isNoTaxApplied() -> itemBinding.llTaxPercentage.gone()
                PurchaseOrderUtils.isPerItemTaxApplied() -> {
                    val taxLabel = PurchaseOrderUtils.getTaxLabel()
                    itemBinding.llTaxPercentage.visible()
                    // The label becomes the configured tax label followed by the percentage in
                    // parentheses, for example " (5%):". A null percentage shows as " (0%):".
                    itemBinding.labelTaxPercentage.text = taxLabel + (product.taxPercentage?.let {
                        " (${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                it.toDouble(),
                                false,
                                selectedCurrencyLocale
                            )
                        }%):"
                    }
                        ?: " (0%):"
                            )
                    itemBinding.labelTaxPercentageValue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            totalTax,
                            locale = selectedCurrencyLocale
                        )
                }

                PurchaseOrderUtils.isOnTotalTaxApplied() -> itemBinding.llTaxPercentage.gone()
            }

            // Discount Configuration
            when {
                PurchaseOrderUtils.isNoDiscountApplied() -> itemBinding.llProductDiscount.gone()
                PurchaseOrderUtils.isPerItemDiscountApplied() -> {
                    itemBinding.llProductDiscount.visible()

                    // For a percentage discount, the row shows the percentage and the computed
                    // productDiscount.
                    if (product.discountType == MakePurchaseOrderViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            "Discount" + (product.discountPercentage?.let {
                                " (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.toDouble(), false, selectedCurrencyLocale
                                    )
                                }%):"
                            }
                                ?: " (0%):")
                        itemBinding.labelDiscountValue.text =
                            "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                productDiscount, locale = selectedCurrencyLocale
                            )
                    } else {
                        // For any other discount type, the row shows the stored discountAmount
                        // directly, not productDiscount.
                        itemBinding.labelDiscount.text = "Discount"
                        itemBinding.labelDiscountValue.text =
                            "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountAmount,
                                locale = selectedCurrencyLocale
                            )
                    }
                }

                // When the discount applies to the total, a per-row discount is shown only if
                // per-item tax is combined with an on-total discount and the product's
                // discountPercentage is above zero. Otherwise the row is hidden.
                PurchaseOrderUtils.isOnTotalDiscountApplied() -> {
                    if (PurchaseOrderUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                        if ((product.discountPercentage ?: 0F) > 0) {
                            itemBinding.llProductDiscount.visible()
                        } else {
                            itemBinding.llProductDiscount.gone()
                        }
                        // Both branches build the label from discountPercentage. They differ only
                        // in the value shown: the percentage branch shows productDiscount, and the
                        // other shows discountAmount.
                        if (product.discountType == MakeInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                            itemBinding.labelDiscount.text =
                                "Discount" + (product.discountPercentage?.let {
                                    " (${
                                        CurrencyUtils.numberToCurrencyStringWithFraction(
                                            it.toDouble(), false, selectedCurrencyLocale
                                        )
                                    }%):"
                                }
                                    ?: " (0%):")
                            itemBinding.labelDiscountValue.text =
                                "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                    productDiscount, locale = selectedCurrencyLocale
                                )
                        } else {
                            itemBinding.labelDiscount.text =
                                "Discount" + (product.discountPercentage?.let {
                                    " (${
                                        CurrencyUtils.numberToCurrencyStringWithFraction(
                                            it.toDouble(), false, selectedCurrencyLocale
                                        )
                                    }%):"
                                }
                                    ?: " (0%):")
                            itemBinding.labelDiscountValue.text =
                                "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountAmount,
                                    locale = selectedCurrencyLocale
                                )
                        }
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }
                }
            }

            // Drag Handle Configuration
            itemBinding.root.layoutParams =
                (itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The top margin of the root is reset to 9dp on every bind, so that recycled
                    // rows keep the same spacing.
                    setMargins(
                        0, 9.dp2px, 0, 0
                    )
                }

            // In reorder mode the drag handle takes the place of the remove button, and the card's
            // end margin is zero. Otherwise the end margin matches the start margin.
            if (isReorderItemEnabled()) {
                itemBinding.imgDragHandle.visible()
                itemBinding.imgRemoveProduct.gone()
                (itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    // The card's layout params are changed in place and are not assigned back.
                    // This means they only take effect at the next layout pass.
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

            // Whether the category row shows comes from a global setting checked on each bind, not
            // from whether the product has a category.
            if (AppUtils.shouldShowProductCategory()) {
                itemBinding.llCategory.visible()
            } else {
                itemBinding.llCategory.gone()
            }
            // Click Listeners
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
     * These are callbacks for row taps, the edit icon and the remove icon. Each one receives the
     * ProductEntity that was bound when the tap happened.
     */
    interface SelectedProductListener {
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
        fun onItemClick(product: ProductEntity)
    }
}
