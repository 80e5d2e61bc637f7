package app.collect

/** The ints of [array] from [start] up to [end] (exclusive), seen as a list without copying. */
class IntArraySlice(val array: IntArray, val start: Int, val end: Int) : AbstractList<Int>() {
    override val size: Int get() = end - start

    override fun get(index: Int): Int = array[start + checkElementIndex(index)]

    private fun checkElementIndex(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return index
    }
}
