package app.develop.ui

import androidx.compose.runtime.Composable

/** The captions under the environment rows of the developer list (QAT, ByteShield, gesture entry). */
internal object EnvConfigurationContentHolder {
    val qatEnvironmentSubtitle: @Composable () -> Unit = qatEnvCaption
    val byteShieldSubtitle: @Composable () -> Unit = { EnvHotlineHintText() }
    val gestureEntrySubtitle: @Composable () -> Unit = { EnvDeveloperModeLabel() }
}
