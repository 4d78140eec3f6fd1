// Working replacement for ezy.arch.router.RouteRequest: one navigation, built then sent by navigate().
package ezy.arch.router

import android.content.Context
import android.net.Uri
import android.os.Bundle

class RouteRequest(val uri: Uri) {
    /** Extras for the target: the uri's query parameters, then what with() adds. */
    val extras = Bundle()
    var flags = 0
        private set
    var requestCode = -1
        private set

    /** The Context navigate() was called with. */
    lateinit var context: Context
        private set

    init {
        if (uri.isHierarchical) {
            for (name in uri.queryParameterNames) extras.putString(name, uri.getQueryParameter(name))
        }
    }

    fun addFlags(flags: Int) = apply { this.flags = this.flags or flags }

    fun with(bundle: Bundle) = apply { extras.putAll(bundle) }

    /** Starts the target with startActivityForResult when the context is an Activity. */
    fun requestCode(code: Int) = apply { requestCode = code }

    fun navigate(context: Context) {
        this.context = context
        Router.open(this)
    }
}
