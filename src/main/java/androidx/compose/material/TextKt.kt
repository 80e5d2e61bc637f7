@file:JvmName("TextKtAlias")

package androidx.compose.material

/** Text.kt's facade as compiled code names it (`TextKt.Text(...)` with the composer and masks), which Kotlin source can't name. */
typealias TextKt = app.video.ui.MaterialText
