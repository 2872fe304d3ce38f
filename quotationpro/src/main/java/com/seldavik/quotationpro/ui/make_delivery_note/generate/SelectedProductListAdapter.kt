/*
 * Shows the products picked for a delivery note as cards in a RecyclerView, each with its
 * quantity, amount line, tax, discount and final total. Figures come from DeliveryNoteUtils and
 * are formatted with CurrencyUtils in the adapter's current currency locale. The adapter also
 * serves the reorder bottom sheet: it hands over and replaces its list, swaps items, and keeps a
 * reorder flag that bind reads to show drag handles. Row taps, edit taps and remove taps go out
 * through SelectedProductListener. Every list or locale change redraws all rows.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoDragDropBinding
import com.seldavik.quotationpro.ui.ReorderDocumentProductBottomSheet
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

import java.util.Collections
import java.util.Locale

/**
 * productList and selectedCurrencyLocale are vars because updateList, setProductList and
 * updateLocale replace them. onBindViewHolder reads both of them again on each bind.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>(),
    ReorderDocumentProductBottomSheet.ProductReorderHandler {

    private val TAG = "SelectedProductListAdapter"

    /**
     * Inner class, so bind can read the adapter's locale, reorder flag and listener directly.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoDragDropBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Fills every part of one card in a fixed order: texts, then money figures, then tax and
         * discount rows, then margins and reorder state. A last block then resets the visibility
         * of several rows. The click listeners are set again on each bind, so a recycled view
         * always reports the product it now shows.
         */
        fun bind(product: ProductEntity) {
            itemBinding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()
            // With a null category, labelCategoryName is not written, so it keeps whatever text
            // the view had before.
            product.category?.let {
                itemBinding.labelCategoryName.text =
                    it.name?.titlecaseFirstCharIfItIsLowercase()
            }

            // A null or empty description hides the label, so the card does not show a blank line.
            if (product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.gone()
            } else {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            }

            // Missing discount and tax values count as 0, so a product without them gets a total
            // equal to its subtotal.
            val subTotal = DeliveryNoteUtils.calculateSubTotal(product.price, product.quantity)
            val productDiscount = DeliveryNoteUtils.calculateProductPerItemDiscount(
                discountType = product.discountType,
                subTotal = subTotal,
                discountInPer = product.discountPercentage ?: 0f,
                discountAmount = product.discountAmount ?: 0.0
            )
            // For example, a subtotal of 200 with a discount of 20 gives 180. If the tax on 180
            // comes back as 18, finalAmount is 198.
            val subTotalAmount = subTotal - productDiscount
            val totalTax = DeliveryNoteUtils.calculateProductPerItemTax(
                product.taxPercentage ?: 0f,
                subTotalAmount
            )
            val finalAmount = subTotalAmount + totalTax

            Log.i(TAG, "subTotal=${subTotal}")
            Log.i(TAG, "productDiscount=${productDiscount}")
            Log.i(TAG, "subTotalAmount=${subTotalAmount}")
            Log.i(TAG, "totalTax=${totalTax}")
            Log.i(TAG, "finalAmount=${finalAmount}")

            // The edit icon stays hidden, so onUpdateClick only fires if something else makes it
            // visible. The remove icon shown here is hidden again below while reordering is on.
            itemBinding.imgEditIcon.gone()
            itemBinding.imgRemoveProduct.visible()
            itemBinding.labelUnitCode.text = "Amount"

            // Builds text such as "2 * price = subtotal". Price and subtotal use the selected
            // locale's currency format. The quantity is printed as a plain number, and prints
            // "null" when it is missing.
            val amountIfApplied =
                "${product.quantity?.convertDoubleToPlainString()} * ${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = product.price,
                        locale = selectedCurrencyLocale
                    )
                } = ${
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = subTotal,
                        locale = selectedCurrencyLocale
                    )
                }"
            itemBinding.labelUnitCostValue.text = amountIfApplied

            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                number = finalAmount,
                locale = selectedCurrencyLocale
            )


            // The tax row is shown only in per-item tax mode. In no-tax mode and on-total tax mode
            // it is hidden.
            if (DeliveryNoteUtils.isNoTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            } else if (DeliveryNoteUtils.isPerItemTaxApplied()) {
                val taxableValue = DeliveryNoteUtils.getTaxLabel()
                itemBinding.llTaxPercentage.visible()
                // A null tax percentage shows as "(0%)" instead of leaving out the bracket.
                itemBinding.labelTaxPercentage.text =
                    product.taxPercentage?.let {
                        "$taxableValue (${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                number = it.toDouble(),
                                locale = selectedCurrencyLocale
                            )
                        }" +
                                "%):"
                    } ?: "$taxableValue (0%):"
                itemBinding.labelTaxPercentageValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = totalTax,
                        locale = selectedCurrencyLocale
                    )
            } else if (DeliveryNoteUtils.isOnTotalTaxApplied()) {
                itemBinding.llTaxPercentage.gone()
            }

            // The discount row depends on the document's discount mode: hidden for none, filled
            // for per-item, and checked further for on-total.
            if (DeliveryNoteUtils.isNoDiscountApplied()) {
                itemBinding.llProductDiscount.gone()
            } else if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
                itemBinding.llProductDiscount.visible()
                // Percentage discounts show the rate and the computed discount. Any other type
                // shows a plain "Discount" label with the stored discountAmount.
                if (product.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text =
                        product.discountPercentage?.let {
                            "Discount (${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    number = it.toDouble(),
                                    locale = selectedCurrencyLocale
                                )
                            }%):"
                        } ?: "Discount (0%):"
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                number = productDiscount,
                                locale = selectedCurrencyLocale
                            )
                        }"
                } else {
                    itemBinding.labelDiscount.text = "Discount"
                    // Discount Amount
                    itemBinding.labelDiscountValue.text =
                        "-${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                number = product.discountAmount,
                                locale = selectedCurrencyLocale
                            )
                        }"
                }
            } else if (DeliveryNoteUtils.isOnTotalDiscountApplied()) {
                // In on-total discount mode, a per-item row appears only when per-item tax is also
                // in use. In every other on-total case it stays hidden.
                if (DeliveryNoteUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    // Whether the row is visible depends only on discountPercentage being above 0,
                    // whatever the discount type.
                    if (product.discountPercentage != null && product.discountPercentage!! > 0f) {
                        itemBinding.llProductDiscount.visible()
                    } else {
                        itemBinding.llProductDiscount.gone()
                    }

                    if (product.discountType == MakeDeliveryNoteViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        // Discount Percentage
                        itemBinding.labelDiscount.text =
                            product.discountPercentage?.let {
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        number = it.toDouble(),
                                        locale = selectedCurrencyLocale
                                    )
                                }%):"
                            } ?: "Discount (0%):"
                        // Discount Amount
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    number = productDiscount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                    } else {
                        // Discount Percentage
                        itemBinding.labelDiscount.text =
                            product.discountPercentage?.let {
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        number = it.toDouble(),
                                        locale = selectedCurrencyLocale
                                    )
                                }%):"
                            } ?: "Discount (0%):"
                        // Discount Amount
                        itemBinding.labelDiscountValue.text =
                            "-${
                                CurrencyUtils.numberToCurrencyStringWithFraction(
                                    number = product.discountAmount,
                                    locale = selectedCurrencyLocale
                                )
                            }"
                    }
                } else {
                    itemBinding.llProductDiscount.gone()
                }
            }

            // The root's top margin is set on every bind, so recycled views never keep an older
            // margin.
            val layoutParams =
                itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 9.dp2px, 0, 0)
            itemBinding.root.layoutParams = layoutParams

            // If reorder item is enabled
            if (isReorderItemEnabled) {
                itemBinding.imgDragHandle.visible()
                itemBinding.imgRemoveProduct.gone()
                // In reorder mode the end margin is set to 0, so the card can use the space the
                // remove icon leaves. The other margins match the normal branch below.
                val layoutParams =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                itemBinding.apply {
                    layoutParams.marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    layoutParams.topMargin = 0
                    layoutParams.marginEnd = 0
                    layoutParams.bottomMargin = 12.dp2px
                }
            } else {
                // In normal mode the drag handle is hidden and both side margins use the standard
                // screen spacing.
                itemBinding.imgDragHandle.gone()
                val layoutParams =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                itemBinding.apply {
                    layoutParams.marginStart =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    layoutParams.topMargin = 0
                    layoutParams.marginEnd =
                        itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                    layoutParams.bottomMargin = 12.dp2px
                }
            }

            // This block runs after the tax, discount and total branches, so those rows end hidden
            // whatever those branches chose. Their texts are still set on the views, and quantity
            // and the amount line are what stay on screen.
            with(itemBinding) {
                llQuantity.visible()
                labelQuantity.text = product.quantity.toString()
                llCategory.gone()
                llUnitCode.gone()
                llProductDiscount.gone()
                llTaxPercentage.gone()
                llTotalAmount.gone()
            }

            // Each listener captures this bind's product, so a tap reports the item now shown, not
            // one from an earlier bind.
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
     * attachToParent is false because RecyclerView adds the view itself. The root still gets the
     * parent's layout params, which bind then casts to MarginLayoutParams.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductInfoDragDropBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes straight into productList, so the list must not change without a notify
        // call.
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size

    /**
     * Swaps in the whole list and redraws every row. No diffing is done.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * Changing the locale redraws all rows, so every amount is reformatted with the new currency.
     */
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * The bottom sheet uses this to hand back its list. It does the same as updateList.
     */
    override fun setProductList(products: List<ProductEntity>) {
        productList = products
        notifyDataSetChanged()
    }

    override fun getCurrentList(): List<ProductEntity> = productList

    /**
     * Defaults to off, so cards start with the remove icon and no drag handle.
     */
    private var isReorderItemEnabled: Boolean = false

    override fun isReorderItemEnabled(): Boolean = isReorderItemEnabled

    /**
     * Only stores the flag. No rows are redrawn until something calls a notify method.
     */
    override fun setReorderItemEnabled(isReorderItemEnabled: Boolean) {
        this.isReorderItemEnabled = isReorderItemEnabled
    }

    /**
     * Swaps the two entries in place and sends no change notice to RecyclerView. Swapping gives
     * the same result as a move only when the two positions are next to each other.
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(productList as MutableList<ProductEntity>, fromPosition, toPosition)
    }

    /**
     * The host screen implements this interface to handle taps on a row, on its edit icon and on
     * its remove icon.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }
}
