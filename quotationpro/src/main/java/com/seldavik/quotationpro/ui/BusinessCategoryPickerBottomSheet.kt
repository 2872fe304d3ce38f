/*
 * Shows a full-height bottom sheet that lists business categories from the activity-scoped
 * BusinessViewModel and narrows them as the user types in the search field. onCreate sets the
 * style and gets the view model. onCreateView wires the search field, requests the list and
 * observes its cached result. Each successful result rebuilds the adapter and reapplies the
 * current search text through filter, which always works from the full stored list. Tapping a row
 * reports that category to the PickerListener and dismisses the sheet; the not-found button
 * reports null instead.
 */
package com.seldavik.quotationpro.ui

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetBusinessCategoryPickerBinding
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemBusinessCategoryBinding
import com.seldavik.quotationpro.ui.business.BusinessViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BusinessCategoryPickerBottomSheet : Hilt_BusinessCategoryPickerBottomSheet() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; the binding getter
     * throws if it is read outside that span.
     */
    private var _binding: ViewDataBinding? = null
    private val binding get() = _binding!!
    /**
     * Taken from the activity's ViewModelProvider, so this is the same instance that anything else
     * using that activity's provider receives.
     */
    private lateinit var viewModel: BusinessViewModel
    private var pickerListener: PickerListener? = null
    /**
     * Full unfiltered list from the last successful result; filter always reads from this list and
     * never from the adapter's current one.
     */
    private var businessCategoryList: List<BusinessCategoryEntity> = arrayListOf()
    /**
     * Stays null until the first successful result arrives, so a search typed before then changes
     * nothing.
     */
    private var adapter: CustomAdapter? = null

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the theme passed to BottomSheetDialog
        // in onCreateDialog is BottomSheetStyle.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        viewModel = ViewModelProvider(requireActivity()).get(BusinessViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_sheet_business_category_picker,
            container,
            false
        )
        // The cast is needed because _binding is typed as ViewDataBinding; this local shadows the
        // property getter for the rest of the method.
        val binding = binding as DialogSheetBusinessCategoryPickerBinding
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Re-filters on every keystroke; for example, typing "pl" keeps every title
                // containing "pl", in any letter case.
                filter(binding, s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                // The close icon shows only while there is text; passing 0 removes the end
                // drawable.
                val rightDrawable = if (s.isNotEmpty()) {
                    R.drawable.ic_input_close
                } else {
                    0 // Remove the drawable
                }

                try {
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, rightDrawable, 0
                    )
                } catch (exception: Exception) {
                    //Do nothing
                }
            }

        })

        // Clearing the text fires onTextChanged with an empty string, so filter restores the full
        // list.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput(binding)
        }

        binding.btnNotFound.setOnClickListener {
            // Null tells the listener that the user's category is not in the list.
            pickerListener?.onItemClick(null)
            dismiss()
        }

        // Starts the load; the result arrives through the observer below, not as a return value.
        viewModel.getBusinessCategoryList()

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // cannot touch a null binding.
        viewModel.businessCategoryListCacheResult.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // Loading and error states change nothing on screen; the list keeps whatever it
                // last showed.
                Status.LOADING -> {

                }

                Status.SUCCESS -> {
                    result.data?.let {
                        businessCategoryList = it
                        // Each success replaces the adapter and reapplies the current search text.
                        // Until the first success, adapter is null and filter does nothing.
                        adapter = CustomAdapter(it)
                        binding.recyclerview.adapter = adapter
                        filter(binding, binding.inputSearch.text?.toString().orEmpty())
                    }
                }

                Status.ERROR -> {

                }

                else -> {}
            }
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view and its behavior can only be looked up once the dialog is shown; it is
        // forced to expand at full height instead of opening at its default peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                setupFullHeight(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill its parent, so the expanded state covers the whole
        // window.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun clearSearchInput(binding: DialogSheetBusinessCategoryPickerBinding) {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        // Hides the keyboard after dropping focus, so the field does not keep it open.
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Uses a case-insensitive substring match: "cat" matches "Catering", and empty text matches
     * every item. Items with a null title are never shown. The result goes to the adapter, and the
     * call does nothing while the adapter is null.
     */
    internal fun filter(binding: DialogSheetBusinessCategoryPickerBinding, text: String) {
        // creating a new array list to filter our data.
        val filteredList: ArrayList<BusinessCategoryEntity> = arrayListOf()

        // running a for loop to compare elements.
        for (item in businessCategoryList) {
            // checking if the entered string matches any item of our recycler view.
            item.title?.lowercase()?.contains(text.lowercase())?.let {
                if (it
                ) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                }
            }
        }

        adapter?.updateList(filteredList)
    }

    inner class CustomAdapter(private var list: List<BusinessCategoryEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Although declared var, this value is never reassigned, so it works as a constant
         * alongside VIEW_TYPE_EMPTY.
         */
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_EMPTY = 1

        init {
            // Stable ids come from getItemId, which uses each entity's id; the lone empty row gets
            // id 0.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == VIEW_TYPE_ITEM) {
                val view = ItemBusinessCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(view)
            } else if (viewType == VIEW_TYPE_EMPTY) {
                val view = EmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EmptyViewHolder(view)
            } else {
                val view = ItemBusinessCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(view)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                holder.bind(list[position])
            } else if (holder is EmptyViewHolder) {
                val emptyViewHolder: EmptyViewHolder = holder
                emptyViewHolder.bind()
            }
        }

        inner class ViewHolder(var itemBinding: ItemBusinessCategoryBinding) :
            RecyclerView.ViewHolder(
                itemBinding.root
            ) {

            fun bind(category: BusinessCategoryEntity) {
                itemBinding.labelCategoryName.text = category.title
                // The listener receives the bound category before the sheet closes.
                itemBinding.container.setOnClickListener {
                    pickerListener?.onItemClick(category)
                    dismiss()
                }
            }
        }

        inner class EmptyViewHolder(var itemBinding: EmptyItemBinding) :
            RecyclerView.ViewHolder(
                itemBinding.root
            ) {
            fun bind() {
                // Sets the empty message's color from a resource at bind time, resolved through
                // the fragment's context.
                itemBinding.labelEmptyData.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_color_white)
                )
            }
        }

        //return size of list if list is not empty
        override fun getItemCount(): Int {
            // Returns 1 for an empty list so the empty row still shows; a search that matches
            // nothing gives count 1 with the EMPTY type.
            return if (list.isNotEmpty()) list.size else 1
        }

        //decide the right view type according to is list is empty
        override fun getItemViewType(position: Int): Int {
            return if (list.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
        }

        //return the right id according to is list is empty
        override fun getItemId(position: Int): Long {
            return if (list.isEmpty()) 0 else list[position].id
        }

        //update list
        fun updateList(list: List<BusinessCategoryEntity>) {
            // The whole list is replaced, so notifyDataSetChanged rebinds every row rather than
            // diffing.
            this.list = list
            this.notifyDataSetChanged()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    /** Set business category select listener */
    fun setBusinessCategoryPickerListener(listener: PickerListener?) {
        pickerListener = listener
    }

    /** Business category select listener */
    interface PickerListener {
        fun onItemClick(category: BusinessCategoryEntity?)
    }

}
