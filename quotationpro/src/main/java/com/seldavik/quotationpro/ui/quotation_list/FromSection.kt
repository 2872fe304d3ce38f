/*
 * Declares two constants, QUOTATION and TEMPLATE, as a closed set of choices.
 */
package com.seldavik.quotationpro.ui.quotation_list

enum class FromSection {

    QUOTATION,

    TEMPLATE

}
