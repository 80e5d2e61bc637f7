package app.model

/**
 * A failed load of a picture or of ad material: which kind it was, the failure, and the key it was
 * loaded under (null when there is none).
 */
class ErrorEvent(val type: IconUiType, val throwable: Throwable, val key: String?) {
    val message: String? get() = throwable.message
}
