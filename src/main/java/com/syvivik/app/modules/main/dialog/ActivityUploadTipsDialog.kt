/*
 * Shows a tips dialog with a message, an optional close button and an action button that passes
 * needLink to the caller's callback and then closes.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogUploadTipsBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.text.setTextValue

class ActivityUploadTipsDialog(context: Context, val tips: String? = "", val needLink: Boolean? = false, val showClose:Boolean?) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogUploadTipsBinding>(layoutInflater, R.layout.dialog_upload_tips, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(335f)
        // Concatenating with an empty string turns a null tips into the text "null".
        binding.tvTips.setTextValue("" + tips)
        // Only an explicit true shows the close button; null or false hides it and frees its
        // layout space.
        binding.btnClose.visibility = if (showClose == true) View.VISIBLE else View.GONE
        binding.btnClose.click { dismiss() }
    }

    /**
     * The callback runs before dismiss, and returning this lets the call chain onto the
     * constructor.
     */
    fun setAcionRes(onAction: (needLink: Boolean?) -> Unit): ActivityUploadTipsDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink);
            dismiss();
        }
        return this
    }
}
