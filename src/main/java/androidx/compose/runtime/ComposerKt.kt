@file:JvmName("ComposerKtAlias")

package androidx.compose.runtime

/** Composer.kt's facade as compiled code names it (`ComposerKt.isTraceInProgress()`), which Kotlin source can't name. */
typealias ComposerKt = app.video.ui.ComposerTrace
