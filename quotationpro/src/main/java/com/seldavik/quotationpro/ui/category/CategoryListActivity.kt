/*
 * Shows all categories in a two-column grid with a name search box and a sort menu, and either
 * opens a category's products or hands the tapped category back to the screen that launched it.
 * The mode comes from the Type extra read in getIntentData. The title, add button, edit buttons,
 * menu and tap action all branch on that mode, so it must be read first in onCreate.
 * CategoryViewModel supplies the list through a LiveData observer, and categoryList keeps the last
 * full list, which search and sort read. Add, edit and view-all screens are opened through
 * resultLauncher, and their result can clear the search and reload the list.
 */
package com.seldavik.quotationpro.ui.category

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.category.CategoryEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityCategoryListBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.product.list.ProductListActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryListActivity : Hilt_CategoryListActivity<ActivityCategoryListBinding>() {

    private val TAG = "CategoryListActivity"
    private val categoryViewModel by viewModels<CategoryViewModel>()
    private lateinit var listAdapter: CategoryListAdapter
    /**
     * The last full list from the view model, replaced on each SUCCESS or ERROR that carries data
     * and sorted in place by the sort menu. The adapter shows this list or a filtered copy of it.
     */
    private var categoryList = mutableListOf<CategoryEntity>()
    /**
     * Assigned in registerLauncher during onCreate, before any click can use it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var isForSelection = false
    /**
     * Lateinit, so reading it before getIntentData runs throws.
     */
    private lateinit var type: Type
    /**
     * Decides what the next sort tap does: ID means sort by name ascending next, NAME means sort
     * by name descending next.
     */
    private var selectedSortType = SortBy.ID

    enum class Type {
        DEFAULT, FOR_ADD_CATEGORY_IN_QUOTATION, FOR_ADD_CATEGORY_IN_INVOICE
    }

    enum class SortBy {
        ID, NAME
    }

    override fun createBinding(): ActivityCategoryListBinding {
        return ActivityCategoryListBinding.inflate(layoutInflater)
    }

    /**
     * getIntentData must run before setupActionBar, setupUI and setupRecycleView because they read
     * type. The fetch comes last so the observer is already attached when results arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getIntentData()
        setupActionBar()
        setupUI()
        registerLauncher()
        bindViewEvent()
        setupRecycleView()
        subscribeObserver()
        categoryViewModel.fetchCategoryList()
    }

    /**
     * From API 33 the typed overload is used; older versions cast with as?, so a value of another
     * type becomes null. A missing or null extra falls back to DEFAULT.
     */
    private fun getIntentData() {
        type = (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE", Type::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_TYPE") as? Type
        }) ?: Type.DEFAULT
    }

    /**
     * Both selection modes share the selection title; every other mode uses the plain list title.
     */
    private fun setupActionBar() {
        supportActionBar?.title =
            if (type == Type.FOR_ADD_CATEGORY_IN_QUOTATION || type == Type.FOR_ADD_CATEGORY_IN_INVOICE) {
                LocaleUtil.translate(getString(R.string.category_list_actionbar_title_selection))
            } else {
                LocaleUtil.translate(getString(R.string.category_list_actionbar_title))
            }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * If the search icon cannot be loaded or attached, padding of 18dp start and 7dp end is set
     * instead. The drawable padding of 8 is in raw pixels.
     */
    private fun setupUI() {
        val drawable: Drawable? = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (e: Exception) {
            null
        }
        if (drawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.getDp2px(), 0, 7f.getDp2px(), 0)
        }

        onRestoreAppInstanceState()
    }

    /**
     * The add button becomes visible only when the feature check passes outside selection modes.
     * In a selection mode with the check passing, its visibility is left as the layout set it.
     */
    override fun onRestoreAppInstanceState() {
        if (AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateProduct")) {
            if (type != Type.FOR_ADD_CATEGORY_IN_QUOTATION && type != Type.FOR_ADD_CATEGORY_IN_INVOICE) {
                binding.fbAddCategory.visible()
            }
        } else {
            binding.fbAddCategory.gone()
        }
    }

    /**
     * The adapter starts empty and is filled by handleListResult. Edit controls are requested only
     * outside the two selection modes.
     */
    private fun setupRecycleView() {
        listAdapter = CategoryListAdapter(
            mutableListOf(),
            shouldShowEdit = type != Type.FOR_ADD_CATEGORY_IN_QUOTATION && type != Type.FOR_ADD_CATEGORY_IN_INVOICE,
            object : CategoryListAdapter.CategoryListener {
                override fun onItemClick(category: CategoryEntity) {
                    when (type) {
                        Type.DEFAULT -> {
                            startActivity(
                                ProductListActivity.getStartIntent(
                                    context = this@CategoryListActivity,
                                    type = ProductListActivity.Type.SHOW_ONLY_SELECTED_CATEGORY_PRODUCTS,
                                    category = category
                                )
                            )
                        }
                        // Returns the tapped category to the caller under the EXTRA_CATEGORY key,
                        // then closes.
                        Type.FOR_ADD_CATEGORY_IN_QUOTATION, Type.FOR_ADD_CATEGORY_IN_INVOICE -> {
                            val intent = Intent().apply {
                                putExtra("com.seldavik.quotationpro.EXTRA_CATEGORY", category)
                            }
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    }
                }

                // Editing goes through resultLauncher so the edit screen's result can show a
                // message and reload the list.
                override fun onUpdateClick(category: CategoryEntity) {
                    ManageCategoryActivity.showScreen(
                        resultLauncher,
                        this@CategoryListActivity,
                        isForUpdateInfo = true,
                        category = category
                    )
                }
            }
        )

        binding.rvCategory.layoutManager = GridLayoutManager(this, 2)
        binding.rvCategory.adapter = listAdapter
    }

    private fun bindViewEvent() {
        binding.fbAddCategory.setOnClickListener {
            // Opens the same manage screen as onUpdateClick, but with the flag false and no
            // category.
            ManageCategoryActivity.showScreen(resultLauncher, this, false)
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Filters only when a status has been posted and it is not loading. Text typed during
            // a load is applied later by the observer's SUCCESS or ERROR branch.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                categoryViewModel.categoryList.value?.status?.let {
                    if (!it.isLoading()) {
                        filter(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    // 0 means no drawable, so the close icon appears only while there is text. Any
                    // exception from setting the icons is swallowed.
                    val rear = if (s.isNotEmpty()) R.drawable.ic_input_close else 0
                    binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_search,
                        0,
                        rear,
                        0
                    )
                } catch (e: Exception) {
                }
            }
        })

        // Tapping the close icon clears the text, which fires the watcher and re-runs filter with
        // an empty string.
        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }
    }

    private fun subscribeObserver() {
        categoryViewModel.categoryList.observe(this@CategoryListActivity) { result ->

            when (result.status) {

                // Hides the empty label so it does not show under the shimmer while loading.
                Status.LOADING -> {
                    binding.labelEmptyCategory.invisible()
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visible()
                }

                Status.SUCCESS -> {
                    // Stores the new list first, then re-applies any search text so the visible
                    // grid matches the box.
                    result.data?.let { handleListResult(it.toMutableList()) }
                    if (binding.inputSearch.text.isNotEmpty()) {
                        filter(binding.inputSearch.text.toString())
                    }

                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    // An error may still carry data, which is shown and filtered the same way
                    // before the error message.
                    result.data?.let { handleListResult(it.toMutableList()) }
                    if (binding.inputSearch.text.isNotEmpty()) {
                        filter(binding.inputSearch.text.toString())
                    }
                    showErrorMessage(message = result.message, error = result.error)

                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.IDLE -> {}
            }
        }
    }

    /**
     * On an empty list the grid is hidden, but the adapter keeps its old items because updateList
     * is not called.
     */
    private fun handleListResult(list: MutableList<CategoryEntity>) {
        categoryList = list
        if (list.isNotEmpty()) {
            binding.labelEmptyCategory.invisible()
            binding.rvCategory.visible()
            listAdapter.updateList(list)
        } else {
            binding.rvCategory.invisible()
            binding.labelEmptyCategory.visible()
        }
    }

    /**
     * A case-insensitive substring match on name, so "tool" matches "Power Tools", and an empty
     * query matches every named category. Categories with a null name never match.
     */
    private fun filter(text: String) {
        // creating a new array list to filter our data.
        val filteredList = arrayListOf<CategoryEntity>()

        // running a for loop to compare elements.
        categoryList.forEach {
            // getting only those categories whose name subString matches with user string
            if (it.name?.lowercase()?.contains(text.lowercase()) == true) {
                filteredList.add(it)
            }
        }
        // filterList is given the matches, and the empty label follows the match count.
        listAdapter.filterList(filteredList)
        if (filteredList.isEmpty()) {
            // if the filtered list is empty then we will display a no data found message.
            binding.labelEmptyCategory.show()
        } else {
            binding.labelEmptyCategory.gone()
        }
    }

    private fun clearSearchInput() {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * Handles results from the add, edit and view-all screens. An optional message is shown.
     * EXTRA_SHOULD_RESET_LIST set to true clears the search, resets the sort state, empties the
     * adapter and fetches again.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val shouldResetList = result.data?.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)
                    result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")?.let {
                        showSuccessMessage(message = it)
                    }
                    if (shouldResetList == true) {
                        clearSearchInput()
                        selectedSortType = SortBy.ID
                        listAdapter.clearList()
                        categoryViewModel.fetchCategoryList()
                    }
                }
            }
    }

    //**********Actionbar menu
    override fun onSupportNavigateUp(): Boolean {
        // No result is set before finishing, so a caller in a selection mode receives
        // RESULT_CANCELED.
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The sort and view-all items exist only in DEFAULT mode.
        if (type == Type.DEFAULT) {
            menuInflater.inflate(R.menu.menu_category, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_sort -> {
                // Example with names Zinc, apple and Brass: the first tap gives Brass, Zinc,
                // apple, because String comparison is case-sensitive and uppercase sorts first. A
                // null name sorts first here and last on the descending tap.
                if (selectedSortType == SortBy.ID) {
                    selectedSortType = SortBy.NAME
                    // Sorting changes categoryList itself, so later searches and reloads start
                    // from this order.
                    if (categoryList.size > 1) {
                        categoryList.sortBy { it.name }
                    }
                    // With search text present, only the matches are shown, using the same rule as
                    // filter(). This path does not change the empty label.
                    if (binding.inputSearch.text.isEmpty()) {
                        listAdapter.updateList(categoryList)
                    } else {
                        val listCopy = categoryList.filter {
                            it.name?.lowercase()?.contains(binding.inputSearch.text.toString().lowercase()) == true
                        }
                        listAdapter.updateList(listCopy)
                    }
                } else {
                    selectedSortType = SortBy.ID
                    if (categoryList.size > 1) {
                        categoryList.sortByDescending { it.name }
                    }
                    if (binding.inputSearch.text.isNotEmpty()) {
                        val listCopy = categoryList.filter {
                            it.name?.lowercase()?.contains(binding.inputSearch.text.toString().lowercase()) == true
                        }
                        listAdapter.updateList(listCopy)
                    } else {
                        listAdapter.updateList(categoryList)
                    }
                }
            }
            // Opens the full product list through resultLauncher, so its result can also trigger a
            // reload. The mode is mapped to a product list type.
            R.id.action_view_all_product -> {
                ProductListActivity.showScreen(
                    resultLauncher,
                    context = this,
                    isForSelection = isForSelection,
                    type = when (type) {
                        Type.FOR_ADD_CATEGORY_IN_QUOTATION -> ProductListActivity.Type.SHOW_ALL_PRODUCTS
                        Type.FOR_ADD_CATEGORY_IN_INVOICE -> ProductListActivity.Type.SHOW_ALL_PRODUCTS
                        Type.DEFAULT -> ProductListActivity.Type.DEFAULT
                    },
                    category = null
                )
            }
        }

        // Falls through to super even for the handled items.
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Carries no type extra, so the screen opens in DEFAULT mode.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, CategoryListActivity::class.java)
        }

        /**
         * Puts the mode under the same key getIntentData reads and launches through the caller's
         * launcher. In a selection mode, that launcher's callback then receives the chosen
         * category.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            type: Type
        ) {
            val intent = getStartIntent(context).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_TYPE", type)
            }

            activityResult.launch(intent)
        }
    }
}
