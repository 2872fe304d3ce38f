/*
 * Extends a flexbox layout manager so that every horizontal scroll rescales each laid-out child by
 * the distance between its centre and the list's centre. A child at the centre is full size, and
 * the size falls linearly to 64 percent at half the width or more. The scroll itself is left to
 * the superclass.
 */
package com.seldavik.quotationpro.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs
import kotlin.math.min

@Suppress("DEPRECATION")
class CenterZoomLayoutManager constructor(context: Context) : FlexboxLayoutManager(context) {

    private val mShrinkAmount = 0.36f

    private val mShrinkDistance = 1.0f

    private val factor = 2.0f

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val orientation = super.scrollHorizontallyBy(dx, recycler, state)
        val midPoint = width / factor
        val d0 = 0f
        val d1 = mShrinkDistance * midPoint
        val s0 = 1f
        val s1 = 1f - mShrinkAmount
        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)
            val childMidPoint =
                (getDecoratedRight(child!!) + getDecoratedLeft(child)) / factor
            // The distance is capped at d1, so children at or past the edge all get the minimum
            // scale.
            val d = min(d1, abs(midPoint - childMidPoint))
            // This interpolates linearly from 1 down to 0.64. With a width of 1000, a child
            // centred at 750 has d = 250 and a scale of 1 - 0.36 × 0.5 = 0.82.
            val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
            child.scaleX = scale
            child.scaleY = scale
        }
        // The distance returned by the superclass is passed back unchanged.
        return orientation
    }
}
