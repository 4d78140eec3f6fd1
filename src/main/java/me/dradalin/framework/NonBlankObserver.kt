/*
 * Sets a Boolean LiveData to true only when the string holds a non-whitespace character, and
 * writes only when the result changes.
 */
package me.dradalin.framework

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 *
 * @description: 如果字符串不为空且不是空格，则为true，其余情况为false
 *
 */
private class NonBlankObserver(private val liveData: MediatorLiveData<Boolean>) : Observer<String?> {

    override fun onChanged(t: String?) {
        val res = !(t?.isBlank() ?: true)
        if (liveData.value != res) {
            liveData.value = res
        }
    }
}
