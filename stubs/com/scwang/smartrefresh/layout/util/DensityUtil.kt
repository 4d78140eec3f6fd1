// Working replacement for SmartRefreshLayout 1.x's DensityUtil.dp2px.
package com.scwang.smartrefresh.layout.util

import android.content.res.Resources

object DensityUtil {
    /** dp to px with the system display density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
