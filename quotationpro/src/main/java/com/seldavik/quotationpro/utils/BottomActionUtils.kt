/*
 * Builds a row of bottom action buttons. Each visible item is inflated from one shared item layout
 * under the app theme, then given its icon, label and click callback. It is added to a horizontal
 * LinearLayout with equal weight, so the visible items split the row evenly. The row can be
 * rebuilt whenever visibility changes, because each call starts from an empty container.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.seldavik.quotationpro.R

object BottomActionUtils {

    /**
     * Rebuilds [container] with one equally weighted item per visible entry of [actions].
     */
    fun createBottomActions(
        context: Context,
        container: LinearLayout,
        actions: List<BottomActionItem>
    ) {
        // Without this, a second call would append a duplicate set of items after the old ones.
        container.removeAllViews()

        // Inflating through this wrapper applies the app theme to every item, whatever theme the
        // passed context carries.
        val themeWrapper = ContextThemeWrapper(context, R.style.Theme_QuotationPRO)

        // Hidden items get no view at all, so the remaining items share the width. An empty or
        // all-hidden list leaves the container empty.
        actions.filter { it.isVisible }.forEach { action ->
            val itemView = LayoutInflater.from(themeWrapper)
                .inflate(R.layout.view_bottom_action_item, container, false)

            val imageIcon: ImageView = itemView.findViewById(R.id.imageIcon)
            val textLabel: TextView = itemView.findViewById(R.id.textLabel)

            imageIcon.setImageResource(action.iconResId)
            textLabel.setText(action.labelResId)

            itemView.setOnClickListener {
                action.onClick.invoke()
            }

            // Zero width with weight 1 gives each item an equal share, so three visible items each
            // get a third of the row.
            val params = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )

            // The view was inflated unattached, so it takes these params here and the weight
            // applies.
            container.addView(itemView, params)
        }
    }
}
