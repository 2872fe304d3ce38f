/*
 * Holds the quotation detail screen's state as one immutable value.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity
import com.seldavik.quotationpro.utils.DocumentStatus

/**
 * Every field has a default, so QuotationUIState() is an empty, not-loading, error-free starting
 * state, and updated states can be made with copy().
 */
data class QuotationUIState(
    val quotation: QuotationEntity? = null,
    val statusInfo: DocumentStatus.StatusInfo? = null,
    val shouldReloadPdf: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
