/*
 * Holds one ad-loading flag, false at start, that callers set through setAdLoading and observe as
 * a read-only StateFlow, which skips re-emitting an unchanged value.
 */
package com.seldavik.quotationpro.ui.shared

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FreeUsageSharedViewModel @Inject constructor(
) : ViewModel() {

    private val _adLoading = MutableStateFlow(false)
    val adLoading: StateFlow<Boolean> = _adLoading.asStateFlow()

    fun setAdLoading(isLoading: Boolean) {
        _adLoading.value = isLoading
    }
}
