package app.compose.screens

import app.systembars.SystemBarsController
import app.video.PlayerActivity

/** What SystemBarColors hands its content: kind 0 runs as that content in VideoActivity; kinds 4, 5 and 8 take the same parameter. */
typealias ContentParam = SystemBarsController

/** The player activity's view model (PlayerActivity.viewModel). */
fun PlayerActivity.playerViewModel() = viewModel
