/*
 * Loads a Bitmap either from a file path or from a drawable resource, giving null when there is
 * nothing to load.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

object ImageUtils {

    /**
     * A null path gives null, and BitmapFactory also returns null when the file can't be decoded.
     */
    fun getBitmapFromPath(path: String?): Bitmap? = path?.let { BitmapFactory.decodeFile(it) }

    fun getBitmapFromDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap? =
        ContextCompat.getDrawable(context, drawableId)?.toBitmap()
}
