/*
 * Provides two shared no-op callbacks that accept any value and return Unit, and the private
 * constructor limits instances to the companion's fields.
 */
package app.launch

public class UnitCallbackFunction private constructor(
public val variant: Int,
) : (Any) -> Unit {

    // Both variants accept the value and ignore it.
    override fun invoke(value: Any) {
        when (variant) {
            0 -> Unit
            else -> Unit
        }
    }

    public companion object {
        @JvmField
        public val emptyCallback: UnitCallbackFunction = UnitCallbackFunction(0)

        @JvmField
        public val emptyAltCallback: UnitCallbackFunction = UnitCallbackFunction(1)
    }
}
