/*
 * A link target naming a game by type id, game id, platform and direction. Two instances are equal
 * only when all four fields match.
 */
package app.model

import link.LinkTarget

class Game2(val gameTypeId: Int, val gameId: String, val gamePlatform: String, val direction: Int) : LinkTarget() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Game2) {
            return false
        }
        if (gameId != other.gameId) {
            return false
        }
        if (gamePlatform != other.gamePlatform) {
            return false
        }
        if (gameTypeId != other.gameTypeId) {
            return false
        }
        return direction == other.direction
    }

    override fun hashCode(): Int {
        // Folds the same four fields with the usual multiply-by-31 chain, so equal objects get
        // equal hashes.
        return ((gameId.hashCode() * 31 + gamePlatform.hashCode()) * 31 + gameTypeId) * 31 + direction
    }

    override fun toString(): String {
        return "Game(gameId=$gameId, gamePlatform=$gamePlatform, gameTypeId=$gameTypeId, direction=$direction)"
    }
}
