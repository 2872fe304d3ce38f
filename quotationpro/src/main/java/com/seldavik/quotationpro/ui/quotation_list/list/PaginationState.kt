/*
 * Mutable paging flags and counters, with page numbers starting at one.
 */
package com.seldavik.quotationpro.ui.quotation_list.list

data class PaginationState(
    var isLoading: Boolean = false,
    var isQueryExhausted: Boolean = false,
    var currentPage: Int = 1,
    var totalPages: Int = 1
)
