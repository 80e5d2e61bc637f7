package di

import org.koin.compose.LocalKoinScope

/** The composition locals of Koin's Compose API, as the inlined koinInject calls read them. */
object DiLocals {
    /** The Koin scope the composition resolves from (Koin's LocalKoinScope). */
    val LocalScope = LocalKoinScope
}
