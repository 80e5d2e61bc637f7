package app.cms.ui

import app.model.CMSIconUi

/**
 * Invokes the item action with the captured item.
 */
class ForwardInvokeAction(
    private val t: ItemActionLambda,
    private val comic: CMSIconUi,
    private val num: Int
) : () -> Unit {
    override fun invoke() {
        // Each call forwards the same captured comic to the item action.
        t(comic)
    }
}
