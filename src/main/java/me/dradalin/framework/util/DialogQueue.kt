/*
 * First-in, first-out holder of dialogs; poll returns the oldest one, or null when empty.
 */
package me.dradalin.framework.util

import android.app.Dialog
import java.util.LinkedList

class DialogQueue {
    private val dialogs: LinkedList<Dialog> = LinkedList()

    fun offer(dialog: Dialog) {
        dialogs.offer(dialog)
    }

    fun poll(): Dialog? {
        return dialogs.poll()
    }
}
