/*
 * Extends DeviceIdViewModel with the given index and reports the stored key object.
 */
package app.paging

class KeyedValue(index: Int, isEnabled: Boolean, val key: Any) : DeviceIdViewModel(index) {
    override fun key(): Any = key
}
