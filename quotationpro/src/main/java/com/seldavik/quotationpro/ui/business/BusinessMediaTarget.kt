/*
 * Sends the stages of a Coil image load to a media dialog. It shows the progress bar on start,
 * hides it on error, and on success hides it and draws the image as a bitmap.
 */
package com.seldavik.quotationpro.ui.business

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.seldavik.quotationpro.databinding.DialogSheetViewMediaBinding
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

/**
 * Each callback touches only its own binding. The bar shown at start is hidden later only if the
 * success or error binding is the same instance.
 */
class BusinessMediaTarget(
    val startBinding: DialogSheetViewMediaBinding,
    val errorBinding: DialogSheetViewMediaBinding,
    val successBinding: DialogSheetViewMediaBinding
) : Target {
    override fun onStart(placeholder: Drawable?) {
        startBinding.pbImage.visible()
    }

    override fun onSuccess(result: Drawable) {
        successBinding.pbImage.gone()
        val bitmap = result.toBitmap()
        successBinding.imgMedia.setImageBitmap(bitmap)
    }

    override fun onError(error: Drawable?) {
        errorBinding.pbImage.gone()
    }

}
