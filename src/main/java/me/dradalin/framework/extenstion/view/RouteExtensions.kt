/*
 * Makes a view open a router URI when clicked; a null URI makes the click do nothing.
 */
package me.dradalin.framework.extenstion.view

import android.view.View
import ezy.arch.router.Router
import ezy.ui.extension.click

fun View.routeOnClick(uri: String?) {
    click {
        uri?.let { Router.build(it) }?.navigate(context)
    }
}
