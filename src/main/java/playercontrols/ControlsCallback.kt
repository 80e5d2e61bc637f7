package playercontrols

/** The player view's full-screen callback as its restart lambda (app/video/ui/ForwardingComposable.kt) holds it: it takes the player. */
typealias ControlsCallback = (Any?) -> Any?
