/*
 * Shows the products picked for a quotation as RecyclerView rows. On each bind it works out the
 * row's subtotal, per-item discount, tax and final amount through QuotationUtils, then formats
 * them with the adapter's current currency locale. The app-wide tax and discount modes decide
 * which of the row's tax and discount sections are shown. The adapter also acts as the reorder
 * handler for ReorderDocumentProductBottomSheet, which can swap items, read the list back and
 * switch drag mode. Row clicks go to SelectedProductListener with the bound product.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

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
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.convertDoubleToPlainString
import com.seldavik.quotationpro.utils.extension.visible
import com.seldavik.quotationpro.utils.extension.gone

import java.util.Collections
import java.util.Locale

/**
 * productList is replaced by reference in updateList and setProductList, and moveItem casts it to
 * MutableList and swaps in place. Whatever list is passed in must therefore allow element
 * swapping.
 */
class SelectedProductListAdapter(
    private var productList: List<ProductEntity>,
    private var selectedCurrencyLocale: Locale,
    private val clickListener: SelectedProductListener
) :
    RecyclerView.Adapter<SelectedProductListAdapter.ViewHolder>(),
    ReorderDocumentProductBottomSheet.ProductReorderHandler {

    /**
     * bind reads this flag to choose between the drag handle and the remove icon, and to set the
     * card margins. Changing it has no effect on rows already on screen until they are bound
     * again.
     */
    private var isReorderItemEnabled = false
    /**
     * Each callback gets the ProductEntity that the clicked row was last bound to.
     */
    interface SelectedProductListener {
        fun onItemClick(product: ProductEntity)
        fun onUpdateClick(product: ProductEntity)
        fun onDeleteItemClick(product: ProductEntity)
    }

    private val TAG = "SelectedProductListAdapter"

    inner class ViewHolder(var itemBinding: ItemProductInfoDragDropBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Views are recycled, so this sets visibility and text on each pass instead of trusting
         * the layout's defaults. All amounts are worked out again from the product on every bind,
         * and nothing is cached between rows.
         */
        fun bind(product: ProductEntity) {

            // For main product
            itemBinding.labelProductName.text =
                product.name?.titlecaseFirstCharIfItIsLowercase()

            // set category value
            product.category?.let { selectedCategory ->
                itemBinding.labelCategoryName.text =
                    selectedCategory.name?.titlecaseFirstCharIfItIsLowercase()
            } ?: run { itemBinding.labelCategoryName.text = null }

            // show product description if not empty
            if (product.description.isNullOrEmpty()) {
                // An empty description hides the whole view, so a recycled row does not keep
                // showing the previous product's text.
                itemBinding.labelProductDescription.gone()
            } else {
                itemBinding.labelProductDescription.visible()
                itemBinding.labelProductDescription.text = product.description
            }

            // assign subtotal
            val subTotal = QuotationUtils.calculateSubTotal(product)

            // product discount calculation
            val productDiscount = QuotationUtils.calculateProductPerItemDiscount(
                product.discountType,
                subTotal = subTotal,
                discountInPer = product.discountPercentage ?: 0F,
                discountAmount = product.discountAmount ?: 0.0
            )

            // Discount comes off before tax. For example, if subTotal is 200 and productDiscount
            // comes back as 20, subTotalAmount is 180.
            val subTotalAmount = subTotal - productDiscount


            // Tax is worked out on the discounted amount. Using the example above, the tax is
            // based on 180, not 200.
            val totalTax = QuotationUtils.calculateProductPerItemTax(
                taxInPer = product.taxPercentage ?: 0F,
                subTotalAmount = subTotalAmount
            )
            // Continuing the example, a tax of 9 gives a finalAmount of 189. This is the figure
            // shown in labelTotalAmount.
            val finalAmount = subTotalAmount + totalTax

            // The intermediate values are logged at info level on every bind, one line each.
            Log.i(TAG, "subTotal=$subTotal")
            Log.i(TAG, "productDiscount=$productDiscount")
            Log.i(TAG, "subTotalAmount=$subTotalAmount")
            Log.i(TAG, "totalTax=$totalTax")
            Log.i(TAG, "finalAmount=$finalAmount")

            // hide edit
            itemBinding.imgEditIcon.gone()
            // show remove product
            itemBinding.imgRemoveProduct.visible()

            // The label is a fixed English string, not a string resource.
            itemBinding.labelUnitCode.text = "Amount"
            // Builds "quantity * price = subtotal", with " * quantity2" inserted after the
            // quantity when the second quantity is enabled. A missing quantity is shown as "1.0".
            // That is display text only: the value after "=" is whatever calculateSubTotal
            // returned, not a product of the shown factors.
            itemBinding.labelUnitCostValue.text =
                StringBuilder()
                    .append(
                        product.quantity?.convertDoubleToPlainString()
                            ?: "1.0"
                    )
                    .apply {
                        // The second quantity factor appears only when the app setting turns it
                        // on. Otherwise the text has just the quantity and price factors.
                        if (AppSettingsUtils.isQty2Enabled()) {
                            append(" * ${product.quantity2?.convertDoubleToPlainString() ?: "1.0"}")
                        }
                    }
                    .append(
                        " * " + CurrencyUtils.numberToCurrencyStringWithFraction(
                            number = product.price,
                            locale = selectedCurrencyLocale
                        )
                    )
                    .append(
                        " = " + CurrencyUtils.numberToCurrencyStringWithFraction(
                            number = subTotal,
                            locale = selectedCurrencyLocale
                        )
                    )
                    .toString()

            // The total row is shown in every mode, and always displays finalAmount after discount
            // and tax.
            itemBinding.llTotalAmount.visible()
            itemBinding.labelTotalAmount.text = CurrencyUtils.numberToCurrencyStringWithFraction(
                number = finalAmount,
                locale = selectedCurrencyLocale
            )

            // handle per item tax
            if (QuotationUtils.isNoTaxApplied()) {
                // hide tax layout
                itemBinding.llTaxPercentage.gone()
            } else if (QuotationUtils.isPerItemTaxApplied()) {
                // In per-item tax mode, the label text comes from QuotationUtils and gets the
                // product's percentage appended.
                val labelTax = QuotationUtils.getTaxLabel()

                // show tax layout
                itemBinding.llTaxPercentage.visible()

                // A null taxPercentage is shown as "(0%)". This matches the 0F used in the tax
                // calculation above.
                itemBinding.labelTaxPercentage.text =
                    if (product.taxPercentage != null)
                        labelTax + " (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            product.taxPercentage!!.toDouble(),
                            false,
                            selectedCurrencyLocale
                        ) + "%):"
                    else
                        "$labelTax (0%):"

                // The value shown is the computed tax amount for this row, not the percentage.
                itemBinding.labelTaxPercentageValue.text =
                    CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = totalTax,
                        locale = selectedCurrencyLocale
                    )
            } else if (QuotationUtils.isOnTotalTaxApplied()) {
                // on total tax is applied
                // hide tax layout from each product item
                itemBinding.llTaxPercentage.gone()
            }

            // handle per item discount
            if (QuotationUtils.isNoDiscountApplied()) {
                // no discount is applied
                // hide discount layout
                itemBinding.llProductDiscount.gone()
            } else if (QuotationUtils.isPerItemDiscountApplied()) {
                // per item discount is applied
                // show discount layout
                itemBinding.llProductDiscount.visible()

                // For percentage discounts, the label shows the percentage and the value shows the
                // computed productDiscount. Any other type shows the stored discountAmount.
                if (product.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                    itemBinding.labelDiscount.text =
                        if (product.discountPercentage != null)
                            "Discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                product.discountPercentage!!.toDouble(),
                                false,
                                selectedCurrencyLocale
                            ) + "%):"
                        else
                            "Discount (0%):"
                    itemBinding.labelDiscountValue.text = "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                        number = productDiscount,
                        locale = selectedCurrencyLocale
                    )
                } else {
                    // For a fixed-amount discount the label carries no figure, and the value is
                    // the raw discountAmount formatted in the current locale.
                    itemBinding.labelDiscount.text = "Discount"
                    itemBinding.labelDiscountValue.text =
                        "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                            number = product.discountAmount,
                            locale = selectedCurrencyLocale
                        )
                }
            } else if (QuotationUtils.isOnTotalDiscountApplied()) {
                // on total discount is applied
                if (QuotationUtils.isPerItemTaxAndOnTotalDiscountApplied()) {
                    // per item tax and on total discount both are applied
                    // show product discount(if > 0)
                    if (productDiscount > 0)
                        // When the tax is per item but the discount is on the total, a row's own
                        // discount section appears only if productDiscount is greater than zero.
                        itemBinding.llProductDiscount.visible()
                    else
                        itemBinding.llProductDiscount.gone()

                    // Percentage-type discounts in this combined mode show the same label and
                    // computed value as in pure per-item mode.
                    if (product.discountType == MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type) {
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null)
                                "Discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountPercentage!!.toDouble(),
                                    false,
                                    selectedCurrencyLocale
                                ) + "%):"
                            else
                                "Discount (0%):"
                        itemBinding.labelDiscountValue.text =
                            "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                number = productDiscount,
                                locale = selectedCurrencyLocale
                            )
                    } else {
                        itemBinding.labelDiscount.text =
                            if (product.discountPercentage != null)
                                "Discount (" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                    product.discountPercentage!!.toDouble(),
                                    false,
                                    selectedCurrencyLocale
                                ) + "%):"
                            else
                                "Discount (0%):"
                        // In this branch the value shows the stored discountAmount, not the
                        // computed productDiscount.
                        itemBinding.labelDiscountValue.text =
                            "-" + CurrencyUtils.numberToCurrencyStringWithFraction(
                                number = product.discountAmount,
                                locale = selectedCurrencyLocale
                            )
                    }
                } else {
                    // only on total discount is applied
                    // no discount on each product
                    // hide product discount
                    itemBinding.llProductDiscount.gone()
                }
            }

            // apply top margin on each item view
            val marginLayoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The 9dp top margin is applied again on every bind, because recycled rows may come
            // with changed layout params.
            marginLayoutParams.setMargins(0, 9.getDp2px(), 0, 0)
            itemBinding.root.layoutParams = marginLayoutParams

            // handle reorder drag and drop view
            if (isReorderItemEnabled) {
                // In reorder mode the drag handle replaces the remove icon. The end margin is then
                // set to zero.
                itemBinding.imgDragHandle.visible()
                itemBinding.imgRemoveProduct.gone()

                val params =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                // Adding margin start
                params.setMarginStart(
                    itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(
                        R.dimen.screen_horizontal_space
                    )
                )
                params.topMargin = 0
                params.marginEnd = 0
                params.bottomMargin = 12.getDp2px()
            } else {
                // In normal mode the card gets equal start and end margins from
                // screen_horizontal_space.
                itemBinding.imgDragHandle.gone()

                val params =
                    itemBinding.cardContainer.layoutParams as LinearLayout.LayoutParams
                // Adding margin start
                params.setMarginStart(
                    itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(
                        R.dimen.screen_horizontal_space
                    )
                )
                params.topMargin = 0
                // Adding margin end
                params.marginEnd =
                    itemBinding.imgDragHandle.context.resources.getDimensionPixelSize(
                        R.dimen.screen_horizontal_space
                    )
                params.bottomMargin = 12.getDp2px()
            }

            // handle category visibility
            if (AppUtils.shouldShowProductCategory()) {
                // Whether the category row shows depends on the app-wide setting only. It does not
                // depend on whether the product has a category.
                itemBinding.llCategory.visible()
            } else
                itemBinding.llCategory.gone()

            // on product item click
            itemBinding.root.setOnClickListener {
                // The listeners are set again on each bind, so a recycled row reports its current
                // product rather than one bound to it earlier.
                clickListener.onItemClick(product)
            }
            // on edit product item
            itemBinding.imgEditIcon.setOnClickListener {
                clickListener.onUpdateClick(product)
            }
            // remove product
            itemBinding.imgRemoveProduct.setOnClickListener {
                clickListener.onDeleteItemClick(product)
            }
        }
    }

    /**
     * Inflating with the parent but without attaching gives the root view layout params from the
     * RecyclerView. bind relies on these when it casts them to MarginLayoutParams.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductInfoDragDropBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions map directly to indices in productList, with no view types or headers.
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Swaps in the new list and rebinds every row, with no diffing. Any list held by the reorder
     * sheet through getCurrentList is now out of date.
     */
    fun updateList(productList: List<ProductEntity>) {
        this.productList = productList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLocale(currentLocale: Locale) {
        // Every row is rebound, so all amounts are formatted again in the new currency locale.
        this.selectedCurrencyLocale = currentLocale
        notifyDataSetChanged()
    }

    // product reorder drag drop handler
    @SuppressLint("NotifyDataSetChanged")
    override fun setProductList(products: List<ProductEntity>) {
        // The reorder sheet calls this to load its list. Every row is rebound, which also applies
        // the current isReorderItemEnabled state.
        this.productList = products
        notifyDataSetChanged()
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        // This swaps two positions rather than shifting the items between them. For example, [A,
        // B, C] with moveItem(0, 2) becomes [C, B, A]. No notify call is made here, so the caller
        // must refresh the changed rows.
        Collections.swap(productList as MutableList<ProductEntity>, fromPosition, toPosition)
    }

    override fun getCurrentList(): List<ProductEntity> {
        // Returns the adapter's own list reference, so any swaps made by moveItem are already
        // reflected in it.
        return productList
    }

    override fun isReorderItemEnabled(): Boolean {
        // Reports the flag that bind reads to choose between drag handle and remove icon.
        return isReorderItemEnabled
    }

    override fun setReorderItemEnabled(isReorderItemEnabled: Boolean) {
        // Only stores the flag. Rows take on the new mode on their next bind, for example after
        // setProductList.
        this.isReorderItemEnabled = isReorderItemEnabled
    }
}
