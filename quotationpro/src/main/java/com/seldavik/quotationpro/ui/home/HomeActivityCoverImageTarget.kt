/*
 * Drives three progress bars and an image view from a Coil image load. onStart shows loadingBar,
 * onSuccess puts the loaded image in imageView, and onError shows errorBar. loadingBar is hidden
 * in both of these outcomes.
 */
package com.seldavik.quotationpro.ui.home

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible

class HomeActivityCoverImageTarget(
    private val loadingBar: ProgressBar,
    private val errorBar: ProgressBar,
    private val imageView: ImageView,
    private val successBar: ProgressBar
) : Target {
    /**
     * The placeholder drawable is ignored, so imageView shows nothing new until onSuccess runs.
     */
    override fun onStart(placeholder: Drawable?) = loadingBar.visible()
    /**
     * The drawable becomes a bitmap before display. successBar and loadingBar are hidden here.
     */
    override fun onSuccess(result: Drawable) =
        imageView.setImageBitmap(result.toBitmap()).also { successBar.gone(); loadingBar.gone() }

    override fun onError(error: Drawable?) = errorBar.visible().also { loadingBar.gone() }
}
