/*
 * Turns an HTML string into styled text on a TextView, using the compact HTML mode.
 */
package me.dradalin.framework.extenstion.view

import android.widget.TextView
import androidx.core.text.HtmlCompat

fun TextView.setHtml(value: String) {
    text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
