/*
 * One pager page: optional title and description, with screenImage defaulting to 0.
 */
package com.seldavik.quotationpro.ui.migration

data class PagerItem(
    var title: String? = null,
    var description: String? = null,
    var screenImage: Int = 0
)
