/*
 * Returns a developer-setting value picked by kind, read fresh from the DeveloperViewModel on each
 * call.
 */
package app.develop.ui

import app.model.ContentTarget

/** 讀取目前偏好值。 */
class FlagSupplier(private val settings: DeveloperViewModel, private val kind: Int) :
    Function0<Any?> {
    /**
     * Kind 0 yields the preview mode, 1 yields the slow-launch flag (default false), and any other
     * kind yields the update store's value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> settings.contentSource.selectMode(ContentTarget.Preview)
        1 -> settings.preferences.lookup("test-slow-launch-anim", false)
        else -> settings.updateRepository.store.value
    }
}
