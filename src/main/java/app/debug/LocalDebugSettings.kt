package app.debug

import app.ui.component.LocalIsDebug

/** The screens' debug-overlay switch (LocalIsDebug) under the name the novel detail imports. */
val LocalDebugSettings get() = LocalIsDebug
