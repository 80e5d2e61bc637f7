package app.chapter

/** The coins-not-enough dialog's action, run when the user closes it (its button or outside). */
typealias AppTextFieldKt = () -> Unit
