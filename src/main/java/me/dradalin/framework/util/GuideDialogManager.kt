/*
 * Lazily created singleton that shows queued guide dialogs one at a time. Each dismissal clears
 * the current dialog and shows the next one.
 */
package me.dradalin.framework.util

import android.app.Dialog
import core.data.pref.BooleanPref

class GuideDialogManager private constructor() {

    companion object Factory {
        fun getInstance(): GuideDialogManager {
            return SingletonHolder.manager
        }
    }

    private object SingletonHolder {
        val manager: GuideDialogManager by lazy { GuideDialogManager() }
    }

    var isShowGuide: Boolean by BooleanPref()

    private var currentDialog: Dialog? = null
    val dialogQueue: DialogQueue by lazy { DialogQueue() }

    fun showGuide() {
        // While a dialog is showing, this returns at once; queued dialogs wait for its dismissal.
        if (currentDialog == null) {
            currentDialog = dialogQueue.poll()
            // This replaces any dismiss listener the dialog already had.
            currentDialog?.setOnDismissListener {
                currentDialog = null
                showGuide()
            }
            currentDialog?.show()
        }
    }

    fun enqueue(dialog: Dialog) {
        dialogQueue.offer(dialog)
    }

}
