/*
 * Bottom sheet that lists salespeople from an activity-scoped SalespersonViewModel, filters them
 * by name as the user types, and reports a tapped one to pickerListener before dismissing.
 * onCreateView requests the list and observes it. Each successful result replaces salespersonList
 * and the adapter, then reapplies any query already typed. filter() always works from the full
 * salespersonList and pushes the matches into the adapter, which shows a single empty-state row
 * when nothing matches.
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
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.DialogSheetSalesPersonPickerBinding
import com.seldavik.quotationpro.databinding.EmptyItemBinding
import com.seldavik.quotationpro.databinding.ItemSalesPersonBinding
import com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SalespersonPickerBottomSheet : Hilt_SalespersonPickerBottomSheet() {

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with the host activity and its
     * other fragments.
     */
    private lateinit var salespersonViewModel: SalespersonViewModel

    /**
     * Set through pickerListener(); when null, tapping a row only dismisses the sheet.
     */
    private var pickerListener: PickerListener? = null

    /**
     * Filled by the Hilt base class's inject() during onAttach.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    private var _binding: ViewDataBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Null until the first successful load, so filter() calls before then do nothing.
     */
    private var adapter: CustomAdapter? = null

    /**
     * Unfiltered source for filter(); replaced on each successful load.
     */
    private var salespersonList: List<SalespersonEntity> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)

        salespersonViewModel = ViewModelProvider(requireActivity()).get(SalespersonViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dialogBinding = DataBindingUtil.inflate<DialogSheetSalesPersonPickerBinding>(
            inflater,
            R.layout.dialog_sheet_sales_person_picker,
            container,
            false
        )
        _binding = dialogBinding
        dialogBinding.lifecycleOwner = viewLifecycleOwner

        dialogBinding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())

        dialogBinding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filter(s.toString())
            }

            // Shows the close icon at the end only while there is text; 0 removes it.
            override fun afterTextChanged(s: Editable) {
                val drawable = if (s.isNotEmpty()) R.drawable.ic_input_close else 0
                dialogBinding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            }
        })

        // Clearing the text fires the watcher, which calls filter("") and hides the close icon.
        dialogBinding.inputSearch.onDrawableEndClick {
            dialogBinding.inputSearch.text?.clear()
            dialogBinding.inputSearch.clearFocus()
            dialogBinding.inputSearch.hideKeyboard()
        }

        // The list is requested again each time the view is created.
        salespersonViewModel.fetchSalespersonList()

        // Observed with the view lifecycle, so the observer goes away with the view; non-success
        // statuses and null data leave the current rows shown.
        salespersonViewModel.salespersonList.observe(viewLifecycleOwner) {
            if (it.status == Status.SUCCESS) {
                it.data?.let { list ->
                    salespersonList = list
                    adapter = CustomAdapter(list)
                    dialogBinding.recyclerview.adapter = adapter
                    // Reapplies a query typed before the data arrived, since the new adapter
                    // starts with the full list.
                    val query = dialogBinding.inputSearch.text?.toString().orEmpty()
                    if (query.isNotEmpty()) filter(query)
                }
            }
        }
        return binding.root
    }

    internal fun filter(text: String) {
        // Case-insensitive substring match on name; entries with a null name never match, even for
        // an empty query. For the query "AN", "Main Branch" matches and "Sales Team" does not.
        val filteredList = salespersonList.filter {
            it.name?.lowercase()?.contains(text.lowercase()) == true
        }
        adapter?.updateList(filteredList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun pickerListener(pickerListener: PickerListener?) {
        this.pickerListener = pickerListener
    }

    /**
     * Inner so rows can reach the sheet's pickerListener, dismiss() and getString().
     */
    inner class CustomAdapter(private var list: List<SalespersonEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_EMPTY = 1

        inner class ViewHolder(var itemBinding: ItemSalesPersonBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(item: SalespersonEntity) {
                itemBinding.labelSalespersonName.text = item.name
                itemBinding.container.setOnClickListener {
                    pickerListener?.onItemClick(item)
                    dismiss()
                }
            }
        }

        inner class EmptyViewHolder(var itemBinding: EmptyItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            fun bind() {
                itemBinding.labelEmptyData.text = getString(R.string.salesperson_picker_label_empty_data)
                itemBinding.labelEmptyData.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_color_white)
                )
            }
        }

        init {
            setHasStableIds(true)
        }

        /**
         * With an empty list the single placeholder row has id 0; otherwise each row's stable id
         * is its entity id.
         */
        override fun getItemId(position: Int): Long = if (list.isEmpty()) 0 else list[position].id

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == VIEW_TYPE_EMPTY) {
                EmptyViewHolder(EmptyItemBinding.inflate(inflater, parent, false))
            } else {
                ViewHolder(ItemSalesPersonBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ViewHolder -> holder.bind(list[position])
                is EmptyViewHolder -> holder.bind()
            }
        }

        /**
         * An empty list still yields one row, the placeholder, so a query with no matches shows
         * the empty-data text.
         */
        override fun getItemCount(): Int = if (list.isNotEmpty()) list.size else 1

        override fun getItemViewType(position: Int): Int =
            if (list.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM

        /**
         * Full refresh, since the old and new lists are not compared.
         */
        fun updateList(list: List<SalespersonEntity>) {
            this.list = list
            notifyDataSetChanged()
        }
    }

    interface PickerListener {
        fun onItemClick(salesperson: SalespersonEntity)
    }
}
