/*
 * Shows the delete-account screen and a confirmation bottom sheet, and reacts to account removal
 * and session state. Tapping delete opens the sheet, whose text and buttons depend on the AppUtils
 * plan and owner checks; confirming calls profileViewModel.removeUserAccount. A successful removal
 * calls sessionManager.emptyDatabase. The session observer sends the user to the auth screen
 * whenever the session reports no token or a userId of -1. Errors from either source are shown to
 * the user.
 */
package com.seldavik.quotationpro.ui.profile.delete_account

import android.os.Bundle
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDeleteAccountBinding
import com.seldavik.quotationpro.databinding.DialogSheetDeleteAccountConfirmationBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.profile.ProfileViewModel
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountActivity :
    Hilt_DeleteAccountActivity<ActivityDeleteAccountBinding>() {
    /**
     * Scoped to this activity through the viewModels delegate, so it is kept across configuration
     * changes.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private var deleteAccountSheet: BaseBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObservers()
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            title =
                LocaleUtil.translate(getString(R.string.delete_user_account_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = profileViewModel
        // Setting the lifecycle owner lets the layout's binding expressions observe LiveData from
        // profileViewModel.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.btnDeleteAccount.setOnClickListener { showDeleteAccountConfirmationSheet() }
        // Cancel closes the screen without sending any request.
        binding.btnCancel.setOnClickListener { finish() }
    }

    private fun subscribeObservers() {
        sessionManager.sessionState.observe(this) {
            // Skips null emissions before reading status.
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    // A successful state with a null token or a userId of -1 counts as signed out.
                    if (it.data?.token == null || it.data.userId == -1L) {
                        navAuthActivity()
                    }
                }
                Status.ERROR -> {
                    it.message?.let { message -> binding.root.snack(message) }
                }
                else -> {}
            }
        }
        profileViewModel.removeUserAccountResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only clears local data here; leaving the screen is left to the session
                    // observer above.
                    sessionManager.emptyDatabase()
                }
                Status.ERROR -> {
                    showErrorMessage(null, it.message, it.error)
                }
                else -> {}
            }
        }
    }

    private fun showDeleteAccountConfirmationSheet() {
        // A new sheet is built on each tap. The dismiss calls inside it close that same instance;
        // the field holds the latest one.
        lateinit var sheet: BaseBottomSheet
        // Declared lateinit first so the click lambdas inside onBind can refer to the sheet being
        // built; they run only after the assignment.
        sheet = BaseBottomSheet(
            R.layout.dialog_sheet_delete_account_confirmation,
            R.style.BottomSheetStyle,
            onBind = { _, b, _, _ ->
                val binding = b as DialogSheetDeleteAccountConfirmationBinding

                val message =
                    if (AppUtils.isMultiUserPlanActivated()) {
                        // hide delete button and take action by other clicking on cancel
                        binding.btnDeleteAccount.gone()
                        binding.space.gone()
                        // Owners are told their plan is active and other members that the action
                        // is not allowed; neither can delete from this sheet.
                        if (AppUtils.isOwnerUser()) {
                            // when user is owner of multi-user plan
                            // inform user that his plan is activated
                            getString(R.string.delete_user_account_sheet_alert_plan_active_message)
                        } else {
                            // when user is not owner of the plan
                            // inform user that you-re not allowed to perform this action
                            getString(R.string.delete_user_account_sheet_alert_not_allowed)
                        }
                    } else {
                        // when user is single user plan allow him to delete his account
                        getString(R.string.delete_user_account_sheet_dialog_message)
                    }

                binding.labelMessage.text = message

                binding.btnDeleteAccount.setOnClickListener {
                    // Starts the removal and closes the sheet at once; the outcome arrives through
                    // removeUserAccountResult.
                    profileViewModel.removeUserAccount()
                    sheet.dismiss()
                }
                binding.btnCancel.setOnClickListener { sheet.dismiss() }
            },
            isCancelable = true
        )
        deleteAccountSheet = sheet
        deleteAccountSheet?.show(supportFragmentManager, "")
    }

    override fun createBinding(): ActivityDeleteAccountBinding =
        ActivityDeleteAccountBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up navigation as handled after the screen closes.
        finish()
        return true
    }
}
