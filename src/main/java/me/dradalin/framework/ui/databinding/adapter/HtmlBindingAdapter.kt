/*
 * Binding adapter for an "html" attribute that renders an HTML string into a TextView and clears
 * the text for null.
 */
package me.dradalin.framework.ui.databinding.adapter

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

/**
 * HTML BindingAdapter
 *
 */
object HtmlBindingAdapter {

    @JvmStatic
    @BindingAdapter("html")
    fun setHtml(view: TextView, html: String?) {
        html?.let {
            // Compact mode separates block elements with single line breaks.
            view.setText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
        } ?: let {
            view.setText("")
        }
    }

}
