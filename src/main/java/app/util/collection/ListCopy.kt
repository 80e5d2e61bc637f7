package app.util.collection

/** A new list holding the receiver's elements in their order. */
fun <T> Iterable<T>.toListCopy(): List<T> = toList()
