// Working replacement for ezy's ShadowedLayout (not served): a FrameLayout drawn with an elevation shadow.
package ezy.ui.background

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        if (elevation == 0f) elevation = 4 * resources.displayMetrics.density
    }
}
