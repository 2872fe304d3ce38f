/*
 * Renders text as a QR code bitmap with ZXing, compresses the bitmap to PNG and Base64-encodes it,
 * and can wrap the result in a PNG data URI. The functions chain: generateQRCodeDataUri calls
 * generateQRCodeBase64, which calls generateQRCodeBitmap and then encodeBitmapToBase64. A null at
 * any step, from blank content or a caught exception, passes straight through, so every public
 * function returns null instead of throwing.
 */
package com.seldavik.quotationpro.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.ByteArrayOutputStream
import java.util.Hashtable

object QRCodeUtils {

    /**
     * Generates a QR Code as a Bitmap from the given content string.
     */
    fun generateQRCodeBitmap(
        content: String?,
        width: Int = 512,
        height: Int = 512
    ): Bitmap? {
        // Blank input such as "  " returns null without any encoding.
        if (content.isNullOrBlank()) return null

        return try {
            val hints = Hashtable<EncodeHintType, Any>().apply {
                put(EncodeHintType.CHARACTER_SET, "UTF-8")
                // The margin is counted in QR modules, leaving a one-module quiet zone around the
                // code.
                put(EncodeHintType.MARGIN, 1)
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H) // High error correction
            }

            val writer = QRCodeWriter()
            // The writer scales the matrix to the requested size, so its indices line up with the
            // bitmap. Content too long for a QR code throws here and ends in null.
            val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints)

            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Every pixel is set one at a time, which is 262,144 setPixel calls at the default 512
            // by 512.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // A true matrix cell is a dark module.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Encodes a Bitmap to a Base64 string.
     */
    fun encodeBitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        return try {
            val outputStream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            // NO_WRAP keeps the output on a single line without line breaks, as a data URI needs.
            Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Convenience function to generate QR Code Base64 directly from a string.
     */
    fun generateQRCodeBase64(
        content: String?,
        width: Int = 512,
        height: Int = 512
    ): String? {
        val bitmap = generateQRCodeBitmap(content, width, height)
        return encodeBitmapToBase64(bitmap)
    }

    /**
     * Formats the generated Base64 into a PNG Data URI.
     */
    fun generateQRCodeDataUri(
        content: String?,
        width: Int = 512,
        height: Int = 512
    ): String? {
        val base64 = generateQRCodeBase64(content, width, height)
        // Prefixing the Base64 text gives a string that can be used directly as an image source.
        return if (base64 != null) "data:image/png;base64,$base64" else null
    }
}
