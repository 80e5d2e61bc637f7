package app.shared

import app.playlist.PlaylistConfig

/** A view model's lazily built value, of kind 19, the one its caller uses: whether the player leaves out its ad pages (the member is a VIP). */
class LazyValueLambda(private val owner: Any?, kind: Int) : () -> Any {
    override fun invoke(): Any = (owner as PlaylistConfig).provide()
}
