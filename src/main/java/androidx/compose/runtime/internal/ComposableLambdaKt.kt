@file:JvmName("ComposableLambdaKtAlias")

package androidx.compose.runtime.internal

/** ComposableLambda.kt's facade as compiled code names it, which Kotlin source can't name. */
typealias ComposableLambdaKt = app.video.ui.ComposableLambdas
