/*
 * Shows and edits the signed-in user's profile: name, email, phone number with country picker, and
 * avatar. It also links to email verification, password change, account deletion and logout.
 * onCreate wires the views and data binding, registers the two result launchers, attaches the
 * click handlers and observers, and only then asks the view model for the user. Each observed
 * result that carries a user goes through setupUI(AuthUserEntity), which stores it in authUser.
 * The email-verification link and the image picker sheet read that field later. A separate session
 * observer leaves for the auth screen once the session loses its token or user id, which is how
 * logout ends this screen.
 */
package com.seldavik.quotationpro.ui.profile

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import coil.load
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CountryCodePicker
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProfileBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.auth.login.UserStatus
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordActivity
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.makeUnderlineClickable
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity<ActivityProfileBinding>() {

    /**
     * Tag used only by the country-change log lines.
     */
    private val TAG = "ProfileActivity"

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Launches OTP verification; a RESULT_OK return reloads the user from the cache so the
     * verified status shows.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Launches the camera or gallery picker; its result carries the chosen media under the
     * "selected_media" extra.
     */
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>

    /**
     * Created on the first setupUI(AuthUserEntity) call and reused by every later call.
     */
    private var util: PhoneNumberUtil? = null
    /**
     * Kept so a second tap on the avatar cannot open another sheet while one is visible; it is
     * replaced by a new sheet on each opening.
     */
    private var imagePickerSheet: BaseBottomSheet? = null
    /**
     * Last user shown; stays null until the first result with data arrives.
     */
    private var authUser: AuthUserEntity? = null

    // Closes the screen once the success snackbar has timed out
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(transientBottomBar: Snackbar?) {
            super.onShown(transientBottomBar)
        }

        // Only a timeout closes the screen; a swipe or any other dismiss event leaves the user on
        // the profile. This callback is passed only for a successful profile update, never for an
        // image change.
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (event == DISMISS_EVENT_TIMEOUT) finish()
        }
    }

    /**
     * The launchers are registered inside onCreate, before the activity starts, as the Activity
     * Result API requires. The fetch is requested last, after every observer is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupUI()
        setupViewModel()
        registerLauncher()
        bindClickEvents()
        subscribeObservers()
        profileViewModel.fetchAuthUserInfo()
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.profile_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Sets up the views only; the overload below fills them with user data.
     */
    private fun setupUI() {
        // Registering the field lets the picker format the typed digits and build
        // fullNumberWithPlus from the selected country code plus those digits.
        binding.cppContainer.countryCodePicker.registerCarrierNumberEditText(binding.cppContainer.inputPhoneNumber)
        binding.cppContainer.countryCodePicker.setNumberAutoFormattingEnabled(true)
        binding.cppContainer.countryCodePicker.setDialogEventsListener(object : CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogOpen(dialog: Dialog) {
                // Replaces the dialog title on every opening, since the picker shows its own
                // header otherwise.
                dialog.findViewById<TextView>(R.id.textView_title).text =
                    getString(R.string.country_picker_dialog_header)
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface) {

            }

            override fun onCcpDialogDismiss(dialogInterface: DialogInterface) {
            }
        })

        // The callback receives the index of the tapped underlined span; only span 0 opens OTP
        // verification. It sends the current user's email, or an empty string if no user has
        // loaded yet, with the "SCREEN_PROFILE" origin.
        binding.labelEmailVerification.text = makeUnderlineClickable(
            this.resources.getText(R.string.profile_email_verification_message),

        ) {
            if (it == 0) {
                VerifyOtpActivity.showScreen(
                    resultLauncher,
                    this,
                    authUser?.email.orEmpty(),
                    "SCREEN_PROFILE"
                )
            }
        }
        // Without LinkMovementMethod the clickable span would draw but never receive taps.
        binding.labelEmailVerification.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupViewModel() {
        binding.sessionManager = sessionManager
        binding.viewModel = profileViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.labelLogout.setOnClickListener { showLogoutAlertDialog() }
        binding.imgUser.setOnClickListener { showImagePickerSheet() }
        binding.btnSaveChanges.setOnClickListener {
            // With no user id in the session the save tap does nothing. For example, with the
            // picker on India and the digits 9876543210, the call sends "91", "IN" and
            // "+919876543210".
            val userId = sessionManager.sessionState.value?.data?.userId ?: return@setOnClickListener
            hideSoftKeyboard()
            profileViewModel.updateUser(
                userId,
                binding.cppContainer.countryCodePicker.selectedCountryCode,
                binding.cppContainer.countryCodePicker.selectedCountryNameCode,
                binding.cppContainer.countryCodePicker.fullNumberWithPlus
            )
        }
        binding.llChangePassword.setOnClickListener { startActivity(ChangePasswordActivity::class.java) }
        binding.llDeleteAccount.setOnClickListener { startActivity(DeleteAccountActivity::class.java) }
        binding.cppContainer.inputPhoneNumber.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Fires on every keystroke. Because auto formatting is on, the text may contain spaces
            // or dashes when it reaches the view model.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                profileViewModel.onPhoneNoTextChanged(s.toString())
                profileViewModel.getContactNumber().value = s.toString()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Only logs the new selection; nothing here changes state.
        binding.cppContainer.countryCodePicker.setOnCountryChangeListener {
            val countryName = binding.cppContainer.countryCodePicker.selectedCountryName
            val countryCode = binding.cppContainer.countryCodePicker.selectedCountryCode
            val countryCodeName = binding.cppContainer.countryCodePicker.selectedCountryNameCode
            val countryCodeWithPlus = binding.cppContainer.countryCodePicker.selectedCountryCodeWithPlus
            val countryFlagImage = binding.cppContainer.countryCodePicker.selectedCountryFlagResourceId
            Log.i(TAG, "countryName: $countryName")
            Log.i(TAG, "countryCode: $countryCode")
            Log.i(TAG, "countryCodeName: $countryCodeName")
            Log.i(TAG, "countryCodeWithPlus: $countryCodeWithPlus")
            Log.i(TAG, "countryFlagImage: $countryFlagImage")
        }
    }

    private fun subscribeObservers() {
        // A LOADING result that already carries data fills the fields too, so a known profile
        // appears before the request finishes. ERROR raises the snackbar above the bottom button
        // area.
        profileViewModel.authUserResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> if (it.data != null) setupUI(it.data)
                Status.ERROR -> showErrorMessage(
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f,
                    message = it.message,
                    error = it.error
                )

                Status.LOADING -> if (it.data != null) setupUI(it.data)
                else -> {}
            }
        }

        sessionManager.sessionState.observe(this) {
            // Null states are skipped. A success with no data, no token, or user id -1 counts as
            // logged out and leaves for the auth screen. Errors only show a message.
            if (it == null) return@observe
            when (it.status) {
                Status.SUCCESS -> if (it.data == null || it.data.token == null || it.data.userId == -1L) navAuthActivity()
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error)
                else -> {}
            }
        }

        // On success the nested user refreshes the fields, and the snackbar callback closes the
        // screen after the message times out.
        profileViewModel.updateUserResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> if (it.data != null) {
                    setupUI(it.data.data?.user)
                    showSuccessMessage(message = it.data.message, shouldAddBottomMargin = true, bottomMargin = 60f, callback = callback)
                }

                Status.ERROR -> showErrorMessage(
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f,
                    message = it.message,
                    error = it.error
                )

                else -> {}
            }
        }

        // Same handling as the profile update, but without the callback, so the screen stays open
        // after an image change.
        profileViewModel.updateUserImageResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> if (it.data != null) {
                    setupUI(it.data.data?.user)
                    showSuccessMessage(message = it.data.message, shouldAddBottomMargin = true, bottomMargin = 60f)
                }

                Status.ERROR -> showErrorMessage(
                    shouldAddBottomMargin = true,
                    bottomMargin = 60f,
                    message = it.message,
                    error = it.error
                )

                else -> {}
            }
        }

        // Each field gets one of three backgrounds. Negative means it has an error, primary means
        // it is not yet valid, and secondary means it is valid. Error snackbars appear only when
        // showError is set, for name, email and contact number in that order.
        profileViewModel.updateUserInfoFormState.observe(this) {
            if (it == null) return@observe
            if (it.nameError != null) binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            else if (!it.isNameFieldValid) binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            else binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)

            if (it.emailError != null) binding.inputEmailId.setBackgroundResource(R.drawable.input_background_negative)
            else if (!it.isEmailFieldValid) binding.inputEmailId.setBackgroundResource(R.drawable.input_background_primary)
            else binding.inputEmailId.setBackgroundResource(R.drawable.input_background_secondary)

            if (it.contactNumberError != null) binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
            else if (!it.isContactNumberFieldValid) binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_primary)
            else binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_secondary)

            if (it.nameError != null && it.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                it.nameError?.let { nameError ->
                    showErrorMessage(message = nameError, shouldAddBottomMargin = true, bottomMargin = 60f)
                }
            }

            if (it.emailError != null && it.showError) {
                binding.inputEmailId.setBackgroundResource(R.drawable.input_background_negative)
                it.emailError?.let { emailError -> showErrorMessage(message = emailError, shouldAddBottomMargin = true, bottomMargin = 60f) }
            }

            if (it.contactNumberError != null && it.showError) {
                binding.cppContainer.inputPhoneNumber.setBackgroundResource(R.drawable.input_background_negative)
                it.contactNumberError?.let { contactNumberError -> showErrorMessage(message = contactNumberError, shouldAddBottomMargin = true, bottomMargin = 60f) }
            }
        }
    }

    /**
     * Shared refresh path for the initial load, the OTP return, and both update results. A null
     * user clears name and email and shows the default avatar.
     */
    private fun setupUI(authUser: AuthUserEntity?) {
        this.authUser = authUser
        profileViewModel.getName().value = authUser?.name
        profileViewModel.getEmail().value = authUser?.email
        if (util == null) util = PhoneNumberUtil.createInstance(this@ProfileActivity)
        try {
            // The full number is set first. If a region code is stored, it then becomes the
            // default and is reset, so the picker shows the saved country.
            binding.cppContainer.countryCodePicker.fullNumber = authUser?.phoneNumber
            if (!authUser?.regionCode.isNullOrEmpty()) {
                binding.cppContainer.countryCodePicker.setDefaultCountryUsingNameCode(authUser?.regionCode)
                binding.cppContainer.countryCodePicker.resetToDefaultCountry()
            }

            // Parsing keeps only the national digits in the view model. For example,
            // "+14155550123" with region "US" gives "4155550123". A null or unparsable number is
            // caught and printed, and fields set before the failure keep their values.
            val phoneNumber = util!!.parse(authUser?.phoneNumber, authUser?.regionCode)
            profileViewModel.getContactNumber().value = phoneNumber.nationalNumber.toString()
        } catch (e: NumberParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a picture URL the default icon is shown; otherwise the URL loads with that icon
        // as the error image.
        if (authUser?.profilePic == null || binding.imgUser.load(authUser?.profilePic) { error(R.drawable.ic_user) } == null) binding.imgUser.load(R.drawable.ic_user)

        // An INACTIVE user sees the verification link and may still edit the email; any other
        // status hides the link and locks the email field.
        if (authUser?.status == UserStatus.INACTIVE.type) {
            binding.labelEmailVerification.visible()

            binding.inputEmailId.isEnabled = true
        } else {
            binding.labelEmailVerification.gone()

            binding.inputEmailId.isEnabled = false
        }
    }

    private fun showImagePickerSheet() {
        // Ignores the tap while the current sheet is still on screen.
        if (imagePickerSheet?.isVisible == true) return

        imagePickerSheet = BaseBottomSheet(
            layoutId = R.layout.dialog_sheet_image_picker,
            styleId = R.style.BottomSheetStyle,
            isFullHeight = true,
            onBind = { _, binding, _, _ ->
                binding as DialogSheetImagePickerBinding
                if (authUser?.profilePic.isNullOrEmpty()) binding.llRemoveImage.gone()
                else binding.llRemoveImage.visible()
                binding.llCamera.setOnClickListener {
                    // Both pickers crop to a 1:1 square. The sheet closes right after the picker
                    // is launched.
                    val intent = AppUtils.getCameraImagePicker(this@ProfileActivity)
                        .setCropAspectRatio(1, 1)
                        .build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }
                binding.llPhotosVideo.setOnClickListener {
                    val intent = AppUtils.getGalleryImagePicker(this@ProfileActivity)
                        .setCropAspectRatio(1, 1)
                        .build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }
                binding.llRemoveImage.setOnClickListener {
                    // Asks the view model to drop the picture and closes the sheet without waiting
                    // for the result.
                    profileViewModel.removeUserImage()
                    imagePickerSheet?.dismiss()
                }
            },
            isCancelable = true
        )

        imagePickerSheet?.show(supportFragmentManager, "")
    }

    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Other result codes, such as a cancelled verification, leave the screen
                // unchanged.
                RESULT_OK -> profileViewModel.fetchAuthUserInfoCache()
            }
        }

        pickImageReceiveData = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val mediaList = result.data?.let {
                    // From API 33 the typed overload is used. Older versions read the untyped
                    // extra and accept it only when it is an ArrayList.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra("selected_media", ArrayList::class.java)
                    } else {
                        val data = it.getSerializableExtra("selected_media")
                        if (data is ArrayList<*>) {
                            data
                        } else {
                            null
                        }
                    }
                }

                // A missing intent or an extra that is not a list ends handling silently.
                val medias = mediaList as ArrayList<*>? ?: return@registerForActivityResult

                // Only the first item is used, and only when its path is non-blank. With no
                // session user id, nothing is uploaded.
                if (medias.isNotEmpty()
                    && !(medias[0] as MiMedia).path.isNullOrBlank()
                ) {
                    val userId =
                        sessionManager.sessionState.value?.data?.userId ?: return@registerForActivityResult
                    profileViewModel.updateUserImage(userId, medias[0] as MiMedia)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logout, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu item reuses the logout label's click, so both entry points go through the
            // same confirmation dialog.
            R.id.action_logout -> {
                binding.labelLogout.performClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showLogoutAlertDialog() {
        // No dialog is shown while a session operation is still loading, so a second logout cannot
        // start mid-request.
        if (sessionManager.sessionState.value?.status?.isLoading() == true) return
        // Confirming only calls logout. Leaving the screen happens when the session observer sees
        // the cleared session.
        showCustomAlert(
            this,
            LocaleUtil.translate(getString(R.string.profile_logout_alert_title)),
            LocaleUtil.translate(getString(R.string.profile_logout_alert_message)),
            true,
            LocaleUtil.translate(getString(R.string.profile_logout_alert_positive_button)),
            { dialog, _ ->
                sessionManager.logout()
                dialog.dismiss()
            },
            LocaleUtil.translate(getString(R.string.profile_logout_alert_negative_button)),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Up simply finishes, returning to whatever screen opened the profile.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Supplies the inflated layout that the binding property used throughout this class refers to.
     */
    override fun createBinding(): ActivityProfileBinding =
        ActivityProfileBinding.inflate(layoutInflater)

}
