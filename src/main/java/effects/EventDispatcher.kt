package effects

/** Hands a screen's event to the navigator: the event is the route to open (a path or a route object). */
object EventDispatcher {
    fun dispatch(navigator: AppConfig, route: Any) = navigator.navigate(route)
}
