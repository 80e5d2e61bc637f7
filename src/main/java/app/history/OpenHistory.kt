/*
 * Opens the member tab route for the given filter mode through the navigator.
 */
package app.history

import app.model.FilterMode
import effects.AppConfig
import member.MemberTabRoute

fun openHistory(navigator: AppConfig, type: FilterMode) {
    navigator.navigate(MemberTabRoute(type))
}
