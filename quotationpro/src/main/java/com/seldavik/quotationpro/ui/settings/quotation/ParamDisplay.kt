/*
 * Pairs a parameter value with its display label, and either one may be null.
 */
package com.seldavik.quotationpro.ui.settings.quotation

data class ParamDisplay(val param: String?, val display: String?)
