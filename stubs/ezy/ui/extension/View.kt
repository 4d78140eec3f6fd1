// Working replacement for the ezy.ui.extension view helpers the app calls.
package ezy.ui.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView

/** Click listener that ignores a click coming less than [interval] ms after the last one it ran. */
fun View.click(interval: Long = 500L, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            block(v)
        }
    }
}

/** The text as a String. */
fun TextView.stringValue(): String = text.toString()
