/*
 * Glide downsampling strategy that scales every image by density divided by factor, whatever the
 * source and requested sizes.
 */
package me.dradalin.framework.util

import android.content.res.Resources
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * The default density is read from the system display once, when the instance is built.
 */
class SampleSizeStrategy(private val factor: Float = 2f, private val density: Float = Resources.getSystem().displayMetrics.density) : DownsampleStrategy() {

    companion object SampleSizeDefaults {

        @JvmField val SINGLE_SCALE = SampleSizeStrategy(1f)
        @JvmField val SEMI_SCALE = SampleSizeStrategy(1.5f)
        @JvmField val DOUBLE_SCALE = SampleSizeStrategy(2f)
        @JvmField val TRIPLE_SCALE = SampleSizeStrategy(3f)
        @JvmField val QUADRUPLE_SCALE = SampleSizeStrategy(4f)
    }


    override fun getSampleSizeRounding(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): SampleSizeRounding {
        // QUALITY rounds the sample size so the decoded image stays at least as large as the
        // target.
        return SampleSizeRounding.QUALITY
    }

    override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): Float {
        // At density 3 with factor 2, images decode at 1.5 times their source size.
        return density / factor
    }
}
