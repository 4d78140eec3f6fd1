/*
 * Base activity whose onCreate sets the layout given to the constructor, then calls initView, then
 * setReady(true), in that order.
 */
package me.dradalin.framework.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class ArchActivity(@LayoutRes private val contentLayoutId: Int) : AppCompatActivity(), ArchView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentLayoutId)
        initView()

        setReady(true)
    }

    /**
     * Empty hook that subclasses override to start work once the views exist.
     */
    open fun setReady(ready: Boolean) {

    }
}
