/*
 * Shows the given bitmap in a dialog with one action button; setAcionRes attaches the handler that
 * passes needLink to the callback and then dismisses.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogQrcodeBinding
import ezy.ui.dialog.CustomDialog

/**
 * bitmap is required and non-null, unlike the optional text arguments of the sibling dialogs; this
 * code shows it as given.
 */
class ActivityQrcodeDialog(context:Context, val bitmap: Bitmap, val needLink: Boolean? = false) :
    CustomDialog(context) {
    private val binding: DialogQrcodeBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_qrcode, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
        binding.qrcode.setImageBitmap(bitmap)
    }
    fun setAcionRes(onAction: (Boolean?) -> Unit): ActivityQrcodeDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
