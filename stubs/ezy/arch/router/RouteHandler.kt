// Working replacement for ezy.arch.router.RouteHandler: code run for a route instead of an activity.
package ezy.arch.router

interface RouteHandler {
    /** Called by Router when the path this handler is registered for is navigated. */
    fun handle(request: RouteRequest)
}
