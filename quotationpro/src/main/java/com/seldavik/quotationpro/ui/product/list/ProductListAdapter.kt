/*
 * Shows a list of products, each with its category, in a RecyclerView and passes row taps and edit
 * taps to an OnProductInteractionListener. The adapter holds a product list that filterList,
 * updateList and clearList replace as a whole, and each replacement redraws every row. For each
 * row, bind clears the row when it has no product. Otherwise it runs a fixed series of steps, each
 * of which shows or hides its own section. The order matters because two steps change the edit
 * icon: bindUIStyle sets it first, and applyRoleBasedAccess may hide it afterwards.
 */
package com.seldavik.quotationpro.ui.product.list

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.databinding.ItemProductInfoBinding
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible

/**
 * shouldShowSelection hides the edit icon on every row, and shouldDisplayProductImage decides
 * whether rows load an image at all; productList is a var so the list methods below can swap it.
 */
class ProductListAdapter(
  private val context: Context,
  private var productList: List<ProductWithCategory>,
  private val shouldShowSelection: Boolean,
  private val shouldDisplayProductImage: Boolean,
  private val clickListener: OnProductInteractionListener
) : RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {

  interface OnProductInteractionListener {
    fun onProductSelected(productWithCategory: ProductWithCategory)
    fun onProductEdit(productWithCategory: ProductWithCategory)
  }

  init {
    // Ids come from the product id, so they must be unique per row. Rows with no product report a
    // negative id derived from their position.
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    val itemBinding = ItemProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(itemBinding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The position indexes productList directly, so the list must not change without a notify
    // call.
    holder.bind(productList[position])
  }

  /**
   * The emptiness check guards the index. A missing product or id yields a negative id from the position.
   */
  override fun getItemId(position: Int): Long =
    if (productList.isNotEmpty()) productList[position].product?.id ?: -(position + 1L) else 0L

  override fun getItemCount(): Int = productList.size

  inner class ViewHolder(private var binding: ItemProductInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductWithCategory) {
      // Rows without a product are cleared and bound no further.
      val product = item.product ?: run {
        clearRow()
        return
      }

      bindCategory(item.category)
      bindBasicInfo(product)
      // This shows the edit icon whenever selection mode is off, so it has to run before
      // applyRoleBasedAccess, which may hide the icon again.
      bindUIStyle()
      bindTaxInfo(product)
      bindPrice(product)
      bindProductImage(product)
      applyRoleBasedAccess()
      // The listeners capture this item, and rebinding a recycled holder replaces them, so a tap
      // always reports the row's current product.
      bindClickListeners(item)
    }

    /**
     * A recycled holder still shows the last product it bound, so this hides each section and
     * drops both listeners; taps on an empty row then do nothing.
     */
    private fun clearRow() {
      binding.llCategory.gone()
      binding.labelProductName.text = null
      binding.labelProductDescription.gone()
      binding.llTaxPercentage.gone()
      binding.llUnitCode.gone()
      binding.imgProduct.gone()
      binding.imgEditIcon.gone()
      binding.root.setOnClickListener(null)
      binding.imgEditIcon.setOnClickListener(null)
    }

    private fun bindUIStyle() {
      listOf(
        binding.labelUnitCode,
        binding.labelUnitCostValue,
        binding.labelTaxPercentage,
        binding.labelTaxPercentageValue
      ).forEach { view ->
        view.setTypeface(view.typeface, Typeface.BOLD)
        view.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
      }

      if (shouldShowSelection) {
        binding.imgEditIcon.gone()
      } else {
        binding.imgEditIcon.visible()
      }
    }

    private fun bindCategory(category: CategoryEntity?) {
      val categoryName = category?.name
      // A category name that is present but blank still shows the category section; only a null
      // name or the app setting hides it.
      if (AppUtils.shouldShowProductCategory() && categoryName != null) {
        binding.llCategory.visible()
        binding.labelCategoryName.text = categoryName.titlecaseFirstCharIfItIsLowercase()
      } else {
        binding.llCategory.gone()
      }
    }

    private fun bindBasicInfo(product: ProductEntity) {
      binding.labelProductName.text = product.name?.titlecaseFirstCharIfItIsLowercase()
      binding.labelProductDescription.apply {
        text = product.description
        // A description of only spaces, such as "  ", counts as blank and hides the label.
        if (!product.description.isNullOrBlank()) visible() else gone()
      }
    }

    private fun bindTaxInfo(product: ProductEntity) {
      binding.llTaxPercentage.visible()
      // The label comes from the business settings entry "tax_label" and becomes empty when the
      // settings or the entry are missing.
      val taxLabel = App.businessSettings.appSettings?.get("tax_label")?.value ?: ""
      // The tax section always shows; a product with no tax percentage displays as zero, and the
      // leading space keeps the value apart from the label.
      val taxPercentage = product.taxPercentage ?: 0F

      binding.labelTaxPercentage.text = taxLabel
      binding.labelTaxPercentageValue.text =
        " ${CurrencyUtils.numberToCurrencyStringWithFraction(taxPercentage.toDouble(), false)}%"
    }

    private fun bindPrice(product: ProductEntity) {
      // A null price hides the whole unit-cost container instead of showing an empty value.
      product.price?.let {
        binding.llUnitCode.visible()
        binding.labelUnitCostValue.text = CurrencyUtils.numberToCurrencyStringWithFraction(it)
      } ?: binding.llUnitCode.gone()
    }

    private fun bindProductImage(product: ProductEntity) {
      if (shouldDisplayProductImage) {
        binding.imgProduct.visible()
        val imgUrl = product.image
        val imageLoader = Coil.imageLoader(binding.imgProduct.context)
        val request = ImageRequest.Builder(binding.imgProduct.context)
          .data(imgUrl)
          .target(binding.imgProduct)
          .apply {
            // The same placeholder shows while the image loads and when it fails to load.
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
          }
          .build()
        imageLoader.enqueue(request)
      } else {
        binding.imgProduct.gone()
      }
    }

    private fun applyRoleBasedAccess() {
      // The edit icon is hidden when the signed-in user lacks the "shouldAllowCreateProduct"
      // feature, even outside selection mode.
      if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
        binding.imgEditIcon.gone()

        // Without the edit icon, push the product name down a little
        val productNameLayoutParams = binding.labelProductName.layoutParams as ViewGroup.MarginLayoutParams
        // Sets a 7 dp top margin, converted to pixels, and zeroes the other three margins.
        productNameLayoutParams.setMargins(0, 7.getDp2px(), 0, 0)
        binding.labelProductName.layoutParams = productNameLayoutParams
      }
    }

    private fun bindClickListeners(item: ProductWithCategory) {
      binding.root.setOnClickListener { clickListener.onProductSelected(item) }
      binding.imgEditIcon.setOnClickListener { clickListener.onProductEdit(item) }
    }
  }

  fun filterList(filterList: List<ProductWithCategory>) {
    productList = filterList
    // notifyDataSetChanged redraws every row; the stable ids let RecyclerView match old and new
    // rows by product id.
    notifyDataSetChanged()
  }

  fun updateList(list: List<ProductWithCategory>) {
    productList = list
    notifyDataSetChanged()
  }

  /**
   * Emptying the list makes getItemCount return zero, so no rows remain.
   */
  fun clearList() {
    productList = emptyList()
    notifyDataSetChanged()
  }
}
