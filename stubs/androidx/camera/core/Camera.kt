// Plain stand-in for CameraX camera-core (not served): the frame and torch types CameraScanner uses; frames come from PreviewView.showFrame.
package androidx.camera.core

import java.nio.ByteBuffer

/**
 * Only holds Analyzer. CameraX's ImageAnalysis is also a use case built with a Builder.
 */
class ImageAnalysis {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }
}

/** One YUV_420_888 frame; the stand-in fills only the Y (luminance) plane. */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val planes: Array<PlaneProxy>

    interface PlaneProxy {
        val buffer: ByteBuffer
        val rowStride: Int
        val pixelStride: Int
    }
}

object TorchState {
    const val OFF = 0
    const val ON = 1
}
