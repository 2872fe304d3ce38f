// Stand-in for the Lassi media picker (com.github.Mindinventory:Lassi), which is not served here: a small
// working image picker that returns the chosen image as Lassi does, a list of MiMedia under "selected_media".
package com.lassi.presentation.builder

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import com.lassi.domain.media.LassiOption
import com.lassi.domain.media.MediaType
import com.lassi.presentation.cropper.CropImageView
import java.io.Serializable

/**
 * Builds the intent of the picker. Both sources and media types give images. Only the picker's colours,
 * the count, the crop (cut at the image's centre to the aspect ratio, there is no crop screen, so flip,
 * rotate and the circle crop do not apply) and the compression are used.
 */
class Lassi(private val context: Context) {

    private val config = LassiConfig()

    fun with(option: LassiOption): Lassi = apply { config.option = option }

    fun setMediaType(mediaType: MediaType): Lassi = this

    fun setMaxCount(maxCount: Int): Lassi = apply { config.maxCount = maxCount }

    fun setGridSize(gridSize: Int): Lassi = this

    fun setStatusBarColor(@ColorRes color: Int): Lassi = apply { config.statusBarColor = color }

    fun setToolbarColor(@ColorRes color: Int): Lassi = apply { config.toolbarColor = color }

    fun setToolbarResourceColor(@ColorRes color: Int): Lassi = apply { config.toolbarResourceColor = color }

    fun setProgressBarColor(@ColorRes color: Int): Lassi = this

    fun setGalleryBackgroundColor(@ColorRes color: Int): Lassi = apply { config.galleryBackgroundColor = color }

    fun setCustomLimitExceedingErrorMessage(message: String): Lassi = this

    /** Percent by which a cropped image is compressed: its JPEG quality is 100 less this. */
    fun setCompressionRatio(compressionRatio: Int): Lassi = apply { config.compressionRatio = compressionRatio }

    fun setCropType(cropShape: CropImageView.CropShape): Lassi = apply { config.cropShape = cropShape }

    fun setCropAspectRatio(x: Int, y: Int): Lassi = apply { config.cropAspectRatio = Pair(x, y) }

    fun enableFlip(): Lassi = this

    fun enableRotate(): Lassi = this

    fun enableActualCircleCrop(): Lassi = this

    fun build(): Intent = Intent(context, LassiPickerActivity::class.java).putExtra(LassiPickerActivity.EXTRA_CONFIG, config)
}

internal class LassiConfig : Serializable {
    var option = LassiOption.GALLERY
    var maxCount = 1
    var statusBarColor: Int? = null
    var toolbarColor: Int? = null
    var toolbarResourceColor: Int? = null
    var galleryBackgroundColor: Int? = null
    var compressionRatio = 0
    var cropShape: CropImageView.CropShape? = null
    var cropAspectRatio: Pair<Int, Int>? = null
}
