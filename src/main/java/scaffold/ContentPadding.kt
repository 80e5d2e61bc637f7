package scaffold

/** The insets a scaffold hands its content. */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
