/*
 * Shows a bottom sheet that loads the state list through the activity-scoped HomeViewModel, lists
 * it in a RecyclerView and narrows it as the user types. onCreate obtains the view model, and
 * onCreateView builds the binding, wires the search box, requests the states and observes the
 * cached result. On each SUCCESS with data, stateList is replaced and a fresh adapter is built, so
 * any typed filter is not reapplied. filter reads stateList and hands a filtered copy to the
 * adapter, which shows one placeholder row when nothing matches. Tapping a row reports it to the
 * listener set through setStatePickerListener, then dismisses the sheet.
 */
package com.seldavik.quotationpro.ui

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetStatePickerBinding
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemStateBinding
import com.seldavik.quotationpro.ui.home.HomeViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StatePickerBottomSheet:Hilt_StatePickerBottomSheet() {

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other screens of
     * that activity use.
     */
    private lateinit var homeViewModel: HomeViewModel

    private var statePickerListener: StatePickerListener? = null

    @Inject
    lateinit var sessionManager: SessionManager


    private var _binding: ViewDataBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!

    /**
     * Only assigned on the first successful load, so code that runs earlier must check
     * isInitialized.
     */
    private lateinit var adapter: CustomAdapter

    /**
     * Unfiltered source list; filter always searches this, never the adapter's current contents.
     */
    private var stateList: List<StateEntity> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)

        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val dialogbinding = DataBindingUtil.inflate<DialogSheetStatePickerBinding>(
            inflater,
            R.layout.dialog_sheet_state_picker,
            container,
            false
        )

        _binding = dialogbinding
        dialogbinding.lifecycleOwner = viewLifecycleOwner

        dialogbinding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())

        dialogbinding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit. Both sides are lowercased, so "OA" matches "Goa", and an
                // empty query matches every item because contains("") is true.
                filter(dialogbinding, s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                val drawable =
                    if (s.isNotEmpty()) R.drawable.ic_input_close else 0
                try {
                    dialogbinding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
                } catch (e: Exception) {
                }
            }
        })

        dialogbinding.inputSearch.onDrawableEndClick(
            { clearSearchInput(dialogbinding) }
        )

        // The request is issued on each view creation; results arrive through the observer below.
        homeViewModel.getStateList()

        homeViewModel.stateListCacheResult.observe(viewLifecycleOwner) {

            when (it.status) {

                Status.SUCCESS -> {

                    // A null data payload leaves the current list and adapter untouched.
                    it.data?.let {
                        this.stateList = it
                        adapter = CustomAdapter(it)
                        dialogbinding.recyclerview.adapter = adapter
                    }
                }

                Status.ERROR -> {

                }

                Status.LOADING -> {

                }

                else -> {}
            }
        }
        return binding.root

    }
    private fun clearSearchInput(binding: DialogSheetStatePickerBinding) {
        // Clearing the text fires the TextWatcher, which runs filter with an empty query and
        // restores the full list.
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    internal fun filter(binding: DialogSheetStatePickerBinding, text: String ) {

        val filteredlist: ArrayList<StateEntity> = ArrayList()

        for (item in this.stateList) {
            if (item.name?.lowercase()?.contains(text.lowercase())==true) {
                filteredlist.add(item)
            }

        }
        // Typing before the first successful load is ignored here, since no adapter exists yet.
        if (::adapter.isInitialized) adapter.updateList(filteredlist)

        if (filteredlist.isEmpty()) {} else {}
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    fun setStatePickerListener(statePickerListener: StatePickerListener?) {
        this.statePickerListener = statePickerListener
    }



    inner class CustomAdapter(private var list: List<StateEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_EMPTY = 1

        inner class ViewHolder(var itemBinding: ItemStateBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(item: StateEntity) {
                itemBinding.labelStateName.text=item.name

                itemBinding.container.setOnClickListener {
                    // With no listener set, the tap only dismisses the sheet.
                    statePickerListener?.onStateItemClick(item)
                    dismiss()
                }


            }
        }


        init

        {
            // Stable ids come from getItemId below, so each state's code should be distinct within
            // a list.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            // The placeholder row shown for an empty list gets id 0.
            return if (list.isEmpty()) {
                0
            } else {
                list[position].code.toLong()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            if (viewType == VIEW_TYPE_ITEM) {
                val itemBinding =
                    ItemStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(itemBinding)
            }
            else if (viewType == VIEW_TYPE_EMPTY) {
                val emptyItemBinding =
                    EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return EmptyViewHolder(emptyItemBinding)
            }
            else {
                val itemBinding =
                    ItemStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(itemBinding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is ViewHolder) {
                holder.bind(list[position])
            }
            else if (holder is EmptyViewHolder) {
                val emptyViewHolder = holder
                emptyViewHolder.bind()
            }
        }

        // An empty list still shows one placeholder row
        override fun getItemCount(): Int {
            // For example, filtering down to zero matches gives a count of 1, and that row is the
            // empty placeholder.
            return if (list.isNotEmpty()) list.size else 1
        }

        override fun getItemViewType(position: Int): Int {
            // The type depends only on whether the list is empty, so all rows share one type.
            return if (list.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
        }

        fun updateList(list: List<StateEntity>) {
            this.list = list
            // Rebinds every row because the whole list is swapped at once.
            notifyDataSetChanged()
        }

        inner class EmptyViewHolder(var itemBinding: EmptyItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind() {
                // Sets the placeholder's text color from resources each time it is bound.
                itemBinding.labelEmptyData.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_white
                    )
                )
            }
        }

    }

    interface StatePickerListener {
        /**
         * Receives the tapped state; the sheet passes the bound item, which is never null in this
         * code.
         */
        fun onStateItemClick(state: StateEntity?)
    }


}
