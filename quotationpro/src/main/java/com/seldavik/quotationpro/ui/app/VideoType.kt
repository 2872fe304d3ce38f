/*
 * Selects which cached YouTube video id VideoActivity plays.
 */
package com.seldavik.quotationpro.ui.app

enum class VideoType {
    INTRO_VIDEO,
    HEADER_FOOTER_SETTINGS
}
