/*
 * Shows the products chosen for a proforma invoice in a RecyclerView, with each row giving the
 * quantity-times-price line, the product's discount, its tax and its final amount in the chosen
 * currency locale. The adapter holds the product list and the locale. updateList, updateLocale and
 * setProductList replace one of them and redraw every row. moveItem swaps two entries in place for
 * the reorder sheet, which reads the order back through getCurrentList. The reorder flag is read
 * only when a row is bound, and taps, edits and removals go out through SelectedProductListener.
 */
package com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice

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
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

import java.util.Collections
import java.util.Locale

/**
 * Acts both as the list adapter and as the ProductReorderHandler the reorder bottom sheet drives,
 * so both work on this one productList reference.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale,
    private val clickListener: SelectedProductListener
) : RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>(),
    ReorderDocumentProductBottomSheet.ProductReorderHandler {
    /**
     * Log tag for the per-row amount breakdown written in bind.
     */
    private val TAG = "SelectedProductListAdapter"

    /**
     * When true, bound rows show the drag handle instead of the remove icon and lose their end
     * margin. It starts false, so rows open in normal mode.
     */
    private var isReorderItemEnabled: Boolean = false

    override fun isReorderItemEnabled(): Boolean = isReorderItemEnabled

    /**
     * Only stores the flag and does not redraw, so rows already on screen keep their old look
     * until they are bound again, for example by a later setProductList or updateList.
     */
    override fun setReorderItemEnabled(isReorderItemEnabled: Boolean) {
        this.isReorderItemEnabled = isReorderItemEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductInfoDragDropBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each bind recomputes every amount from the product's fields, so nothing computed is cached
     * between binds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Swaps in a new list reference and redraws every row, because no per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    /**
     * A locale change alters every formatted amount on screen, so all rows are redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLocale(currentLocale: Locale) {
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    /**
     * Does the same as updateList, but through the reorder handler interface, so the bottom sheet
     * can push its list back.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setProductList(products: List<ProductEntity>) {
        productList = products
        notifyDataSetChanged()
    }

    /**
     * Swaps the two entries in the list object the adapter holds. No notify call is made here, so
     * the rows on screen are not refreshed by this method. Adjacent swaps repeated during one drag
     * move an item step by step. For example, moving from 0 to 2 as swaps (0,1) then (1,2) gives
     * [B, C, A] from [A, B, C].
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(productList as MutableList<ProductEntity>, fromPosition, toPosition)
    }

    /**
     * Returns the live list, not a copy, so it reflects any swaps made by moveItem.
     */
    override fun getCurrentList(): List<ProductEntity> {
        return productList
    }

    /**
     * Callbacks for the row itself, the edit icon and the remove icon. Each gets the product bound
     * to that row.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }

    /**
     * Inner, so bind can read the adapter's current locale, reorder flag, listener and TAG.
     */
    inner class ViewHolder(var itemBinding: ItemProductInfoDragDropBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: ProductEntity) {
            // Fills the row and sets every view's visibility on every bind. Recycled rows keep
            // whatever the last bind left, so each branch must set its own views.
            itemBinding.labelProductName.text =
                product.name?.titlecaseFirstCharIfItIsLowercase()

            //set product category which is optional
            itemBinding.labelCategoryName.text = null
            // The category label was cleared just above, so a recycled row never shows the
            // category of the product bound to it before.
            product.category?.let {
                itemBinding.labelCategoryName.text =
                    it.name?.titlecaseFirstCharIfItIsLowercase()
            }

            // A null or empty description hides the view entirely rather than leaving a blank
            // line.
            if (!product.description.isNullOrEmpty()) {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            } else {
                itemBinding.labelProductDescription.gone()
            }

            // Amounts flow in this order: subtotal, then discount taken from the subtotal, then
            // tax worked out on the discounted value, then the final sum.
            val SUB_TOTAL_AMOUNT =
                ProformaInvoiceUtils.calculateSubTotal(product)

            val DISCOUNT_TYPE_OF_PRODUCT = product.discountType

            // Missing discount and tax fields count as zero, so a product with no discount gives
            // the helpers 0 and still produces a total.
            val DISCOUNT_PERCENTAGE_PER_PRODUCT: Float =
                product.discountPercentage ?: 0f

            val DISCOUNT_AMOUNT_PER_PRODUCT: Double =
                product.discountAmount ?: 0.0

            val PRODUCT_DISCOUNT =
                ProformaInvoiceUtils.calculateProductPerItemDiscount(
                    DISCOUNT_TYPE_OF_PRODUCT,
                    SUB_TOTAL_AMOUNT,
                    DISCOUNT_PERCENTAGE_PER_PRODUCT,
                    DISCOUNT_AMOUNT_PER_PRODUCT
                )

            // Tax is worked out after the discount. With a subtotal of 200 and a discount of 20,
            // tax is calculated on 180, and if the helper returns 18 the final amount is 198.
            val SUBTOTAL_AFTER_DISCOUNT =
                SUB_TOTAL_AMOUNT - PRODUCT_DISCOUNT

            val TAX_PERCENTAGE_PER_PRODUCT =
                product.taxPercentage ?: 0f
            val TOTAL_TAX_OF_PRODUCT: Double =
                ProformaInvoiceUtils.calculateProductPerItemTax(
                    TAX_PERCENTAGE_PER_PRODUCT,
                    SUBTOTAL_AFTER_DISCOUNT
                )

            val FINAL_AMOUNT: Double =
                SUBTOTAL_AFTER_DISCOUNT + TOTAL_TAX_OF_PRODUCT

            Log.i(TAG, "subTotal=${SUB_TOTAL_AMOUNT}")
            Log.i(TAG, "productDiscount=${PRODUCT_DISCOUNT}")
            Log.i(TAG, "subTotalAmount=${SUBTOTAL_AFTER_DISCOUNT}")
            Log.i(TAG, "totalTax=${TOTAL_TAX_OF_PRODUCT}")
            Log.i(TAG, "finalAmount=${FINAL_AMOUNT}")

            //showing Unit Cost Code
            itemBinding.imgEditIcon.gone()
            itemBinding.imgRemoveProduct.visible()
            // Builds a text such as "2 * $50.00 = $100.00", with a second quantity factor only
            // when Qty2 is enabled. A missing quantity prints as "1.0".
            itemBinding.labelUnitCode.text = "Amount"
            // The right side of the equation is the raw subtotal before discount and tax. The
            // final amount appears separately in labelTotalAmount.
            itemBinding.labelUnitCostValue.text =
                buildString {
                    append(product.quantity?.convertDoubleToPlainString() ?: "1.0")
                    if (AppSettingsUtils.isQty2Enabled()) {
                        append(" * ")
                        append(product.quantity2?.convertDoubleToPlainString() ?: "1.0")
                    }
                    append(" * ")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            product.price,
                            locale = selectedCurrencyLocale
                        )
                    )
                    append(" = ")
                    append(
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            SUB_TOTAL_AMOUNT,
                            locale = selectedCurrencyLocale
                        )
                    )
                }

            //total amount per product
            itemBinding.llTotalAmount.visible()

            itemBinding.labelTotalAmount.text =
                CurrencyUtils.numberToCurrencyStringWithFraction(
                    FINAL_AMOUNT,
                    locale = selectedCurrencyLocale
                )

            //Setting up the Per Item Tax
            when {
                // Only the first matching tax mode applies. The per-line tax row appears only in
                // per-item mode, because tax on the total is not shown per product.
                ProformaInvoiceUtils.isNoTaxApplied() -> {
                    itemBinding.llTaxPercentage.gone()
                }
                ProformaInvoiceUtils.isPerItemTaxApplied() -> {
                    val taxLabel = ProformaInvoiceUtils.getTaxLabel()
                    itemBinding.llTaxPercentage.visible()
                    // The rate is formatted without a currency symbol and followed by "%". A null
                    // rate shows as "0%", but the tax amount below still comes from the computed
                    // TOTAL_TAX_OF_PRODUCT.
                    itemBinding.labelTaxPercentage.text = product.taxPercentage?.let { taxRate ->
                        "$taxLabel (${
                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                taxRate.toDouble(),
                                withSymbol = false,
                                selectedCurrencyLocale
                            )
                        }%):"
                    } ?: "$taxLabel (0%):"
                    itemBinding.labelTaxPercentageValue.text =
                        CurrencyUtils.numberToCurrencyStringWithFraction(
                            TOTAL_TAX_OF_PRODUCT,
                            locale = selectedCurrencyLocale
                        )
                }
                ProformaInvoiceUtils.isOnTotalTaxApplied() -> {
                    itemBinding.llTaxPercentage.gone()
                }
            }

            //Setting up Per Item Discount
            when {
                ProformaInvoiceUtils.isNoDiscountApplied() -> {
                    itemBinding.llProductDiscount.gone()
                }
                ProformaInvoiceUtils.isPerItemDiscountApplied() -> {
                    itemBinding.llProductDiscount.visible()
                    // A percentage discount shows its rate in the label and the computed
                    // PRODUCT_DISCOUNT as the value. Any other type shows the plain word
                    // "Discount" and the stored discountAmount as the value.
                    if (product.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            product.discountPercentage?.let {
                                "Discount (${
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        it.toDouble(),
                                        withSymbol = false,
                                        selectedCurrencyLocale
                                    )
                                }%):"
                            } ?: "Discount (0%):"

                        itemBinding.labelDiscountValue.text =
                            buildString {
                                append("-")
                                append(
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        PRODUCT_DISCOUNT,
                                        locale = selectedCurrencyLocale
                                    )
                                )
                            }
                    } else {
                        itemBinding.labelDiscount.text = "Discount"
                        itemBinding.labelDiscountValue.text =
                            buildString {
                                append("-")
                                append(
                                    CurrencyUtils.numberToCurrencyStringWithFraction(
                                        product.discountAmount,
                                        locale = selectedCurrencyLocale
                                    )
                                )
                            }
                    }
                }
                // In on-total discount mode, a per-product discount row is considered only when
                // per-item tax is also on. In every other combination the row is hidden.
                ProformaInvoiceUtils.isOnTotalDiscountApplied() -> {
                    when {
                        ProformaInvoiceUtils.isPerItemTaxAndOnTotalDiscountApplied() -> {
                            // The row is visible only for a discount percentage above zero. This
                            // test does not look at discountType.
                            if (product.discountPercentage != null
                                && product.discountPercentage!! > 0f
                            ) {
                                itemBinding.llProductDiscount.visible()
                            } else {
                                itemBinding.llProductDiscount.gone()
                            }

                            if (product.discountType == MakeProformaInvoiceViewModel.SelectedDiscountType.PERCENTAGE.type) {
                                itemBinding.labelDiscount.text =
                                    product.discountPercentage?.let {
                                        "Discount (${
                                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                                it.toDouble(),
                                                withSymbol = false,
                                                selectedCurrencyLocale
                                            )
                                        }%):"
                                    } ?: "Discount (0%):"

                                itemBinding.labelDiscountValue.text =
                                    buildString {
                                        append("-")
                                        append(
                                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                                PRODUCT_DISCOUNT,
                                                locale = selectedCurrencyLocale
                                            )
                                        )
                                    }
                            } else {
                                // For a type other than percentage, the label still shows the
                                // stored percentage, or "0%" when it is null, while the value is
                                // the stored discountAmount.
                                itemBinding.labelDiscount.text =
                                    product.discountPercentage?.let {
                                        "Discount (${
                                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                                it.toDouble(),
                                                withSymbol = false,
                                                selectedCurrencyLocale
                                            )
                                        }%):"
                                    } ?: "Discount (0%):"

                                itemBinding.labelDiscountValue.text =
                                    buildString {
                                        append("-")
                                        append(
                                            CurrencyUtils.numberToCurrencyStringWithFraction(
                                                product.discountAmount,
                                                locale = selectedCurrencyLocale
                                            )
                                        )
                                    }
                            }
                        }
                        else -> {
                            itemBinding.llProductDiscount.gone()
                        }
                    }
                }
            }

            // The root's top margin is reset to 9dp on every bind, so it is the same whichever row
            // this view showed before.
            val params = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            // Set top margin of the item
            params.setMargins(0, 9.getDp2px(), 0, 0)
            itemBinding.root.layoutParams = params

            //apply margin on the card
            //check for reorder enabled or not(adjusting margin based on enabled state)
            if (isReorderItemEnabled) {
                itemBinding.imgDragHandle.visible()
                // The remove icon is hidden while reordering. Normal mode relies on the visible()
                // call made earlier in bind to show it again.
                itemBinding.imgRemoveProduct.gone()
                val params =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                params.marginStart =
                    itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                params.topMargin = 0
                params.marginEnd = 0
                params.bottomMargin = 12.getDp2px()
            } else {
                itemBinding.imgDragHandle.gone()
                val params =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                params.marginStart =
                    itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                params.topMargin = 0
                params.marginEnd =
                    itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(R.dimen.screen_horizontal_space)
                params.bottomMargin = 12.getDp2px()
            }

            //checking for Product Category
            if (AppUtils.shouldShowProductCategory()) {
                itemBinding.llCategory.visible()
            } else {
                itemBinding.llCategory.gone()
            }

            // Listeners are attached again on each bind so that they capture the product now bound
            // to this row. The edit listener is set although the edit icon is hidden earlier in
            // bind.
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
}
