package app.comic2

/** A no-argument callback: EdgeOverscrollEffect's fling callbacks for the leading and trailing edge. */
typealias ActionLambda2 = () -> Unit
