/*
 * Shows a confirmation dialog with a tips message and two buttons, cancel and action, each passing
 * needLink to its own caller-set callback and then closing.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogAuthorizationBinding
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.extenstion.text.setTextValue

class AuthorizationDialog(context: Context, val tips: String? = "", val needLink: Boolean? = false) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogAuthorizationBinding>(layoutInflater, R.layout.dialog_authorization, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        // The width is 295dp, narrower than the 335dp upload dialogs.
        binding.root.layoutParams.width = dp2px(295f)
        binding.tvTips.setTextValue("" + tips)
    }

    /**
     * Until this is called, no click handler is set on the cancel button here; it returns this for
     * chaining.
     */
    fun setAcionCancel(onAction: (needLink: Boolean?) -> Unit): AuthorizationDialog {
        binding.btnCancel.setOnClickListener {
            onAction(needLink);
            dismiss();
        }
        return this
    }
    fun setAcionRes(onAction: (needLink: Boolean?) -> Unit): AuthorizationDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink);
            dismiss();
        }
        return this
    }
}
