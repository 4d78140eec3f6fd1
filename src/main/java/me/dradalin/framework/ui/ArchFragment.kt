/*
 * Base fragment that calls initView in onViewCreated and delays setReady(true) until it has a view
 * and is visible to the user. Both conditions are checked after the view state is restored and
 * whenever setUserVisibleHint becomes true. setReady fires at most once per fragment instance.
 */
package me.dradalin.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class ArchFragment : Fragment(), ArchView {

    val contentLayoutId = 0

    private fun loadIfVisible() {
        // All three conditions must hold at once, so whichever caller comes last triggers
        // setReady.
        if (userVisibleHint && view != null && !loaded) {
            setReady(true)
            loaded = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        loadIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming hidden does nothing, and setReady(false) is never called here.
        if (isVisibleToUser) loadIfVisible()
    }

    /**
     * Never reset, so a view that is recreated later does not trigger setReady again.
     */
    private var loaded: Boolean = false

    open fun setReady(ready: Boolean) {

    }
}
