/*
 * Builds a confirm dialog with title as plain text and tips through setHtml; cancel only closes
 * it, while the action button, once setAcionRes has run, passes needLink to the callback and then
 * closes it.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogConfirmBinding
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.extenstion.view.setHtml

class ActivityConfirmDialog(context:Context, val title: String? ="", val tips: String? = "",  val needLink: Boolean? = false) :
    CustomDialog(context) {
    private val binding: DialogConfirmBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_confirm, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
        // The concatenation turns a null tips or title into the text "null"; the defaults give
        // empty text.
        binding.tvTips.setHtml(""+tips)
        binding.tvTitle.text = ""+title
        // Cancel skips the callback, so the caller hears only about the action button.
        binding.btnCancel.setOnClickListener {
            dismiss() // 关闭对话框
        }
    }
    fun setAcionRes(onAction: (Boolean?) -> Unit): ActivityConfirmDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
