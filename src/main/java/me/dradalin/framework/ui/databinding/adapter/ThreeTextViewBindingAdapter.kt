/*
 * Binding adapters for a ThreeTextView: "title" is parsed as HTML, and null clears it, while
 * "desc" is passed through.
 */
package me.dradalin.framework.ui.databinding.adapter

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import ezy.ui.widget.ThreeTextView

/**
 * App BindingAdapter
 *
 */
object ThreeTextViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("title")
    fun setTitle(view: ThreeTextView, title: String?) {
        title?.let {
            view.setTitleText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT))
        } ?: let {
            view.setTitleText("")
        }
    }

    @JvmStatic
    @BindingAdapter("desc")
    fun setDesc(view: ThreeTextView, desc: String?) {
        // Unlike the title, this text is not parsed, and null is forwarded unchanged.
        view.setDescText(desc)
    }
}
