/*
 * Shows a result message with title as plain text and tips through setHtml, plus one action
 * button; with no cancel button, that action button is the only close control this code sets up.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogResultBinding
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.extenstion.view.setHtml

class ActivityResultDialog(context:Context, val title: String? ="", val tips: String? = "",  val needLink: Boolean? = false) :
    CustomDialog(context) {
    private val binding: DialogResultBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_result, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
        // A null tips or title renders as "null" through the concatenation.
        binding.tvTips.setHtml(""+tips)
        binding.tvTitle.text = ""+title
    }
    fun setAcionRes(onAction: (Boolean?) -> Unit): ActivityResultDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
