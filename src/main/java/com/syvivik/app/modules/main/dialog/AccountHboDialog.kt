/*
 * Shows a single-button dialog: construction inflates and installs the layout, and setAcionRes
 * later wires the button to pass needLink to the caller's callback and then close the dialog.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.AccountHboAdapter
import com.syvivik.app.modules.main.databinding.DialogAccountHboBinding
import ezy.ui.dialog.CustomDialog

class AccountHboDialog(context: Context,  val needLink: Boolean? = false) :
    CustomDialog(context) {
    private lateinit var mAdapter: AccountHboAdapter
    /**
     * Kept above init, because initializers and init blocks run in declaration order and setupView
     * reads binding.
     */
    private val binding: DialogAccountHboBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_account_hbo, null, false)

    init {
        setView(binding.root)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(295f)
    }
    /**
     * Returns this for chaining; calling it again replaces the button's earlier listener.
     */
    fun setAcionRes(onAction: (Boolean?) -> Unit): AccountHboDialog {
        binding.btnAction.setOnClickListener {
            onAction(needLink) // 执行回调
            dismiss() // 关闭对话框
        }
        return this
    }

}
