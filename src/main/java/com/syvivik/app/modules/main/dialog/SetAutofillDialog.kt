/*
 * Shows a fixed-width dialog whose single action button runs a caller-set callback with no
 * arguments and then closes.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogSetAutofillBinding
import ezy.ui.dialog.CustomDialog

class SetAutofillDialog(context: Context) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogSetAutofillBinding>(layoutInflater, R.layout.dialog_set_autofill, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(290f)
    }

    /**
     * The callback runs before dismiss; until this is called, no click handler is set on the
     * button here.
     */
    fun setAcionRes(onAction: () -> Unit): SetAutofillDialog {
        binding.btnAction.setOnClickListener {
            onAction();
            dismiss();
        }
        return this
    }
}
