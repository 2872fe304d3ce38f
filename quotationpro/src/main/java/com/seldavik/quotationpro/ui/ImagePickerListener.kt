/*
 * Receives the option picked in the image picker sheet.
 */
package com.seldavik.quotationpro.ui

interface ImagePickerListener {
    fun onCameraClick()
    fun onGalleryClick()
    fun onSignatureClick()
    fun onRemoveClick()
    fun onViewClick()
}
