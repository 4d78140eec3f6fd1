/*
 * Shows only tips, rendered through setHtml, above one action button; setAcionRes wires that
 * button to pass needLink to the callback and close the dialog.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogRichTextBinding
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.extenstion.view.setHtml

class ActivityRichTextDialog(context:Context, val title: String? ="", val tips: String? = "",  val needLink: Boolean? = false) :
    CustomDialog(context) {
    private val binding: DialogRichTextBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_rich_text, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
        // setHtml receives the concatenated string, so a null tips arrives as "null" rather than
        // null.
        binding.tvTips.setHtml(""+tips)

    }
    /**
     * Chainable; only the listener from the last call is kept.
     */
    fun setAcionRes(onAction: (Boolean?) -> Unit): ActivityRichTextDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
