/*
 * Lets the user pick, replace or remove the business header and footer images, and works out
 * subscription state for the screen. It also takes Razorpay payment and external-wallet callbacks.
 * showImagePickerSheet opens a bottom sheet that sends camera or gallery picks through
 * pickImageReceiveData, cropped to a 6:1 ratio. Removal clears a pending local pick and either
 * refreshes the screen locally or asks viewModel to delete the saved image. The derived properties
 * read the plan list and active-plan map, plus the loading state of several request results held
 * by subscriptionViewModel and viewModel.
 */
package com.seldavik.quotationpro.ui.settings.header_footer

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.subscription.ActiveSubscriptionEntity
import com.seldavik.quotationpro.data.model.local.subscription.SubscriptionPlanWithPricing
import com.seldavik.quotationpro.databinding.ActivityHeaderFooterSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBinding
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.business.BusinessImageType
import com.seldavik.quotationpro.ui.settings.header_footer.HeaderFooterViewModel.ImageType
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderFooterSettingsActivity : Hilt_HeaderFooterSettingsActivity<ActivityHeaderFooterSettingsBinding>(),
    PaymentResultWithDataListener, ExternalWalletListener
{
    // Launched by both the camera and gallery rows of the picker sheet, so the pick result comes
    // back through this launcher's callback; reading it before assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var pickImageReceiveData: ActivityResultLauncher<Intent>
    // Replaced on every call to showImagePickerSheet and kept so the row click handlers can
    // dismiss the sheet they belong to.
    private var imagePickerSheet : BaseBottomSheet? = null
    // Null means no active-plan data has been set; both null and an empty map make
    // isActivatedPlanDetailAvailable false.
    private var activatedPlanDetailMap : Map<Long, ActiveSubscriptionEntity>? = null
    // Left unassigned until set, which is why proUserProviderType checks isInitialized before
    // reading it.
    private lateinit var planList : List<SubscriptionPlanWithPricing>
    // The type strings are compared with subscriptionPlanEntity.type, so BASE matches a plan whose
    // type is exactly "base".
    enum class PlanType(val type : String){
        BASE("base"), MULTI_USER("multi-user"), ADDON("addon"), CUSTOM("custom")
    }

    // Walks the active entries in map order and returns the provider of the first one whose planId
    // matches a plan of type "base" in planList. For example, an entry with planId 2 and provider
    // "stripe", where plan 2 has type "base", yields "stripe". The result is "" when the list is
    // unset, the map is null, no entry matches, or the provider is null.
    private val proUserProviderType : String
        get() {
            if(this::planList.isInitialized && activatedPlanDetailMap != null){
                activatedPlanDetailMap!!.forEach{ (k, v) ->
                    if(planList.firstOrNull { it.subscriptionPlanEntity?.id == v.planId }?.subscriptionPlanEntity?.type == PlanType.BASE.type){
                        return v.provider ?: ""
                    }
                }
            }
            return ""
        }

    private val isActivatedPlanDetailAvailable : Boolean
        get() = (activatedPlanDetailMap != null && activatedPlanDetailMap!!.isNotEmpty())

    // Each result counts as not loading when its value or status is null, because ?: binds tighter
    // than ||. The property is true as soon as any one of the nine requests reports loading.
    private val isLoading : Boolean
        get() {
            if (
                subscriptionViewModel.getRazorpaySubscriptionIdResult.value?.status?.isLoading ?: false ||
                subscriptionViewModel.validateRazorpayPaymentResult.value?.status?.isLoading ?: false ||
                subscriptionViewModel.stripePaymentIntentResult.value?.status?.isLoading ?: false ||
                subscriptionViewModel.authUserResult.value?.status?.isLoading ?: false ||
                subscriptionViewModel.validateGooglePaymentResult.value?.status?.isLoading ?: false  ||
                subscriptionViewModel.stripeCancelSubscriptionLinkResult.value?.status?.isLoading ?: false ||
                subscriptionViewModel.validateSubscriptionResult.value?.status?.isLoading ?: false ||
                viewModel.updateImageResult.value?.status?.isLoading ?: false ||
                viewModel.removeImageResult.value?.status?.isLoading ?: false
            ){
                return true
            }
            else{
                return false
            }
        }

    // Builds a full-screen, cancelable sheet whose customizeSheetView callback sets which rows are
    // visible and wires their click handlers.
    private fun showImagePickerSheet() {
        imagePickerSheet = BaseBottomSheet(
            layout = R.layout.dialog_sheet_image_picker,
            themeStyleId = R.style.BottomSheetStyle,
            isFullScreen = true,
            customizeSheetView = { _, viewBinding, _, _ ->
                val binding = viewBinding as DialogSheetImagePickerBinding
                if(viewModel.selectedImageType == ImageType.HEADER_IMAGE){
                    // An image counts as present if there is a pending local pick with a non-empty
                    // path or a non-blank saved header image on the business settings; footer
                    // handling below follows the same rule.
                    if(viewModel.selectedHeaderImage?.path?.isNotEmpty() == true || App.businessSettings.business?.headerImg?.isNotBlank() == true){
                        binding.llRemoveImage.visible()
                        binding.llViewImage.visible()
                    }
                    else{
                        binding.llRemoveImage.gone()
                        binding.llViewImage.gone()
                    }
                }
                else{
                    if(viewModel.selectedFooterImage?.path?.isNotEmpty() == true || App.businessSettings.business?.footerImg?.isNotBlank() == true){
                        binding.llRemoveImage.visible()
                        binding.llViewImage.visible()
                    }
                    else{
                        binding.llRemoveImage.gone()
                        binding.llViewImage.gone()
                    }
                }
                binding.llRemoveImage.gone()
                binding.llViewImage.gone()
                binding.llCamera.gone()
                binding.viewLinePhotoVideo.gone()
                binding.llSignaturePad.gone()
                binding.llViewImage.gone()

                binding.llCamera.setOnClickListener {
                    // The camera capture is cropped to a 6:1 width-to-height ratio, the same strip
                    // shape the gallery path uses.
                    val intent = AppUtils.getCameraImagePicker(this).apply {
                        setCropAspectRatio(6, 1)
                    }.build()
                    // The sheet is dismissed right after launching, so it is not shown again when
                    // the picker returns.
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }

                binding.llPhotosVideo.setOnClickListener {
                    // Gallery picks get the same 6:1 crop ratio as camera picks.
                    val intent = AppUtils.getGalleryImagePicker(this).apply {
                        enableActualCircleCrop()
                        setCropAspectRatio(6, 1)
                    }.build()
                    pickImageReceiveData.launch(intent)
                    imagePickerSheet?.dismiss()
                }

                binding.llRemoveImage.setOnClickListener {
                    // A pending local pick is cleared first. If a saved image also exists, remote
                    // removal is requested; if not, the header UI and preview are refreshed here.
                    // With no local pick, only a saved image triggers removal, and with neither,
                    // the tap only dismisses the sheet.
                    if(viewModel.selectedImageType == ImageType.HEADER_IMAGE){
                        if(viewModel.selectedHeaderImage?.path?.isNotBlank() == true){
                            viewModel.selectedHeaderImage = null
                            if(App.businessSettings.business?.headerImg?.isNotBlank() == true){
                                viewModel.removeImageRemote(BusinessImageType.HEADER)
                            }
                            else{
                                updateHeaderImageUI()
                                viewModel.showPreview(this)
                            }
                        }
                        else if(App.businessSettings.business?.headerImg?.isNotBlank() == true){
                            viewModel.removeImageRemote(BusinessImageType.HEADER)
                        }
                    }
                    else{
                        // Footer removal follows the same order as the header branch, using the
                        // footer selection and BusinessImageType.FOOTER.
                        if(viewModel.selectedFooterImage?.path?.isNotBlank() == true){
                            viewModel.selectedFooterImage = null
                            if(App.businessSettings.business?.footerImg?.isNotBlank() == true){
                                viewModel.removeImageRemote(BusinessImageType.FOOTER)
                            }
                            else{
                                updateFooterImageUI()
                                viewModel.showPreview(this)
                            }
                        }
                        else if(App.businessSettings.business?.footerImg?.isNotBlank() == true){
                            viewModel.removeImageRemote(BusinessImageType.FOOTER)
                        }
                    }

                    // Runs on every branch, including when there was nothing to remove.
                    imagePickerSheet?.dismiss()
                }
            },
            isCancelable = true
        )
        // Shown with an empty tag, so the sheet cannot be looked up later by tag.
        imagePickerSheet?.show(supportFragmentManager, "")
    }
}
