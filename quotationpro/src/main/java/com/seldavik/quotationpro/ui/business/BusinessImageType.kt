/*
 * Maps each kind of business image to its string key.
 */
package com.seldavik.quotationpro.ui.business

enum class BusinessImageType(val imageType: String) {
    LOGO("image"),
    HEADER("headerImg"),
    FOOTER("footerImg"),
    SIGNATURE("signatureImg")
}
