package app.develop.ui

import app.model.ContentTarget

/**
 * Prints the target and authority, then forwards both to errorEmitter; authority may be null.
 */
suspend fun GetStationInfoContinuation.checkCdn(type: ContentTarget, authority: String?) {
    println("CDNCheck type=$type, authority=$authority")
    errorEmitter.emitError(type, authority)
}
