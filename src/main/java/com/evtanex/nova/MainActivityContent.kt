package com.evtanex.nova

import androidx.compose.runtime.Composable
import app.compose.screens.MainActivityLambda

/** MainActivity's content: the main content (MainActivityLambda kind 0) inside the screen container, back presses held. */
@Composable
fun MainActivity.MainActivityContent() = MainActivityLambda(this, 1)()
