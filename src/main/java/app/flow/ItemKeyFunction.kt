package app.flow

/**
 * Index-to-value function for lazy lists, grids and pagers. Built with a variant it answers that
 * variant for every index (the content type, so items of one section share a type); built with a
 * selector it answers the selector's value for the item at the index (the key).
 */
class ItemKeyFunction<T>(
    private val items: List<T>,
    private val variant: Int,
    private val selector: ((T) -> Any)? = null,
) : (Int) -> Any {
    constructor(items: List<T>, selector: (T) -> Any) : this(items, -1, selector)

    override fun invoke(index: Int): Any {
        val item = items[index]
        return selector?.invoke(item) ?: variant
    }
}
