/*
 * Shows a dialog that starts an UploadUtils transfer for url, shows its progress in a bar, and
 * lets the action button work only after the transfer completes. Construction inflates the layout,
 * creates UploadUtils, registers the status listener and starts the transfer. The listener writes
 * progress and sets isCompleted, which the click handler installed by setAcionRes reads.
 */
package com.syvivik.app.modules.main.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.databinding.DialogUploadProgressBinding
import ezy.ui.dialog.CustomDialog
import me.dradalin.framework.util.UploadUtils

/**
 * Progress dialog for the download started from url. Its action button does nothing until the
 * download reports completion.
 */
class ActivityUploadProgressDialog(context: Context, val needLink: Boolean? = false, val url: String?) : CustomDialog(context) {

    private val binding = DataBindingUtil.inflate<DialogUploadProgressBinding>(layoutInflater, R.layout.dialog_upload_progress, null, false)
    /**
     * Shared by the listener callbacks and the click handler; it starts false, so clicks before
     * completion are ignored, and a new start resets it.
     */
    private var isCompleted = false

    private val onUpdateStatusChangeListener = object : UploadUtils.StatusListener {
        override fun onDownloadStart() {
            // The normal background marks the button as not yet usable while the transfer runs.
            binding.btnAction.setBackgroundResource(R.drawable.bg_button_normal)
            isCompleted = false
        }

        override fun onInstallStart() {}

        override fun onDownloading(progress: Int) {
            // The value goes straight to the bar, so its range must match the bar's max.
            binding.progressBar.progress = progress
        }

        override fun onDownloadCompleted() {
            binding.btnAction.setBackgroundResource(R.drawable.bg_login_button)
            isCompleted = true
        }

        fun onDownloadCancel() {}

    }
    private var uploadUtils: UploadUtils? = null

    init {
        setView(binding.root)
        // Created before setupView, which needs it to register the listener and start the
        // transfer.
        uploadUtils = UploadUtils(context)
        setupView()
    }

    private fun setupView() {
        setDimAmount(0.6f)
        binding.root.layoutParams.width = dp2px(335f)

        // With a null url nothing is started, so isCompleted stays false and the action button
        // never fires.
        url?.let { url ->
            uploadUtils?.let { uploadUtils ->
                uploadUtils.addStatusListener(onUpdateStatusChangeListener)
                uploadUtils.startUpload(url)
            }
        }
    }

    fun setAcionRes(onAction: (needLink: Boolean?) -> Unit): ActivityUploadProgressDialog {
        binding.btnAction.setOnClickListener {
            // the action only fires once the download has finished
            if (isCompleted) {
                onAction(needLink)
                // Runs after the caller's callback and before the dialog closes.
                uploadUtils?.confirm()
                dismiss()
            }
        }
        return this
    }
}
