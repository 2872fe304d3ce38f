/*
 * Pairs each supported file kind with its extension and its MIME type. Each extension includes its
 * leading dot. JPG and JPEG share one MIME type, as do TIF and TIFF, so a search by MIME type
 * finds the entry declared first.
 */
package com.seldavik.quotationpro.utils

enum class FileType(val ext: String, val mimeType: String) {
    PDF(".pdf", "application/pdf"),
    XLS(".xls", "application/vnd.ms-excel"),
    XLSX(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    JPG(".jpg", "image/jpeg"),
    JPEG(".jpeg", "image/jpeg"),
    PNG(".png", "image/png"),
    WEBP(".webp", "image/webp"),
    TIF(".tif", "image/tiff"),
    TIFF(".tiff", "image/tiff"),
    GIF(".gif", "image/gif"),
    MP3(".mp3", "audio/mpeg"),
    MP4(".mp4", "video/mp4"),
    AVI(".avi", "video/x-msvideo")
}
