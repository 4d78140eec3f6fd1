/*
 * Scans barcodes from the camera. startCamera binds a CameraX controller to the activity's
 * lifecycle and sends each frame to analyze on one background thread. A decoded result goes to
 * onResult on the UI thread. The volatile analyzing flag is shared across threads: decodeOnce
 * clears it after the first hit, and release clears it before tearing down.
 */
package me.dradalin.framework.ui.camera

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors

/**
 * Binds the camera's frames to ZXing. A decoded result beeps (when enabled) and goes to the
 * callback; one the callback does not handle is returned to the caller as [EXTRA_SCAN_RESULT] and
 * the activity finishes. With decodeOnce, frames after the first result are ignored.
 */
class CameraScanner(private val activity: CaptureActivity, private val previewView: PreviewView) : CodeScanner() {
    private val controller = LifecycleCameraController(activity)
    /**
     * One thread runs every analysis, so reader is only ever used from that thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val reader = MultiFormatReader()
    private var callback: ScanCallback? = null
    private var once = false
    private var beep = true
    private var tone: ToneGenerator? = null
    @Volatile private var analyzing = true

    override fun setScanCallback(scanCallback: ScanCallback?): CodeScanner = apply { callback = scanCallback }
    override fun setDecodeOnce(decodeOnce: Boolean): CodeScanner = apply { once = decodeOnce }
    override fun setBeepEnabled(beepEnabled: Boolean): CodeScanner = apply { beep = beepEnabled }
    override fun isDecodeOnce() = once
    override fun isBeepEnabled() = beep

    override fun startCamera() {
        previewView.controller = controller
        controller.setImageAnalysisAnalyzer(executor) { analyze(it) }
        controller.bindToLifecycle(activity)
    }

    /**
     * use closes the ImageProxy on every path, which CameraX needs before it delivers the next
     * frame.
     */
    private fun analyze(image: ImageProxy) = image.use {
        val plane = it.planes[0]
        val data = ByteArray(plane.buffer.remaining()).also { bytes -> plane.buffer.get(bytes) }
        // Plane 0 holds luminance, with rows rowStride bytes apart, and the crop keeps width of
        // them; e.g. width 1200 with rowStride 1280 skips 80 padding bytes per row.
        val source = PlanarYUVLuminanceSource(data, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
        val result = try {
            // With analyzing off, the frame is still copied but not decoded.
            if (analyzing) reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))) else null
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
        if (result != null) {
            if (once) analyzing = false
            activity.runOnUiThread { onResult(result) }
        }
    }

    private fun onResult(result: Result) {
        // A finishing activity ignores later results, e.g. a second frame decoded before finish
        // took effect.
        if (activity.isFinishing) return
        if (beep) {
            // One generator is made on the first beep and reused; its volume is 80 on the 0 to 100
            // scale, and each beep lasts 150 ms.
            tone = tone ?: ToneGenerator(AudioManager.STREAM_MUSIC, 80)
            tone?.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        }
        // A null callback gives null, not true, so the text is returned and the activity finishes.
        if (callback?.onScanResult(result) != true) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SCAN_RESULT, result.text))
            activity.finish()
        }
    }

    override fun isTorchEnabled() = controller.getTorchState().value == TorchState.ON

    override fun enableTorch(torch: Boolean) = controller.enableTorch(torch)

    override fun release() {
        analyzing = false
        controller.clearImageAnalysisAnalyzer()
        controller.unbind()
        executor.shutdown()
        tone?.release()
    }
}
