/*
 * Bottom dialog whose root container calls onAction on each tap.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.LayoutFillBinding
import ezy.ui.dialog.BottomDialog
import ezy.ui.extension.click

class SelectedCardDialog(context: Context, val pkg: String, val onAction: () -> Unit = {}) : BottomDialog(context) {

    private val binding = DataBindingUtil.inflate<LayoutFillBinding>(layoutInflater, R.layout.layout_fill, null, false)

    init {
        setView(binding.root)
        setupClick()
    }

    private fun setupClick() {
        // The tap does not dismiss the dialog, and the default onAction does nothing.
        binding.flRoot.click { onAction() }
    }
}
