/*
 * Holds the quotation settings screen's values, with defaults for numbering, discount and tax
 * choices, display toggles and the opening and closing message text.
 */
package com.seldavik.quotationpro.ui.settings.quotation

/**
 * Numbers such as quotationNumber and taxInPercentage are kept as text. Most ParamDisplay fields
 * start as ParamDisplay(null, null), but displayUpiDetails starts as null.
 */
data class QuotationSettingsUIState(
    var quotationPrefix: String = "Quote-",
    val quotationNumber: String = "1",
    val discountType: ParamDisplay = ParamDisplay(null, null),
    val taxType: ParamDisplay = ParamDisplay(null, null),
    val taxInPercentage: String = "0",
    val displayHSNCode: ParamDisplay = ParamDisplay(null, null),
    val displayBankInfo: ParamDisplay = ParamDisplay(null, null),
    val topMessage: String = "Dear Sir/Mam,\nThank you for your valuable inquiry. We are pleased to quote as below:",
    val bottomMessage: String = "We hope you find our offer to be in line with your requirement.",
    val taxLabel: String = "",
    val taxLabelInPer: String = "",
    val hsnDisplayLabel: String = "",
    val signatureBlock: ParamDisplay = ParamDisplay(null, null),
    val displayUpiDetails: ParamDisplay? = null,
    val isUpiVisible: Boolean = false,
)
