/*
 * Assigns value as the text; it cannot be null.
 */
package me.dradalin.framework.extenstion.text

import android.widget.TextView

fun TextView.setTextValue(value: String) {
    text = value
}
