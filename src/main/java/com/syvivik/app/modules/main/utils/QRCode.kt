/*
 * Encodes text as a QR code with a one-module margin and paints it into an ARGB bitmap of exactly
 * the requested size.
 */
package com.syvivik.app.modules.main.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * A black-on-white QR code of the content, or null when there is nothing to encode.
 */
fun generateQRCode(content: String?, width: Int, height: Int): Bitmap? {
    if (content.isNullOrEmpty()) return null
    return try {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1))
        // Pixels are row-major, so index i is column i % width and row i / width; with width 200,
        // index 450 is column 50, row 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    } catch (e: WriterException) {
        null
    }
}
