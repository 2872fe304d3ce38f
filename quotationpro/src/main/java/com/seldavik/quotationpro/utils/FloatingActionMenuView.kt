/*
 * Builds a vertical, right-aligned stack of rows, each a text label beside a small floating
 * button, from a list of FloatingMenuAction, and animates the stack in and out. setActions
 * rebuilds the rows and records them in actionViews, and toggle switches between expand and
 * collapse. Both of those read and flip isExpanded as a guard, then animate every recorded row
 * with a stagger. The view starts GONE, becomes visible when it expands, and is hidden again only
 * when the top row's collapse animation ends.
 */
package com.seldavik.quotationpro.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.utils.extension.dp
import com.seldavik.quotationpro.utils.extension.dp2px

class FloatingActionMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Flipped at the start of expand and collapse, before any animation finishes, so a toggle
     * during a running collapse starts an expand straight away.
     */
    private var isExpanded = false
    /**
     * One row per visible action, in list order. Each row's child at index 1 is its button, which
     * both animation methods read.
     */
    private val actionViews = mutableListOf<View>()

    init {
        orientation = VERTICAL
        gravity = Gravity.END
        visibility = GONE
    }

    fun setActions(actions: List<FloatingMenuAction>) {
        // Removing old rows first makes repeated calls replace the menu rather than append to it.
        // isExpanded is left unchanged.
        removeAllViews()
        actionViews.clear()

        // An action whose isVisible is false gets no row at all.
        actions.filter { it.isVisible }.forEach { action ->
            val actionRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }

            val labelTextView = MaterialTextView(
                ContextThemeWrapper(context, R.style.QuotationInvoiceMenuFabLabelStyle), null, 0
            ).apply {
                text = action.label
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = context.dp(9)
                }
                visibility = VISIBLE
                // The label and the button both run the same onClick.
                setOnClickListener { action.onClick() }
            }

            val actionFab = FloatingActionButton(
                ContextThemeWrapper(context, R.style.QuotationInvoiceMenuFabStyle), null, 0
            ).apply {
                setImageResource(action.iconResId)
                setOnClickListener { action.onClick() }
                visibility = VISIBLE
                customSize = 45f.dp2px
                setMaxImageSize(24f.dp2px)
            }

            actionRow.addView(labelTextView)
            actionRow.addView(actionFab)

            val margin = context.dp(12)
            addView(actionRow, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = margin })

            actionViews.add(actionRow)
        }
    }

    private fun expand() {
        if (isExpanded) return
        isExpanded = true
        visibility = VISIBLE
        // Each row starts transparent and 20 px low, then waits 30 ms longer than the row above
        // it, so the row at index 2 starts after 60 ms.
        actionViews.forEachIndexed { index, actionRow ->
            actionRow.visibility = VISIBLE
            actionRow.alpha = 0f
            actionRow.translationY = 20f
            actionRow.animate()
                .alpha(1f)
                .translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setStartDelay(index * 30L)
                .setDuration(150)
                .start()

            // This scales the button back to 1, undoing the shrink to 0 that collapse applies.
            val fab = (actionRow as LinearLayout).getChildAt(1)
            ObjectAnimator.ofFloat(fab, "scaleX", 1f).setDuration(150).start()
            ObjectAnimator.ofFloat(fab, "scaleY", 1f).setDuration(150).start()
        }
    }

    fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        // Reversing the rows makes the bottom row fade first. The top row then gets the index
        // lastIndex, so it has the longest delay and ends last.
        actionViews.reversed().forEachIndexed { index, actionRow ->
            actionRow.animate()
                .alpha(0f)
                .translationY(20f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setStartDelay(index * 30L)
                .setDuration(150)
                .withEndAction {
                    actionRow.visibility = GONE
                    // The last row to finish hides the whole menu
                    if (index == actionViews.lastIndex) {
                        visibility = GONE
                    }
                }
                .start()

            val fab = (actionRow as LinearLayout).getChildAt(1)
            ObjectAnimator.ofFloat(fab, "scaleX", 0f).setDuration(150).start()
            ObjectAnimator.ofFloat(fab, "scaleY", 0f).setDuration(150).start()
        }
    }

    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    fun isExpanded(): Boolean = isExpanded
}
