package app.ui.textfield

/** The subcomposition slots of the marquee text's measure (TextFieldSubcomposeMeasure). */
internal enum class GetPageListContinuation { MainText, SecondaryText, EdgesGradient }
