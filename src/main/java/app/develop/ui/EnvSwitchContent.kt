package app.develop.ui

import androidx.compose.runtime.Composable

/** An environment row's switch: [type] 1 forces the QAT environment, 2 messes up the hotlines (EnvConfigComposables). */
fun EnvSwitchContent(viewModel: EnvConfigurationViewModel, type: Int): @Composable () -> Unit = { EnvConfigComposables(type, viewModel) }
