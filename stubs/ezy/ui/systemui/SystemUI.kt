// Working replacement for ezy's SystemUI helper (not served): the status bar of an activity's window.
package ezy.ui.systemui

import android.app.Activity

object SystemUI {
    fun statusBar(activity: Activity) = StatusBar(activity.window)
}
