/*
 * Shows a titled tips dialog on the subscription layout with an optional close button and an
 * action button; close only dismisses, while the action button, after setAcionRes, passes needLink
 * to the callback and dismisses.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogSubscriptionBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.view.setHtml

class ActivityTipsDialog(context:Context, val title: String? ="", val tips: String? = "",  val needLink: Boolean? = false, val showClose: Boolean?) :
    CustomDialog(context) {
    private val binding: DialogSubscriptionBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_subscription, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
        binding.tvTips.setHtml(""+tips)
        // The template turns a null title into the text "null".
        binding.tvTitle.text = "$title"
        // showClose has no default but may be null; only true shows the button, while false and
        // null both use GONE, which also frees its layout space.
        binding.btnClose.visibility = if (showClose == true) View.VISIBLE else View.GONE
        binding.btnClose.click { dismiss() }

    }
    fun setAcionRes(onAction: (Boolean?) -> Unit): ActivityTipsDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
