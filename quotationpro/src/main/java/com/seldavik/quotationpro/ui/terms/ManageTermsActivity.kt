/*
 * Reads the update flag and the term to edit from the launching intent. It then sets the title,
 * binds the ViewModel to the layout, and shows either the add button or the update and remove row.
 * Clicks call the ViewModel's create, update or remove. Form state drives the field background and
 * error message, and the results of all three operations go to handleResult, which closes the
 * screen on success.
 */
package com.seldavik.quotationpro.ui.terms

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageTermBinding
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen for adding a term and condition or, in update mode, editing or removing one. It returns
 * RESULT_OK with a reset flag after a change succeeds.
 */
@AndroidEntryPoint
class ManageTermsActivity : Hilt_ManageTermsActivity<ActivityManageTermBinding>() {

    private val viewModel: TermsViewModel by viewModels()

    private var isForUpdateInfo: Boolean = false
    /**
     * Null when the extra is missing or is not a TermsEntity, and then update and remove clicks do
     * nothing.
     */
    private var termsEntity: TermsEntity? = null

    override fun createBinding() = ActivityManageTermBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the title and setupUI both read isForUpdateInfo.
        getIntentData()
        supportActionBar?.apply {
            title = if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title_update))
            else LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title))
            setDisplayHomeAsUpEnabled(true)
        }
        binding.termsViewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // layout.
        binding.lifecycleOwner = this
        setupUI()
        bindClickEvents()
        subscribeObservers()
    }

    private fun getIntentData() {
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        // API 33 and later use the typed overload. Older versions cast with as?, so a wrong type
        // yields null instead of throwing.
        termsEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", TermsEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? TermsEntity
        }
    }

    private fun setupUI() {
        if (isForUpdateInfo) {
            binding.btnAddTerm.gone()
            binding.llUpdateTerm.visible()
            viewModel.name.value = termsEntity?.text ?: ""
            // An entity type that matches no TermType leaves viewModel.termType unchanged.
            TermsViewModel.TermType.values().find { it.type == termsEntity?.type }?.let { viewModel.termType = it }
        } else {
            binding.btnAddTerm.visible()
            binding.llUpdateTerm.gone()
        }
    }

    private fun bindClickEvents() {
        binding.btnAddTerm.setOnClickListener {
            hideSoftKeyboard()
            viewModel.createTerm()
        }
        binding.btnUpdateTerm.setOnClickListener {
            hideSoftKeyboard()
            termsEntity?.let { viewModel.updateTerm(it.id) }
        }
        binding.btnRemoveTerm.setOnClickListener {
            hideSoftKeyboard()
            // Removal waits for the positive button of the confirmation dialog.
            showCustomAlert(
                title = LocaleUtil.translate(getString(R.string.manage_terms_dialog_title)),
                message = LocaleUtil.translate(getString(R.string.manage_terms_dialog_message)),
                positiveButtonText = LocaleUtil.translate(getString(R.string.manage_terms_dialog_button_positive)),
                positiveButtonClickListener = { dialog, _ ->
                    termsEntity?.let { viewModel.removeTerm(it.id) }
                    dialog.dismiss()
                },
                negativeButtonText = LocaleUtil.translate(getString(R.string.manage_terms_dialog_button_negative))
            )
        }
    }

    private fun subscribeObservers() {
        viewModel.termsFormState.observe(this) { formState ->
            formState ?: return@observe
            // There are three looks: the error background when nameError is set, secondary when
            // the field is valid, and primary when neither holds.
            if (formState.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (formState.isNameFieldValid) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }
            // A popup also needs showError, so the field can turn red without a message appearing.
            if (formState.nameError != null && formState.showError) {
                showErrorMessage(message = formState.nameError)
            }
        }
        // All three operations share one handler, so success closes the screen the same way for
        // each.
        viewModel.createTermResult.observe(this) { handleResult(it) }
        viewModel.updateTermResult.observe(this) { handleResult(it) }
        viewModel.removeTermResult.observe(this) { handleResult(it) }
    }

    /**
     * A successful change closes the screen and asks the caller to reload its list.
     */
    private fun handleResult(result: Resource<*>) {
        when (result.status) {
            Status.SUCCESS -> {
                val returnIntent = Intent()
                // Tells the caller to reload its list. The extra key must match the key the caller
                // reads.
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
            // Statuses other than success and error are ignored.
            Status.ERROR -> showErrorMessage(message = result.message, error = result.error)
            else -> {}
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // No result is set here, so the caller receives the default RESULT_CANCELED.
        finish()
        return true
    }
}
