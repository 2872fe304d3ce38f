/*
 * Shows the user's terms-and-conditions entries split into quotation, invoice and purchase order
 * tabs. In DEFAULT mode the entries can be managed; in the other modes they are picked for a
 * document being built and handed back to the caller. On create, the activity reads the caller's
 * mode and preselected terms, lays out the screen for that mode, registers observers on
 * TermsViewModel's LiveData and then asks the view model to fetch the list. Each fetched list
 * marks preselected entries as chosen, copies their text over and splits by type into three
 * mutable lists. selectedTab (0, 1, 2) picks which of those lists search, sort and select-all act
 * on; adding, editing and removing go through a bottom sheet bound to the same view model, and
 * each success dismisses the sheet and refetches.
 */
package com.seldavik.quotationpro.ui.terms

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.lassi.common.extenstions.show
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityTermsListBinding
import com.seldavik.quotationpro.databinding.DialogSheetManageTermsConditionBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.utils.AdsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.dp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideKeyboard
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.below
import com.seldavik.quotationpro.utils.extension.onDrawableEndClick
import com.seldavik.quotationpro.utils.extension.snack
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Hilt-injected activity whose base is typed on this screen's view binding; createBinding supplies
 * that binding by inflating the layout.
 */
@AndroidEntryPoint
class TermsListActivity : Hilt_TermsListActivity<ActivityTermsListBinding>() {
     override fun createBinding(): ActivityTermsListBinding {
        return ActivityTermsListBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in registerLauncher; its callback refetches the list when a launched screen returns
     * RESULT_OK with the reset flag set.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val viewModel: TermsViewModel by viewModels()
    private lateinit var listAdapter: TermsListAdapter
    /**
     * Last list passed to handleListResult. The three per-type lists below are filtered from it
     * and hold the same entity objects, so flag or text changes made through one are seen through
     * the others.
     */
    private var termsList: List<TermsEntity> = ArrayList()
    private var quotationTermsList: MutableList<TermsEntity> = ArrayList()
    private var invoiceTermsList: MutableList<TermsEntity> = ArrayList()
    private var purchaseOrderTermsList: MutableList<TermsEntity> = ArrayList()
    /**
     * Decides what the next sort tap does: ID sorts ascending by text and switches to NAME, NAME
     * sorts descending and switches back to ID. It returns to ID when a launched screen asks for a
     * list reset.
     */
    private var selectedSortType = SortBy.ID
    /**
     * Entity opened in the sheet for editing; set by onUpdateClick and read by the update button,
     * the remove confirmation and the sheet's prefill.
     */
    private var termsEntity: TermsEntity? = null
    /**
     * Chooses the sheet's layout: true shows the update/remove row and prefilled name, false shows
     * the add button.
     */
    private var isForUpdateInfo = false
    /**
     * Taken from the action_checkbox menu item's action view in onCreateOptionsMenu.
     */
    private var checkBox: CheckBox? = null
    private lateinit var from: From
    private var manageTermSheet: BaseBottomSheet? = null
    private lateinit var termTypeAdapter: ArrayAdapter<String>
    /**
     * 0 is quotation, 1 invoice, 2 purchase order; set only by the setXTab methods, and any other
     * value makes getTermsList fall back to the quotation list.
     */
    private var selectedTab: Int = 0
    /**
     * Terms chosen in selection mode, seeded from the launch extra. After every fetch their ids
     * mark matching entries as selected, and their text replaces the fetched text.
     */
    private var selectedTerms: ArrayList<TermsEntity> = ArrayList()
    /**
     * Toggled by the edit row and passed to the adapter each time; the row's label follows it.
     */
    private var isTempEditModeEnabled = false

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, TermsListActivity::class.java)
        }

        /**
         * Starts the screen for a result with the mode and preselected terms as Serializable
         * extras. The keys must match those read in getIntentData, and the result comes back
         * through the caller's launcher from fabDone or menuDone.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            from: From,
            preSelectedTermList: ArrayList<TermsEntity>
        ) {
            val intent = Intent(context, TermsListActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_FROM", from)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_TERMS", preSelectedTermList)
            activityResult.launch(intent)
        }
    }

    /**
     * getIntentData must run first because setupActionBar and setupUI branch on the lateinit
     * `from`. setupUI also sets selectedTab through onRestoreAppInstanceState before any list
     * arrives. The observers are registered before fetchTermsList so every state of the fetch
     * reaches handleListResult. registerLauncher runs here because activity-result launchers must
     * be registered before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        setupAds()
        setupViewModel()
        subscribeObserver()
        registerLauncher()
        bindViewEvent()
        setupRecycleView()
        viewModel.fetchTermsList()
    }

    private fun getIntentData() {
        // With no extra the cast yields null, and the screen opens in DEFAULT (manage) mode.
        from = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_FROM") as From? ?: From.DEFAULT
        // API 33 and later use the typed getSerializable; older versions use the deprecated
        // overload. If the value is not a list, the `as?` gives null and selectedTerms stays
        // empty.
        intent.extras?.let { bundle ->
            val list: ArrayList<TermsEntity>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("com.seldavik.quotationpro.EXTRA_TERMS", ArrayList::class.java) as? ArrayList<TermsEntity>
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("com.seldavik.quotationpro.EXTRA_TERMS") as? ArrayList<TermsEntity>
            }
            list?.let {
                selectedTerms = it
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            // The title differs between manage mode and the selection modes; both strings go
            // through LocaleUtil.translate.
            it.title = if (from == From.DEFAULT) LocaleUtil.translate(getString(R.string.terms_list_actionbar_title))
            else LocaleUtil.translate(getString(R.string.terms_list_actionbar_title_selection))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // If the search icon cannot be loaded or set, the field gets 18dp start and 7dp end
        // padding instead. compoundDrawablePadding takes pixels, so 8 is 8px, not dp.
        val drawable = try {
            ContextCompat.getDrawable(this, R.drawable.ic_search)
        } catch (exception: Exception) {
            null
        }

        if (drawable != null) {
            try {
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.inputSearch.compoundDrawablePadding = 8
            } catch (e: Exception) {
                binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
            }
        } else {
            binding.inputSearch.setPadding(18f.dp2px, 0, 7f.dp2px, 0)
        }

        // Manage mode pins the add FAB bottom-end with 16dp margins and shows search, while the
        // selection toolbar, done FAB and edit row are hidden. Selection modes reverse this, place
        // the list and shimmer below the toolbar, and pad the list 20dp on top and 90dp at the
        // bottom.
        if (from == From.DEFAULT) {
            val layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            )
            val margin = 16f.dp2px
            layoutParams.setMargins(margin, margin, margin, margin)
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            binding.fbAddTerm.layoutParams = layoutParams
            binding.fbAddTerm.useCompatPadding = false
            binding.inputSearch.visible()
            binding.fbAddTerm.visible()
            binding.llTermsToolbar.gone()
            binding.fabDone.gone()
            binding.llEdit.gone()
        } else {
            binding.rvTerms.setPadding(0, 20f.dp2px, 0, 90f.dp2px)
            binding.inputSearch.gone()
            binding.fbAddTerm.gone()
            binding.llTermsToolbar.visible()
            binding.fabDone.visible()
            binding.llEdit.visible()
            binding.rvTerms.below(binding.llTermsToolbar)
            binding.shimmerFrameLayout.below(binding.llTermsToolbar)
        }
        // Runs last so tab visibility and selectedTab reflect `from` after the mode-specific
        // layout is applied.
        onRestoreAppInstanceState()
    }

    /**
     * Hides the invoice and purchase order tabs whose features are off, and hides the whole strip
     * when only quotations are available. In a selection mode only the matching tab stays and
     * becomes selected; for example, MAKE_INVOICE hides the quotation and purchase order tabs and
     * sets selectedTab to 1. DEFAULT starts on quotation.
     */
    override fun onRestoreAppInstanceState() {
        if (InvoiceUtils.isFeatureEnabled()) {
            binding.llInvoice.visible()
        } else {
            binding.llInvoice.gone()
        }
        if (PurchaseOrderUtils.isFeatureEnabled()) {
            binding.llPurchaseOrder.visible()
        } else {
            binding.llPurchaseOrder.gone()
        }

        if (isOnlyQuotationFeatureAvailable()) {
            binding.llTab.gone()
        } else {
            binding.llTab.visible()
        }

        when (from) {
            From.MAKE_QUOTATION -> {
                binding.llInvoice.gone()
                binding.llPurchaseOrder.gone()
                setQuotationTab()
            }

            From.MAKE_INVOICE -> {
                binding.llQuotation.gone()
                binding.llPurchaseOrder.gone()
                setInvoiceTab()
            }

            From.MAKE_PURCHASE_ORDER -> {
                binding.llQuotation.gone()
                binding.llInvoice.gone()
                setPurchaseOrderTab()
            }

            From.DEFAULT -> {
                setQuotationTab()
            }
        }

        // The add FAB appears only in DEFAULT mode for users allowed to create terms. In other
        // modes with permission it keeps the visibility setupUI gave it.
        if (AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateTerms")) {
            if (from == From.DEFAULT)
                binding.fbAddTerm.visible()
        } else {
            binding.fbAddTerm.gone()
        }
    }

    /**
     * Sets selectedTab and restyles the tab strip (underline and label colours) only; callers that
     * need the list swapped also call the matching showXTerms.
     */
    private fun setQuotationTab() {
        selectedTab = 0
        binding.viewLineInvoice.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineQuotation.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
    }

    /**
     * Invoice counterpart of setQuotationTab, setting selectedTab to 1.
     */
    private fun setInvoiceTab() {
        selectedTab = 1
        binding.viewLineQuotation.gone()
        binding.viewLinePurchaseOrder.gone()
        binding.viewLineInvoice.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
    }

    /**
     * Purchase order counterpart of setQuotationTab, setting selectedTab to 2.
     */
    private fun setPurchaseOrderTab() {
        selectedTab = 2
        binding.viewLineQuotation.gone()
        binding.viewLineInvoice.gone()
        binding.viewLinePurchaseOrder.visible()
        binding.labelQuotation.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelInvoice.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_blue))
        binding.labelPurchaseOrder.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue))
    }

    /**
     * The banner unit id is looked up by this class's simple name, and nothing is loaded when
     * banner ads are disabled.
     */
    private fun setupAds() {
        if (AdsUtils.shouldDisplayBannerAds()) {
            val adUnitId = AdsUtils.getBannerAdsUnitId(this, TermsListActivity::class.java.simpleName)
            AdsUtils.showAdaptiveBannerAd(this, binding.adContainerView, adUnitId, sessionManager)
        }
    }

    /**
     * Gives the layout's data binding the view model and this lifecycle owner so bound LiveData
     * updates the views.
     */
    private fun setupViewModel() {
        binding.termsViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * The adapter starts empty and is filled by handleListResult. The third argument is true in
     * every selection mode and false in DEFAULT.
     */
    private fun setupRecycleView() {
        listAdapter =
            TermsListAdapter(
                this,
                ArrayList<TermsEntity>(),
                from != From.DEFAULT,
                false,
                object : TermsListAdapter.TermsListener {
                    // Manage mode ignores taps. Otherwise the entity's current isSelected flag
                    // decides whether it leaves or joins selectedTerms. Select-all is then checked
                    // only when the counts match the current tab, for example 3 selected of 3
                    // quotation terms.
                    override fun onItemClick(term: TermsEntity) {
                        if (from == From.DEFAULT) return

                        if (term.isSelected) {
                            selectedTerms.remove(term)
                        } else {
                            selectedTerms.add(term)
                        }
                        binding.cbSelectAll.isChecked =
                            selectedTerms.size == getTermsList().size
                    }

                    override fun onDeleteClick(term: TermsEntity) {
                    }

                    // Opens the sheet in update mode prefilled from this entity.
                    override fun onUpdateClick(term: TermsEntity) {
                        isForUpdateInfo = true
                        termsEntity = term
                        bindManageTermSheet()
                    }
                })
        binding.rvTerms.adapter = listAdapter
    }

    private fun bindViewEvent() {
        // Each tab switches selectedTab and hands its list to the adapter; the current search text
        // is not reapplied to the new list.
        binding.llQuotation.setOnClickListener {
            setQuotationTab()
            showQuotationTerms()
        }
        binding.llInvoice.setOnClickListener {
            setInvoiceTab()
            showInvoiceTerms()
        }
        binding.llPurchaseOrder.setOnClickListener {
            setPurchaseOrderTab()
            showPurchaseOrderTerms()
        }
        // Clears the update flag so the sheet opens in create mode.
        binding.fbAddTerm.setOnClickListener {
            isForUpdateInfo = false
            bindManageTermSheet()
        }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Text changes are ignored until a fetch state exists and while it is loading.
                // Otherwise the current tab's list is filtered.
                val state = viewModel.termsList.value
                if (state == null || state.status == null || state.status!!.isLoading()) {
                    return
                }
                filter(s.toString())
            }

            // Shows the clear icon at the end only while text is present; any exception from
            // setting the drawables is swallowed.
            override fun afterTextChanged(editable: Editable) = try {
                val clearText = if (editable.isNotEmpty()) R.drawable.ic_input_close else 0
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search,
                    0,
                    clearText,
                    0
                )
            } catch (e: Exception) {
                // ignore it
            }
        })

        binding.inputSearch.onDrawableEndClick {
            clearSearchInput()
        }
        // Forwards label taps to the checkbox so its click listener runs with the toggled state.
        binding.labelSelectAll.setOnClickListener {
            binding.cbSelectAll.performClick()
        }

        // Flips temporary edit mode in the adapter and swaps the row's label between the two
        // literal English strings.
        binding.llEdit.setOnClickListener {
            isTempEditModeEnabled = !isTempEditModeEnabled
            listAdapter.setTemporaryEditMode(isTempEditModeEnabled)
            binding.labelEdit.text = if (isTempEditModeEnabled) "Finish Editing" else "Edit Items"
        }

        // isChecked already holds the new state when the click listener runs.
        binding.cbSelectAll.setOnClickListener {
            selectOrDeSelectTermsList(binding.cbSelectAll.isChecked)
        }

        // Builds the result from the adapter's selected, possibly edited terms. Kept selections
        // come first in their original order, then newly picked ones. For example, selectedTerms
        // ids [5, 2] and adapter terms [2, 7] return [2, 7]: 5 is dropped because the adapter no
        // longer reports it, and 2 carries the adapter's values.
        binding.fabDone.setOnClickListener {
            val updatedTerms = listAdapter.getSelectedUpdatedTerms()
            val updatedTermsMap = updatedTerms.associateBy { it.id }

            val termsToReturn = ArrayList<TermsEntity>()

            // 1. Keep the already selected terms in their order, with their updated values
            selectedTerms.forEach { original ->
                updatedTermsMap[original.id]?.let { updated ->
                    termsToReturn.add(updated)
                }
            }

            // 2. Add any from updatedTerms that are NOT in already selectedTerms (avoid duplicates)
            val existingIds = selectedTerms.map { it.id }.toSet()
            // Terms whose id was not already selected are appended in the adapter's order.
            updatedTerms.forEach { updated ->
                if (updated.id !in existingIds) {
                    termsToReturn.add(updated)
                }
            }

            // Return the updated terms
            val intent = Intent().apply {
                // The list uses the same extra key as the launch extra, so the caller reads it
                // back the way it sent it.
                putExtra("REQUEST_CODE", Constants.TERMS_REQUEST_CODE)
                putExtra("com.seldavik.quotationpro.EXTRA_TERMS", termsToReturn)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Passes the stored mutable list itself to the adapter, and swaps the list for the empty label
     * when the quotation list has no entries.
     */
    private fun showQuotationTerms() {
        listAdapter.updateList(quotationTermsList)
        if (quotationTermsList.isEmpty()) {
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        } else {
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    /**
     * Same as showQuotationTerms for the invoice list.
     */
    private fun showInvoiceTerms() {
        listAdapter.updateList(invoiceTermsList)
        if (invoiceTermsList.isEmpty()) {
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        } else {
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    /**
     * Same as showQuotationTerms for the purchase order list.
     */
    private fun showPurchaseOrderTerms() {
        listAdapter.updateList(purchaseOrderTermsList)
        if (purchaseOrderTermsList.isEmpty()) {
            binding.labelEmptyTerms.visible()
            binding.rvTerms.gone()
        } else {
            binding.labelEmptyTerms.gone()
            binding.rvTerms.visible()
        }
    }

    /**
     * SUCCESS and ERROR both apply any data carried with the state, and ERROR also shows its
     * message. LOADING hides the empty label without collapsing it and runs the shimmer, which
     * either finished state stops and hides.
     */
    private fun subscribeObserver() {
        viewModel.termsList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 -> handleListResult(it1) }
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.ERROR -> {
                    it.data?.let { it1 -> handleListResult(it1) }
                    showErrorMessage(message = it.message, error = it.error)
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.shimmerFrameLayout.gone()
                }

                Status.LOADING -> {
                    binding.labelEmptyTerms.invisible()
                    binding.shimmerFrameLayout.startShimmer()
                    binding.shimmerFrameLayout.visible()
                }

                else -> {}
            }
        }

        // On success the sheet is dismissed and the list refetched with the returned message. On
        // error a long snackbar is shown on the sheet's window, raised by the navigation bar
        // height; if the sheet has no window, the observer returns without showing it.
        viewModel.createTermResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { term ->
                        manageTermSheet?.dismiss()
                        resetTermsList(term.message)
                    }
                }

                Status.ERROR -> {
                    it.message?.let { it1 ->
                        Snackbar.make(manageTermSheet?.dialog?.window?.decorView ?: return@observe, it1, Snackbar.LENGTH_LONG).apply {
                            view.translationY = -CommonUtils.getNavigationBarSize(this@TermsListActivity).toFloat()
                        }.show()
                    }
                }

                else -> {}
            }
        }

        // Update results follow the same flow as create results: dismiss and refetch with the
        // message on success, a snackbar on the sheet on error.
        viewModel.updateTermResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { term ->
                        manageTermSheet?.dismiss()
                        resetTermsList(term.message)
                    }
                }

                Status.ERROR -> {
                    it.message?.let { it1 ->
                        Snackbar.make(manageTermSheet?.dialog?.window?.decorView ?: return@observe, it1, Snackbar.LENGTH_LONG).apply {
                            view.translationY = -CommonUtils.getNavigationBarSize(this@TermsListActivity).toFloat()
                        }.show()
                    }
                }

                else -> {}
            }
        }

        // A successful removal dismisses the sheet and refetches without a success message; errors
        // appear on the sheet as for create and update.
        viewModel.removeTermResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        manageTermSheet?.dismiss()
                        resetTermsList()
                    }
                }

                Status.ERROR -> {
                    it.message?.let { it1 ->
                        Snackbar.make(manageTermSheet?.dialog?.window?.decorView ?: return@observe, it1, Snackbar.LENGTH_LONG).apply {
                            view.translationY = -CommonUtils.getNavigationBarSize(this@TermsListActivity).toFloat()
                        }.show()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Mutates the fetched entities in place. For example, a selected term with id 4 and text "A"
     * turns a fetched id 4 with text "B" into "A" and marks it selected. The per-type lists are
     * then rebuilt, and the current tab is redrawn. An empty list only hides the list and shows
     * the empty label, leaving the per-type lists as they were.
     */
    private fun handleListResult(list: List<TermsEntity>) {
        termsList = list
        if (list.isNotEmpty()) {

            val map = selectedTerms.associateBy { it.id }
            termsList.forEach { neighbour ->
                val oldNeighbour = map[neighbour.id]
                oldNeighbour?.let {
                    neighbour.text = it.text
                    neighbour.isSelected = true
                }
            }

            quotationTermsList = termsList.filter { it.type == TermsViewModel.TermType.QUOTATION.type }.toMutableList()
            invoiceTermsList = termsList.filter { it.type == TermsViewModel.TermType.INVOICE.type }.toMutableList()
            purchaseOrderTermsList = termsList.filter {  it.type == TermsViewModel.TermType.PURCHASE_ORDER.type }.toMutableList()

            if (selectedTerms.size > 0) {
                // The count compares selections from all tabs against the current tab's size, and
                // the box is left unchanged when nothing is selected.
                binding.cbSelectAll.isChecked = selectedTerms.size == getTermsList().size
            }

            when (selectedTab) {
                0 -> {
                    showQuotationTerms()
                }
                1 -> {
                    showInvoiceTerms()
                }

                2->{
                    showPurchaseOrderTerms()
                }
            }

        } else {
            binding.rvTerms.invisible()
            binding.labelEmptyTerms.visible()
        }
    }

    /**
     * Clearing the text fires onTextChanged with an empty string, which shows the current tab's
     * full list again when no load is running.
     */
    private fun clearSearchInput() {
        binding.inputSearch.text?.clear()
        binding.inputSearch.clearFocus()
        binding.inputSearch.hideKeyboard()
    }

    /**
     * The match is a case-insensitive substring test under Locale.ROOT, and entries with null text
     * never match. The result goes to the adapter's filterList rather than updateList.
     */
    private fun filter(text: String) {
        val temp: MutableList<TermsEntity> = ArrayList()
        for (d in getTermsList()) {
            d.text?.let {
                if (it.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    temp.add(d)
                }
            }
        }
        listAdapter.filterList(temp)
        if (temp.isEmpty()) {
            binding.labelEmptyTerms.show()
        } else {
            binding.labelEmptyTerms.gone()
        }
    }

    /**
     * Acts only on RESULT_OK with a data intent. Any message is shown; the reset flag also clears
     * search, restores ID sort order, empties the adapter and refetches.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                it.data?.let { intent ->
                    if (it.resultCode == RESULT_OK) {
                        val shouldResetList =
                            intent.getBooleanExtra(
                                "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false
                            )

                        val message = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_MESSAGE")
                        message?.let { msg -> showSuccessMessage(msg) }

                        if (shouldResetList) {
                            clearSearchInput()
                            selectedSortType = SortBy.ID
                            listAdapter.clearList()
                            viewModel.fetchTermsList()
                        }
                    }
                }
            }
    }

    /**
     * The view argument is passed on to showSuccessMessage; callers in this class supply none.
     */
    private fun resetTermsList(message: String? = null, view: View? = null) {
        message?.let { showSuccessMessage(it, view) }
        clearSearchInput()
        listAdapter.clearList()
        viewModel.fetchTermsList()
    }

    /**
     * The checkbox cast requires the inflated menus to contain action_checkbox with a CheckBox
     * action view.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sort_list, menu)
        menuInflater.inflate(R.menu.menu_add, menu)
        menuInflater.inflate(R.menu.menu_done, menu)
        checkBox = menu?.findItem(R.id.action_checkbox)?.actionView as CheckBox
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Manage mode hides add, done and the checkbox and leaves sort visible; add is also hidden for
     * users without create permission.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (from == From.DEFAULT) {
            menu?.findItem(R.id.menuAdd)?.isVisible = false
            menu?.findItem(R.id.menuDone)?.isVisible = false
            menu?.findItem(R.id.action_checkbox)?.isVisible = false
        }

        if (!AppUtils.isAuthUserCanAccessFeature("shouldAllowCreateTerms")) {
            menu?.findItem(R.id.menuAdd)?.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Sorting reorders the current tab's stored list in place, so the order lasts across tab
     * switches and later filters. compareBy puts entries with null text first when ascending and
     * last when descending. Lists of 0 or 1 entries are left alone, but the adapter is still
     * refreshed and the sort state still flips.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sort -> {
                when (selectedSortType) {
                    SortBy.ID -> {
                        // sort list
                        val requestListForSort = getTermsList()
                        if (requestListForSort.size > 1){
                            requestListForSort.sortWith(compareBy { it.text })
                        }
                        if (binding.inputSearch.text.isEmpty()) {
                            listAdapter.updateList(getTermsList())
                        } else {
                            listAdapter.updateList(filterByInputText())
                        }
                        selectedSortType = SortBy.NAME
                    }
                    SortBy.NAME -> {
                        // sort list
                        val requestListForSort = getTermsList()
                        if (requestListForSort.size > 1){
                            requestListForSort.sortWith(compareByDescending { it.text })
                        }
                        if (binding.inputSearch.text.length > 0) {
                            listAdapter.updateList(filterByInputText())
                        } else {
                            listAdapter.updateList(getTermsList())
                        }
                        selectedSortType = SortBy.ID
                    }
                }
            }

            // Reuses the add FAB's click handler, which opens the sheet in create mode.
            R.id.menuAdd -> {
                binding.fbAddTerm.performClick()
            }

            // Returns selectedTerms as they stand, without merging the adapter's edited values as
            // fabDone does.
            R.id.menuDone -> {
                val intent = Intent()
                intent.putExtra("REQUEST_CODE", Constants.TERMS_REQUEST_CODE)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_TERMS", selectedTerms)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the same match as filter but returns the matches instead of sending them to filterList.
     */
    private fun filterByInputText(): List<TermsEntity> {
        val text: String = binding.inputSearch.text.toString().lowercase(Locale.ROOT)
        return getTermsList().filter {
            it.text?.lowercase(Locale.ROOT)?.contains(text) == true
        }
    }

    /**
     * Selecting all flags every entity in the current tab and replaces selectedTerms with copies
     * of them, dropping picks from other tabs. For example, 2 invoice picks plus select-all on 3
     * quotation terms leaves 3. Deselecting clears selectedTerms entirely.
     */
    private fun selectOrDeSelectTermsList(select: Boolean) {
        if (select) {
            getTermsList().forEach {
                it.isSelected = true
            }
            selectedTerms = ArrayList(getTermsList().map { it.copy() })
            listAdapter.updateList(getTermsList())
        } else {
            getTermsList().forEach {
                it.isSelected = false
            }
            selectedTerms.clear()
            listAdapter.updateList(getTermsList())
        }
    }

    /**
     * A new full-height sheet is built on each call, and its onBind hands the sheet's binding and
     * lifecycle owner to subscribeManageTermSheetObservers.
     */
    private fun bindManageTermSheet() {
        manageTermSheet = BaseBottomSheet(
            R.layout.dialog_sheet_manage_terms_condition,
            R.style.BottomSheetStyle,
            isFullHeight = true,
            onBind = { _, binding, lifecycleOwner, _ ->
                subscribeManageTermSheetObservers(binding, lifecycleOwner)
            }
        )
        manageTermSheet?.show(
            supportFragmentManager,
            manageTermSheet?.tag
        )
    }

    /**
     * Resets the shared name and type before configuring the sheet. Spinner entries list the
     * current tab's type first, so the spinner's first position matches the open tab; the
     * selection listener maps the chosen label back to a TermType.
     */
    private fun subscribeManageTermSheetObservers(
        viewDataBinding: ViewDataBinding,
        lifecycleOwner: LifecycleOwner
    ) {
        val binding = viewDataBinding as DialogSheetManageTermsConditionBinding
        binding.termsViewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
        viewModel.name.value = ""
        viewModel.termType = TermsViewModel.TermType.QUOTATION
        if (isOnlyQuotationFeatureAvailable()) {
            binding.labelDiscountType.gone()
            binding.spinnerTermType.gone()
        } else {
            binding.labelDiscountType.visible()
            binding.spinnerTermType.visible()
        }

        val termTypeListItems = ArrayList<String>()

        // Add Term Type Based on Feature Enabled
        if (!isOnlyQuotationFeatureAvailable()) {
            when (selectedTab) {
                0 -> {
                    viewModel.termType = TermsViewModel.TermType.QUOTATION
                    termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    if (InvoiceUtils.isFeatureEnabled())
                        termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                    if (PurchaseOrderUtils.isFeatureEnabled())
                        termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                }
                1 -> {
                    viewModel.termType = TermsViewModel.TermType.INVOICE
                    termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                    termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    if (PurchaseOrderUtils.isFeatureEnabled())
                        termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                }

                2 -> {
                    viewModel.termType = TermsViewModel.TermType.PURCHASE_ORDER
                    termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_purchase_order))
                    termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_quotation))
                    if (InvoiceUtils.isFeatureEnabled())
                        termTypeListItems.add(getString(R.string.manage_terms_spinner_term_type_invoice))
                }
            }

        }
        // The adapter is kept in a field so the selection listener can read the chosen label back
        // by position.
        termTypeAdapter = NoPaddingArrayAdapter(this, android.R.layout.simple_list_item_1, termTypeListItems)
        binding.spinnerTermType.adapter = termTypeAdapter

        // Set the term type from the chosen spinner entry
        binding.spinnerTermType.onItemSelectedEvenIfUnchangedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (termTypeAdapter.getItem(position)) {
                    getString(R.string.manage_terms_spinner_term_type_quotation) ->
                        viewModel.termType = TermsViewModel.TermType.QUOTATION
                    getString(R.string.manage_terms_spinner_term_type_invoice) ->
                        viewModel.termType = TermsViewModel.TermType.INVOICE
                    getString(R.string.manage_terms_spinner_term_type_purchase_order) ->
                        viewModel.termType = TermsViewModel.TermType.PURCHASE_ORDER
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.btnAddTerm.setOnClickListener {
            hideSoftKeyboard()
            viewModel.createTerm()
        }
        binding.btnUpdateTerm.setOnClickListener {
            hideSoftKeyboard()
            termsEntity?.let {
                viewModel.updateTerm(it.id)
            }
        }
        binding.btnRemoveTerm.setOnClickListener {
            hideSoftKeyboard()
            showConfirmationAlertDialog()
        }

        // In update mode the name is prefilled and termType is derived by comparing the entity's
        // lowercased type with the lowercased spinner labels. For purchase orders, underscores
        // become spaces first, so a stored type written with underscores can match a label written
        // with spaces.
        if (isForUpdateInfo) {
            binding.labelHeader.text =
                LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title_update))
            binding.btnAddTerm.gone()
            binding.llUpdateTerm.visible()
            viewModel.name.value = termsEntity?.text ?: ""
            if (termsEntity?.type?.lowercase(Locale.ROOT) == getString(R.string.manage_terms_spinner_term_type_quotation).lowercase(
                    Locale.ROOT
                )
            )
                viewModel.termType = TermsViewModel.TermType.QUOTATION
            else if (termsEntity?.type?.lowercase(Locale.ROOT) == getString(R.string.manage_terms_spinner_term_type_invoice).lowercase(
                    Locale.ROOT
                )
            )
                viewModel.termType = TermsViewModel.TermType.INVOICE
            else if (termsEntity?.type?.lowercase(Locale.ROOT)?.replace("_", " ") == getString(R.string.manage_terms_spinner_term_type_purchase_order).lowercase(
                    Locale.ROOT
                )
            )
                viewModel.termType = TermsViewModel.TermType.PURCHASE_ORDER
        } else {
            binding.labelHeader.text =
                LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title))
            binding.btnAddTerm.visible()
            binding.llUpdateTerm.gone()
        }
        // While a finger is down the parent is asked not to intercept, so drags reach the input
        // instead of the sheet's scrolling parent; ACTION_UP releases this. Returning false lets
        // the input still handle the event.
        binding.inputName.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) view.parent.requestDisallowInterceptTouchEvent(
                false
            )
            false
        }
        // The input background turns negative on an error, secondary when valid and primary
        // otherwise. The error snackbar appears only when the state's showError flag is set.
        viewModel.termsFormState.observe(lifecycleOwner) {
            if (it == null) return@observe
            when {
                it.nameError != null -> {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                }
                it.isNameFieldValid -> {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
                }
                else -> {
                    binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
                }
            }
            if (it.nameError != null && it.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                it.nameError?.let { error -> binding.root.snack(error) }
            }
        }
    }

    /**
     * The positive button removes the entity being edited by id; the outcome arrives through the
     * removeTermResult observer.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            LocaleUtil.translate(getString(R.string.manage_terms_dialog_title)),
            LocaleUtil.translate(getString(R.string.manage_terms_dialog_message)),
            true,
            LocaleUtil.translate(
                getString(R.string.manage_terms_dialog_button_positive)
            ),
            { dialog, _ ->
                termsEntity?.let {
                    viewModel.removeTerm(it.id)
                }
                dialog.dismiss()
            },
            LocaleUtil.translate(
                getString(R.string.manage_terms_dialog_button_negative)
            ),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Finishes without setting a result, so a caller using showScreen receives RESULT_CANCELED.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * True only when both the invoice and purchase order features are off.
     */
    private fun isOnlyQuotationFeatureAvailable(): Boolean {
        return !InvoiceUtils.isFeatureEnabled() && !PurchaseOrderUtils.isFeatureEnabled()
    }

    /**
     * Holds the state of the next sort tap, not the current order.
     */
    enum class SortBy {
        ID, NAME
    }

    /**
     * DEFAULT manages terms; each other value selects terms for that document type and limits the
     * tabs to it.
     */
    enum class From {
        DEFAULT, MAKE_QUOTATION, MAKE_INVOICE, MAKE_PURCHASE_ORDER
    }

    /**
     * Returns the stored mutable list, not a copy, so sorting and selection changes made through
     * it persist in that tab.
     */
    private fun getTermsList(): MutableList<TermsEntity> {
        return when (selectedTab) {
            0 -> quotationTermsList
            1 -> invoiceTermsList
            2 -> purchaseOrderTermsList
            else -> quotationTermsList
        }
    }
}
