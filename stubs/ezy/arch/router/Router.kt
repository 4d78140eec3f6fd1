// Working replacement for ezy.arch.router.Router: maps route paths to activities and handlers.
package ezy.arch.router

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.extension.aloge

/**
 * A route is the uri without scheme and leading slash: "login", "add/payment", or
 * "app://login/firebase" -> "login/firebase". http(s) uris open the browser.
 */
object Router {
    private val activities = mutableMapOf<String, Class<out Activity>>()
    private val handlers = mutableMapOf<String, RouteHandler>()

    fun register(path: String, target: Class<out Activity>) {
        activities[path] = target
    }

    fun register(path: String, handler: RouteHandler) {
        handlers[path] = handler
    }

    fun build(uri: String): RouteRequest = build(Uri.parse(uri))

    fun build(uri: Uri): RouteRequest = RouteRequest(uri)

    internal fun open(request: RouteRequest) {
        val uri = request.uri
        val context = request.context
        if (uri.scheme == "http" || uri.scheme == "https") {
            start(context, Intent(Intent.ACTION_VIEW, uri).addFlags(request.flags), -1)
            return
        }
        val path = pathOf(uri)
        handlers[path]?.let {
            it.handle(request)
            return
        }
        val target = activities[path]
        if (target == null) {
            "unknown route: $uri".aloge(null)
            return
        }
        val intent = Intent(context, target).putExtras(request.extras).addFlags(request.flags)
        start(context, intent, request.requestCode)
    }

    private fun pathOf(uri: Uri): String =
        ((uri.encodedAuthority ?: "") + (uri.path ?: "")).trim('/')

    private fun start(context: Context, intent: Intent, requestCode: Int) {
        try {
            if (context is Activity) {
                if (requestCode >= 0) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: ActivityNotFoundException) {
            "no activity for $intent".aloge(e)
        }
    }
}
