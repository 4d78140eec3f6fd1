/*
 * Builds a dialog that shows tips as plain text and has one action button; setAcionRes wires that
 * button to pass needLink to the callback and close the dialog.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogCopyLinkBinding
import ezy.ui.dialog.CustomDialog

class ActivityCopyLinkDialog(context:Context, val title: String? ="", val tips: String? = "",  val needLink: Boolean? = false) :
    CustomDialog(context) {
    private val binding: DialogCopyLinkBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_copy_link, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
        // Plain text here, not setHtml as in the sibling dialogs, so markup in tips appears
        // literally; a null tips shows as "null".
        binding.tvTips.text = ""+tips
    }
    fun setAcionRes(onAction: (Boolean?) -> Unit): ActivityCopyLinkDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
