// Working replacement for ezy.ui.dialog.CustomDialog: a borderless dialog showing one view.
package ezy.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import ezy.handy.extension.dp

open class CustomDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows [view] as the content, wrapping its size; its layoutParams can be changed afterwards. */
    open fun setView(view: View) {
        setContentView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Dim behind the dialog, 0 (none) to 1 (black). */
    fun setDimAmount(amount: Float) {
        window?.setDimAmount(amount)
    }

    fun dp2px(value: Float): Int = context.dp(value)
}
