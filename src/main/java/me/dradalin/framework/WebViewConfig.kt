/*
 * Holds the web base address as LiveData; it has no value until set.
 */
package me.dradalin.framework

import androidx.lifecycle.MutableLiveData

/**
 * Web page settings chosen at start (the base address of the web pages).
 */
object WebViewConfig {
    val configBaseUrl = MutableLiveData<String>()
}
