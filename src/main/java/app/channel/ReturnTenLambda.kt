/*
 * A stateless singleton zero-argument function that always returns 10.
 */
package app.channel

import kotlin.jvm.internal.Lambda

object ReturnTenLambda : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return 10
    }
}
