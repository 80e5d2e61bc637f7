package callbacks

/** A callback without arguments (the novel detail's way back). */
typealias SimpleCallback = () -> Unit
