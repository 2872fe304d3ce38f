/*
 * Screen where the user picks header and footer images and sees, for each slot, the picked image,
 * the stored business image or an upload section. The picker result callback puts the first
 * returned media into the header or footer slot, chosen by the view model's selectedImageType. It
 * then redraws that slot and asks the view model for a preview. Both redraw methods use the same
 * order: freshly picked media, then the image saved in App.businessSettings, then the empty upload
 * state. The dialog helpers wrap showCustomAlert with translated button texts.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import coil.load
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lassi.data.media.MiMedia
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.ui.subscription.SubscriptionActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderFooterSettingsActivity :
    BaseActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener, ExternalWalletListener {

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, HeaderFooterSettingsActivity::class.java)
        }
    }

    /**
     * Null until registerLauncher runs; AndroidX requires result launchers to be registered before
     * the activity reaches STARTED.
     */
    private var pickImageReceiveData: ActivityResultLauncher<Intent>? = null

    /**
     * Empty anonymous subclass, so every BaseCallback hook keeps its default no-op body.
     */
    val callback: BaseTransientBottomBar.BaseCallback<Snackbar> =
        object : BaseTransientBottomBar.BaseCallback<Snackbar>() {}

    /**
     * Registers the picker result handler, which reads the picked media list from the
     * "selected_media" extra.
     */
    private fun registerLauncher() {
        pickImageReceiveData =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    val medias: List<MiMedia>? =
                        data?.let {
                            // From API 33 the typed getSerializableExtra overload is used; the
                            // class passed is the raw ArrayList, so the MiMedia element type stays
                            // unchecked.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                it.getSerializableExtra(
                                    "selected_media",
                                    ArrayList::class.java
                                ) as ArrayList<MiMedia>?
                            } else {
                                // Older APIs use the deprecated untyped overload; the safe cast
                                // turns an extra of another type into null instead of throwing.
                                @Suppress("DEPRECATION")
                                it.getSerializableExtra(
                                    "selected_media"
                                ) as? ArrayList<MiMedia>
                            }
                        }

                    // The first picked media goes to whichever slot (header or footer) is being edited
                    if (!medias.isNullOrEmpty() && !medias[0].path.isNullOrBlank()) {
                        // Any image type other than HEADER_IMAGE sends the media to the footer
                        // slot.
                        if (getViewModel().selectedImageType == HeaderFooterViewModel.ImageType.HEADER_IMAGE) {
                            getViewModel().selectedHeaderImage = medias[0]
                            updateHeaderImageUI()
                        } else {
                            getViewModel().selectedFooterImage = medias[0]
                            updateFooterImageUI()
                        }
                        // The preview is requested only after the slot's views are updated, and
                        // only when a non-blank path was picked.
                        getViewModel().showPreview(this)
                    }
                }
            }
    }

    private fun updateHeaderImageUI() {
        // Precedence example: selectedHeaderImage is null and business headerImg is non-blank, so
        // the stored image loads and the upload section hides. If both are blank, the upload
        // section shows instead.
        if (getViewModel().selectedHeaderImage?.path?.isNotBlank() == true) {
            // The non-null assertion rests on the check just above, which confirmed that the path
            // is non-blank.
            binding.imgHeader.load(getViewModel().selectedHeaderImage!!.path)
            binding.clHeaderUploadSection.gone()
            binding.imgHeader.visible()
            binding.ivDeleteHeader.visible()
        } else if (App.businessSettings.business?.headerImg?.isNotBlank() == true) {
            binding.imgHeader.load(App.businessSettings.business?.headerImg)
            binding.clHeaderUploadSection.gone()
            binding.imgHeader.visible()
            binding.ivDeleteHeader.visible()
        } else {
            binding.imgHeader.gone()
            binding.clHeaderUploadSection.visible()
            binding.ivDeleteHeader.gone()
        }
    }

    /**
     * Mirrors updateHeaderImageUI, using the footer views, selectedFooterImage and business
     * footerImg.
     */
    private fun updateFooterImageUI() {
        if (getViewModel().selectedFooterImage?.path?.isNotBlank() == true) {
            binding.imgFooter.load(getViewModel().selectedFooterImage!!.path)
            binding.clFooterUploadSection.gone()
            binding.imgFooter.visible()
            binding.ivDeleteFooter.visible()
        } else if (App.businessSettings.business?.footerImg?.isNotBlank() == true) {
            binding.imgFooter.load(App.businessSettings.business?.footerImg)
            binding.clFooterUploadSection.gone()
            binding.imgFooter.visible()
            binding.ivDeleteFooter.visible()
        } else {
            binding.imgFooter.gone()
            binding.clFooterUploadSection.visible()
            binding.ivDeleteFooter.gone()
        }
    }

    /**
     * The confirm listener is passed straight through, so any dismissing is up to onConfirm; the
     * cancel button always dismisses.
     */
    private fun showDeleteAlertDialog(
        context: Context,
        message: String,
        onConfirm: (DialogInterface, Int) -> Unit
    ) {
        showCustomAlert(
            context.getString(R.string.header_footer_template_settings_delete_title),
            LocaleUtil.translate(message),
            true,
            LocaleUtil.translate(context.getString(R.string.header_footer_template_settings_delete_confirm)),
            { dialog, which -> onConfirm(dialog, which) },
            LocaleUtil.translate(context.getString(R.string.header_footer_template_settings_delete_cancel)),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * The confirm button opens the subscription screen and closes this one; no second button
     * action is given.
     */
    private fun showBasePlanValidationAlertDialog() {
        showCustomAlert(
            LocaleUtil.translate(getString(R.string.base_plan_validation_alert_title)),
            LocaleUtil.translate(getString(R.string.base_plan_validation_alert_message)),
            true,
            LocaleUtil.translate(getString(R.string.base_plan_validation_alert_button)),
            { dialog, _ ->
                startActivity(SubscriptionActivity.getStartIntent(this))
                finish()
                dialog.dismiss()
            },
            "",
            null
        )
    }

    /**
     * Up navigation just closes the screen; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Inflates the screen's view binding with this activity's layoutInflater.
     */
    override fun createBinding(): ActivityHeaderFooterSettingsBinding =
        ActivityHeaderFooterSettingsBinding.inflate(layoutInflater)

    /**
     * Labels that name which API call failed.
     */
    enum class ApiErrorType {
        PLAN_LIST_FETCH_ERROR,
        ACTIVE_SUBSCRIPTION_DETAIL,
        VALIDATE_SUBSCRIPTION_RESULT,
        VALIDATE_GOOGLE_PAYMENT_RESULT,
        VALIDATE_RAZORPAY_PAYMENT_RESULT
    }

    /**
     * Each plan kind carries the lowercase string form kept in `type`.
     */
    enum class PlanType(val type: String) {
        BASE("base"),
        MULTI_USER("multi-user"),
        ADDON("addon"),
        CUSTOM("custom")
    }

    /**
     * Each payment provider carries its lowercase string form in `provider`.
     */
    enum class ProviderType(val provider: String) {
        DIRECT("direct"),
        GOOGLE("google"),
        STRIPE("stripe"),
        APPLE("apple"),
        RAZORPAY("razorpay")
    }

}
