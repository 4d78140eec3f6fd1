/*
 * Loading dialog that shows an animated GIF from the app's assets with no background dimming. The
 * data-binding layout is inflated when the dialog is built and set as its view. The GIF is then
 * loaded into that layout's image view.
 */
package me.dradalin.framework.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.R
import me.dradalin.framework.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogLoadingBinding>(
        layoutInflater, R.layout.dialog_loading, null, false
    )

    init {
        setView(binding.root)

        setupView()
    }

    private fun setupView() {
        setDimAmount(0.0f)
        Glide.with(binding.loadingImage)
                .asGif()
                .load("file:///android_asset/bg_refresh.gif")
                .into(binding.loadingImage)
    }
}
