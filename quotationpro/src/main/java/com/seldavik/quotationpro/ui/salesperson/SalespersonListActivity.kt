/*
 * Shows a searchable, sortable list of salespeople and opens a manage screen to add or update one.
 * onCreate wires the screen in a fixed order, then starts the fetch, and the view model's
 * salespersonList LiveData drives the shimmer, empty label and adapter. The latest result is kept
 * in salespersonList, which the search filter and the sort menu both read, so typing and sorting
 * never refetch. When the manage screen returns OK with a reset flag, search and sort state are
 * cleared and the list is fetched again.
 */
package com.seldavik.quotationpro.ui.salesperson

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySalespersonListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.salesperson.ManageSalespersonActivity.Type
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SalespersonListActivity : Hilt_SalespersonListActivity<ActivitySalespersonListBinding>() {
    private val viewModel: SalespersonViewModel by viewModels()
    /**
     * Full, unfiltered source list from the last result. handleListResult replaces it, and the
     * sort menu reorders it in place.
     */
    private var salespersonList: MutableList<SalespersonEntity> = mutableListOf()
    private lateinit var listAdapter: SalespersonListAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Toggle state for the sort menu, not the current order. While ID, the next press sorts by
     * name ascending and sets NAME. While NAME, it sorts by name descending and sets ID again. A
     * list reset puts it back to ID.
     */
    private var selectedSortType = SortBy.ID

    enum class SortBy {
        ID,
        NAME
    }

    companion object {
        fun getStartIntent(context: Context): Intent = Intent(context, SalespersonListActivity::class.java)
    }

    override fun createBinding(): ActivitySalespersonListBinding {
        return ActivitySalespersonListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupUI()
        // The launcher is registered here, inside onCreate, because registerForActivityResult must
        // be called before the activity reaches STARTED.
        registerLauncher()
        bindViewEvent()
        setupRecycleView()
        subscribeObserver()
        // Starts the load whose LOADING, SUCCESS and ERROR states reach the observer registered
        // just above.
        viewModel.fetchSalespersonList()
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = LocaleUtil.translate(getString(R.string.salesperson_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Puts the search icon at the start of the input with 8 px padding. If the icon cannot be
     * loaded or applied, it uses plain padding of 18 dp at the start and 7 dp at the end instead.
     */
    private fun setupUI() {
        var drawable: Drawable? = null
        try {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            // do-nothing
        }
        if (drawable != null) {
            try {
                binding.inputSearch.let {
                    it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    it.compoundDrawablePadding = 8
                }
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
        }
    }

    private fun setupRecycleView() {
        // The adapter starts empty and is filled only when handleListResult gets a non-empty list.
        // Item taps do nothing, and only the update action opens the manage screen.
        listAdapter = SalespersonListAdapter(
            context = this,
            list = arrayListOf(),
            clickListener = object : SalespersonListAdapter.SalespersonListener {
                override fun onItemClick(salesperson: SalespersonEntity) {

                }

                override fun onUpdateClick(salesperson: SalespersonEntity) {
                    navManageSaelspersonScreen(Type.FOR_UPDATE_SALESPERSON, salesperson)
                }
            },
        )
        binding.rvSalesperson.adapter = listAdapter
    }

    private fun bindViewEvent() {
        binding.fbAddSalesperson.setOnClickListener {
            navManageSaelspersonScreen(Type.FOR_ADD_SALESPERSON, null)
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                try {
                    // A resource id of 0 means no drawable, so the close icon shows only while the
                    // input holds text. The start search icon is set again on each change.
                    val endDrawable = if (editable.isNotEmpty()) R.drawable.ic_input_close else 0
                    binding.inputSearch.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_search, 0, endDrawable, 0
                        )
                    }
                } catch (e: Exception) {
                    // do-nothing
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Treat a missing result or status as still loading.
                val isListLoading = viewModel.salespersonList.value?.status?.isLoading() ?: true

                // Filtering is skipped while the list is missing or still loading, so text typed
                // during a load is not applied when the data arrives.
                if (isListLoading) return
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        binding.inputSearch.apply {
            // Tapping the close icon clears the text, which fires onTextChanged with an empty
            // string. That filter then keeps every item whose name is not null.
            onDrawableEndClick {
                clearSearchInput()

            }
        }
    }

    private fun subscribeObserver() {

        // SUCCESS and ERROR both apply any data that came with the result and hide the shimmer,
        // and ERROR also shows the message. LOADING hides the empty label and shows the shimmer.
        viewModel.salespersonList.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { handleListResult(it.toMutableList()) }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    resource.data?.let { handleListResult(it.toMutableList()) }
                    showErrorMessage(message = resource.message, error = resource.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    binding.labelEmptySalesperson.invisible()
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visible()
                }

                else -> {
                    /* do-nothing. */
                }
            }
        }
    }

    /**
     * On an empty list only the visibility changes; the adapter is not updated, so its old items
     * stay behind the hidden RecyclerView.
     */
    private fun handleListResult(data: MutableList<SalespersonEntity>) {
        /* Update source data. */
        this.salespersonList = data

        if (data.isNotEmpty()) {
            binding.labelEmptySalesperson.invisible()
            binding.rvSalesperson.visible()
            listAdapter.updateData(data)
        } else {
            binding.rvSalesperson.invisible()
            binding.labelEmptySalesperson.visible()
        }
    }

    /**
     * Case-insensitive substring match on the name, and items with a null name never match. For
     * example, "an" keeps "Anna" and "Ivan" but drops "Bob". An empty result shows the empty
     * label.
     */
    private fun filter(text: String) {
        val filteredList: MutableList<SalespersonEntity> = ArrayList()
        for (item in salespersonList) {
            if (item.name?.lowercase()?.contains(text.lowercase()) == true) {
                filteredList.add(item)
            }
        }

        listAdapter.filterList(filteredList)
        if (filteredList.isEmpty()){
            binding.labelEmptySalesperson.show()
        }else{
            binding.labelEmptySalesperson.gone()
        }
    }

    private fun clearSearchInput() {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val shouldResetList =
                        result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)
                    val successMgs = result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")
                    successMgs?.let {
                        showSuccessMessage(it)
                    }

                    // Clearing the search comes first so the field is empty before the adapter is
                    // emptied and the list is refetched.
                    if (shouldResetList == true) {
                        clearSearchInput()
                        selectedSortType = SortBy.ID
                        listAdapter.clearList()
                        viewModel.fetchSalespersonList()
                    }
                }
            }
    }

    /**
     * Passing resultLauncher makes the manage screen's result come back to the callback in
     * registerLauncher. A null salesperson is used for adding.
     */
    private fun navManageSaelspersonScreen(type: Type, salesperson: SalespersonEntity?) {
        ManageSalespersonActivity.showScreen(resultLauncher, this, type, salesperson)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each press reorders salespersonList in place and then shows either all of it or only the
        // entries matching the current search text, so the order and the filter stay consistent.
        if (item.itemId == R.id.action_sort) {
            selectedSortType = if (selectedSortType == SortBy.ID) {
                // sortBy uses case-sensitive String order and puts null names first. For example,
                // [Carl, anna, Bob] becomes [Bob, Carl, anna], because capitals sort before
                // lowercase letters.
                salespersonList.sortBy { it.name }

                if (binding.inputSearch.text.isEmpty()) {
                    listAdapter.updateData(salespersonList)
                } else {
                    val filterList =
                        salespersonList.filter {
                            it.name?.lowercase()?.contains(
                                binding.inputSearch.text.toString().lowercase()
                            ) == true
                        }
                    listAdapter.updateData(filterList)
                }

                SortBy.NAME
            } else {
                // Descending order reverses that rule, so null names go last and lowercase-initial
                // names come first.
                salespersonList.sortByDescending { it.name }

                if (binding.inputSearch.text.isNotEmpty()) {
                    val filterList = salespersonList.filter {
                        it.name?.lowercase()?.contains(
                            binding.inputSearch.text.toString().lowercase()
                        ) == true
                    }
                    listAdapter.updateData(filterList)
                } else {
                    listAdapter.updateData(salespersonList)
                }

                SortBy.ID
            }
        }

        // The superclass result is returned even when the sort item was handled here.
        return super.onOptionsItemSelected(item)
    }
}
