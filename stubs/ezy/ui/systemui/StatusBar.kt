// Working replacement for ezy's StatusBar (not served): colour, translucency and icon shade of a window's status bar.
package ezy.ui.systemui

import android.view.View
import android.view.Window
import android.view.WindowManager

class StatusBar(private val window: Window) {

    /** Lays the content out behind the status bar. */
    fun translucent() = apply {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun color(color: Int) = apply {
        window.statusBarColor = color
    }

    /** Dark icons and text on a light bar when true. */
    fun dark(dark: Boolean) = apply {
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
