package dialog

/** A dialog's item-click callback; kind 6 (the only kind the code builds) ignores the item and runs [action]. */
class DialogCallbackLambda(private val action: () -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = action()
}
