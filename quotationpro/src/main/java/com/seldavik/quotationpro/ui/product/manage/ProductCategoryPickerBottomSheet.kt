/*
 * Shows a bottom sheet where the user picks a product category from a two-column grid that can be
 * narrowed with a search box. Categories come from the activity-scoped ProductListViewModel's
 * categoryCacheList LiveData. Each LOADING or SUCCESS emission that carries data replaces the
 * stored full list, then either shows it or re-applies the current query. Typing runs filter,
 * which narrows that stored list by name and passes the result to the adapter. Tapping a category
 * reports it to the listener given through setCategoryPickerListener, then dismisses the sheet.
 */
package com.seldavik.quotationpro.ui.product.manage

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetProductCategoryPickerBinding
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemCategoryBinding
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ProductCategoryPickerBottomSheet : Hilt_ProductCategoryPickerBottomSheet() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * it is read outside that window.
     */
    private var _binding: ViewDataBinding? = null
    private val binding get() = _binding!!
    private var pickerListener: PickerListener? = null
    /**
     * Unfiltered source list for filter. It starts empty, so the grid shows the single empty-state
     * row until the first emission arrives.
     */
    private var businessCategoryList: List<CategoryEntity> = ArrayList()
    private lateinit var viewModel: ProductListViewModel

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        // Scoped to the activity, so this sheet shares the ViewModel instance and its LiveData
        // with other screens of the same activity.
        viewModel = ViewModelProvider(requireActivity())[ProductListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_product_category_picker,
            container,
            false
        )
        // This local cast shadows the generic property so that the layout's own views are
        // reachable; the cast matches the layout inflated just above.
        val binding = binding as DialogSheetProductCategoryPickerBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerview.layoutManager = GridLayoutManager(requireActivity(), 2)
        // The adapter must exist before the observer runs, because every emission calls updateList
        // on it.
        adapter = CustomAdapter(businessCategoryList)
        binding.recyclerview.adapter = adapter
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke. An empty query matches every item with a name, but
                // items whose name is null are dropped.
                filter(binding, s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // 0 means no drawable, so the close icon appears only while the field has text.
                val endDrawable = if (s.isNotEmpty()) R.drawable.ic_input_close else 0
                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(0 , 0, endDrawable, 0)
                } catch (_: Exception) {}
            }
        })

        // Clearing the text fires the watcher again, which re-filters with an empty query and
        // brings back the full list.
        binding.inputSearch.onDrawableEndClick { clearSearchInput(binding) }
        // The observer is registered after this request, but LiveData still delivers the latest
        // value to a new observer.
        viewModel.fetchCategoryList()
        // Data Observer
        viewModel.categoryCacheList.observe(viewLifecycleOwner) { response ->

            when (response.status) {
                // Data attached to a loading emission is shown at once. The current query is
                // re-applied so that an active search is not replaced by the full list.
                Status.LOADING -> {
                    response.data?.let { list ->
                        businessCategoryList = list
                        val query = binding.inputSearch.text?.toString().orEmpty()
                        if (query.isEmpty()) adapter.updateList(list) else filter(binding, query)
                    }
                }

                // Same handling as LOADING, so a fresher list keeps the user's search applied.
                Status.SUCCESS -> {
                    response.data?.let { list ->
                        businessCategoryList = list
                        val query = binding.inputSearch.text?.toString().orEmpty()
                        if (query.isEmpty()) adapter.updateList(list) else filter(binding, query)
                    }
                }

                else -> {}
            }
        }

        // this.binding is the property rather than the local cast; both refer to the same object.
        return this.binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once the dialog is shown, the sheet container is stretched to full height and expanded,
        // so it opens at full height instead of at its peek height.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.lassi.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Sets the container height to MATCH_PARENT; the change takes effect only after the layout
     * params are reassigned.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun clearSearchInput(binding: DialogSheetProductCategoryPickerBinding) {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    private lateinit var adapter: CustomAdapter

    @SuppressLint("NotifyDataSetChanged")
    fun filter(binding: DialogSheetProductCategoryPickerBinding, text: String) {
        val list: MutableList<CategoryEntity> = ArrayList()
        for (item in businessCategoryList) {
            item.name?.let {
                if (it.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    list.add(item)
                }
            }
        }
        adapter.updateList(list)
    }

    /**
     * Shows either the category rows or one placeholder row when the list is empty.
     */
    inner class CustomAdapter(private var list: List<CategoryEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_EMPTY = 1

        inner class ViewHolder(var itemBinding: ItemCategoryBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            /**
             * Coil loads the image asynchronously into the view and shows the placeholder while
             * loading and on error.
             */
            fun bind(category: CategoryEntity) {
                itemBinding.labelCategoryName.text = category.name
                val target = itemBinding.imgCategory
                val imageLoader = Coil.imageLoader(target.context)
                val request = ImageRequest.Builder(target.context)
                    .data(category.image)
                    .target(target)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder)
                    .build()
                imageLoader.enqueue(request)
                // The listener hears about the choice before the sheet closes; if no listener was
                // set, the tap only dismisses the sheet.
                itemBinding.container.setOnClickListener {
                    pickerListener?.onItemClick(category)
                    dismiss()
                }

                val param: ViewGroup.MarginLayoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
                // Margins of 9, 16 and 9 dp are converted to pixels and reapplied on every bind,
                // so recycled views stay consistent.
                param.setMargins(0, 9.dp2px, 16.dp2px, 9.dp2px)
                target.layoutParams = param
            }
        }

        inner class EmptyViewHolder(var itemBinding: EmptyItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {

            @SuppressLint("UseCompatLoadingForDrawables")
            fun bind() {
                // Only recolours the empty-state text; the message comes from the layout.
                itemBinding.labelEmptyData.setTextColor(ContextCompat.getColor(requireContext(),R.color.text_color_white))
            }
        }

        /**
         * Any unexpected view type falls back to a normal category row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_ITEM -> {
                    val binding = ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                    ViewHolder(binding)
                }
                VIEW_TYPE_EMPTY -> {
                    val binding = EmptyItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                    EmptyViewHolder(binding)
                }
                else -> {
                    val binding = ItemCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                    ViewHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ViewHolder -> holder.bind(list[position])
                is EmptyViewHolder -> holder.bind()
            }
        }

        override fun getItemCount(): Int {
            // Returns 1 when the list is empty so that the placeholder row is drawn; for example,
            // an empty filter result gives one row.
            return if (list.isNotEmpty()) list.size else 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (list.isEmpty())
                VIEW_TYPE_EMPTY
            else VIEW_TYPE_ITEM
        }

        /**
         * With stable IDs enabled, each row's ID is the entity's id. The placeholder row uses 0L.
         */
        override fun getItemId(position: Int): Long {
            return if (list.isEmpty())
                0L
            else list[position].id
        }

        /**
         * Replaces the list reference and rebinds every row; no diffing is done.
         */
        fun updateList(list: List<CategoryEntity>) {
            this.list = list
            notifyDataSetChanged()
        }

        init {
            // Runs during construction, before the adapter is attached to the RecyclerView, which
            // is required for enabling stable IDs.
            setHasStableIds(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not retained while the
        // fragment lives on.
        _binding = null
    }

    /**
     * Stored in a plain field, so the listener is not restored if the fragment is recreated; it
     * must be set again.
     */
    fun setCategoryPickerListener(listener: PickerListener?) {
        pickerListener = listener
    }

    /**
     * Callback that receives the chosen category just before the sheet dismisses itself.
     */
    interface PickerListener {
        fun onItemClick(category: CategoryEntity)
    }
}
