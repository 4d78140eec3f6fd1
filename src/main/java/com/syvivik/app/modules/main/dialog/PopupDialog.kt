/*
 * Shows an image loaded from image with a close button, and hands url to the layout through data
 * binding.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogPopupBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import me.dradalin.framework.extenstion.load

class PopupDialog(context: Context, val image: String?, val url: String?) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogPopupBinding>(layoutInflater, R.layout.dialog_popup, null, false)

    init {
        setView(binding.root)
        // Only the close button gets a click handler here, and tapping it just dismisses.
        setupClick()
        setupView()
    }

    private fun setupClick() {
        binding.btnClose.click { dismiss() }
    }

    private fun setupView() {
        // Unlike the other dialogs, no width is set, so the layout's own width applies.
        setDimAmount(0.6f)
        binding.imgGuide.load(image)
        // The layout reads url through its url variable.
        binding.url = url
    }
}
