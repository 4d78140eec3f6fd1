/*
 * Binding adapters for plain views: a "route" string handed to routeOnClick, and two boolean
 * attributes that map onto visibility.
 */
package me.dradalin.framework.ui.databinding.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import me.dradalin.framework.extenstion.view.routeOnClick

/**
 * App BindingAdapter
 *
 */
object ViewBindingAdapter {

    @BindingAdapter("route")
    @JvmStatic
    fun setRoute(view: View, route: String?) {
        view.routeOnClick(route)
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            // GONE also removes the view from layout, so it takes no space.
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("invisible")
    fun setInvisible(view: View, invisible: Boolean) {
        if (invisible) {
            view.visibility = View.INVISIBLE
        } else {
            // False forces VISIBLE, so binding both this and "visible" on one view lets whichever
            // runs last win.
            view.visibility = View.VISIBLE
        }
    }

}
