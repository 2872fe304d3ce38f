/*
 * Describes one home card. The id acts as the adapter's stable id, and the two flags decide
 * whether the card is shown.
 */
package com.seldavik.quotationpro.ui.home

import androidx.annotation.DrawableRes

data class HomeCardItem(val id: Long, val title: String, val subTitle: String, @DrawableRes val drawable: Int,
                        val optionTitle: HomeScreenOptions, val isFeatureEnabled: Boolean, val canAccessFeature: Boolean)
