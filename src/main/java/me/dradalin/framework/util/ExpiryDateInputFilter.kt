/*
 * Builds the text the edit would produce and lets the edit through unchanged only if that text is
 * a valid start of MM/YY. Otherwise the filter either turns the typed digit into slash plus digit,
 * or cancels the edit by handing back the replaced text.
 */
package me.dradalin.framework.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Card expiry date input as MM/YY: a month 01-12, the slash put in before the third digit, and two
 * year digits.
 */
class ExpiryDateInputFilter : InputFilter {

    /**
     * "1", "12", "12/" and "12/2" all match, as does an empty field; "13", "00" and "1/" do not.
     */
    private val pattern = Regex("^([01]|0[1-9]|1[0-2]|(0[1-9]|1[0-2])/\\d{0,2})?$")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end).toString()
        val result = dest.replaceRange(dstart, dend, input).toString()
        if (pattern.matches(result)) {
            return null
        }
        // A digit typed right after the month gets the slash in front of it.
        val withSlash = "/$input"
        // Typing 2 after "12" gives "122", which fails; but the cursor is at the end of a
        // two-character field with no slash, and "12/2" matches, so "/2" is inserted.
        if (dstart == 2 && dend == dest.length && !dest.contains('/') && pattern.matches(dest.toString() + withSlash)) {
            return withSlash
        }
        // Returning the old content of the edited span leaves dest as it was, rejecting the
        // keystroke.
        return dest.subSequence(dstart, dend)
    }
}
