package app.model

/** A state's held value; ToggleStateAction's action 12 reads it. */
interface ValueHolder {
    val value: Any?
}
