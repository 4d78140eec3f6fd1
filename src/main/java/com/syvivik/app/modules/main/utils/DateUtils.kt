/*
 * Formats the current calendar time with the pattern yyyy, giving the current year as a string.
 */
package com.syvivik.app.modules.main.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

     /**
     * 获取当前年份
     */
    fun getCurrentYear(): String {
        val calendar = Calendar.getInstance()
        val yearFormat = SimpleDateFormat("yyyy")
        return yearFormat.format(calendar.time)
    }
}
