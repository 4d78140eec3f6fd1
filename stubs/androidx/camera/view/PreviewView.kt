// Plain stand-in for CameraX camera-view (not served): PreviewView and LifecycleCameraController; no camera, the frames are the Bitmaps a test or run hands to showFrame.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var controller: CameraController? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    /** The stand-in's camera: hands [frame] (as its luminance) to the bound controller's analyzer. */
    fun showFrame(frame: Bitmap) {
        controller?.deliver(frame)
    }
}

abstract class CameraController(context: Context) {
    private var executor: Executor? = null
    private var analyzer: ImageAnalysis.Analyzer? = null
    protected val torch = MutableLiveData(TorchState.OFF)
    internal var owner: LifecycleOwner? = null

    fun setImageAnalysisAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearImageAnalysisAnalyzer() {
        analyzer = null
    }

    /** As with CameraX, the torch answers only while the camera is bound. */
    fun enableTorch(torchEnabled: Boolean) {
        // Returns nothing, where CameraX's enableTorch returns a ListenableFuture.
        if (owner != null) torch.value = if (torchEnabled) TorchState.ON else TorchState.OFF
    }

    fun getTorchState(): LiveData<Int> = torch

    internal fun deliver(frame: Bitmap) {
        val started = owner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
        val target = analyzer ?: return
        if (!started) return
        val w = frame.width
        val h = frame.height
        val pixels = IntArray(w * h).also { frame.getPixels(it, 0, w, 0, 0, w, h) }
        val y = ByteArray(w * h) { i ->
            val p = pixels[i]
            ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000).toByte()
        }
        val plane = object : ImageProxy.PlaneProxy {
            override val buffer: ByteBuffer = ByteBuffer.wrap(y)
            override val rowStride = w
            override val pixelStride = 1
        }
        val image = object : ImageProxy {
            override val width = w
            override val height = h
            override val planes = arrayOf<ImageProxy.PlaneProxy>(plane)
            // Closing does nothing here. In CameraX an analyzer must close each ImageProxy before
            // it is handed the next frame, while this stub delivers every frame whether or not the
            // last was closed.
            override fun close() {}
        }
        executor!!.execute { target.analyze(image) }
    }
}

class LifecycleCameraController(context: Context) : CameraController(context) {
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        owner = lifecycleOwner
    }

    fun unbind() {
        owner = null
        torch.value = TorchState.OFF
    }
}
