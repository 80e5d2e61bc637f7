package event

/** Takes the item a list row hands on when it is tapped. */
typealias EventSink = (Any?) -> Any?
