/*
 * Submits a payment order through the repository and wraps its result in TextValue; repository
 * failures propagate unchanged.
 */
package app.search.query

import app.home.data.TextValue
import game.GameRepository

class PagedGameFetcher(
    private val api: GameRepository,
) {

    suspend fun fetchPage(
        tpCode: String,
        gameType: Int,
        tagId: String,
    ): TextValue {
        val res = api.submitPaymentOrder(tpCode, gameType, tagId)
        return TextValue(res)
    }
}
