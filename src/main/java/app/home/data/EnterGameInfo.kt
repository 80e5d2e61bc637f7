/*
 * An integer order_id with a urls list whose elements are untyped Any.
 */
package app.home.data

data class EnterGameInfo(
   val order_id: Int,
   val urls: List<Any>
)
