/*
 * Describes one bottom action: its id, icon and label resources, a visibility flag and a click
 * callback.
 */
package com.seldavik.quotationpro.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomActionItem(
    val id: String,
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
