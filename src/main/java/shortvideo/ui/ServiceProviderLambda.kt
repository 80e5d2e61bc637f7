/*
 * Lazily builds a parameter object from a string key, wrapping the key in an argument type chosen
 * by an integer kind.
 */
package shortvideo.ui

import creator.CreatorArgument
import detail.DetailArgument
import domain.toParameters
import model.VideoArgument

internal class ServiceProviderLambda(private val key: String, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> toParameters(VideoArgument(key))
            // Any kind other than 0 or 1 gives the creator argument.
            1 -> toParameters(DetailArgument(key))
            else -> toParameters(CreatorArgument(key))
        }
    }

}
