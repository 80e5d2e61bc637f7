/*
 * Supplies an all-default ReaderSettings through a no-argument function, creating a new instance
 * on each call.
 */
package app.compose

object ReaderSettingsFactory : () -> ReaderSettings {
    override fun invoke(): ReaderSettings {
        return ReaderSettings()
    }
}
