// Working replacement for ezy.ui.dialog.BottomDialog: a CustomDialog docked full-width at the bottom.
package ezy.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams

open class BottomDialog(context: Context) : CustomDialog(context) {

    init {
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun setView(view: View) {
        setContentView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
