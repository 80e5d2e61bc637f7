/*
 * Returns, by caseIndex, an owner provider (0), a Token from the intent's id extra (1), or
 * otherwise DefinitionParams.
 */
package app.video

import app.model.Token
import definition.DefinitionParams

private class DetailArgumentsProvider(
    private val activity: PlayerActivity,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseIndex) {
        0 -> ActivityOwnerProvider(activity)
        // Throws NullPointerException when the intent or its id extra is absent.
        1 -> Token(activity.intent?.getStringExtra("id")!!)
        else -> DefinitionParams(
            listOf(Token((activity.viewModelDelegate.value as Token).value))
        )
    }
}
