/*
 * Describes one menu entry; entries with isVisible false are skipped.
 */
package com.seldavik.quotationpro.utils

data class FloatingMenuAction(
    val id: String,
    val iconResId: Int,
    val label: String,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
