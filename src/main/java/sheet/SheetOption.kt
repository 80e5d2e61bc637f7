package sheet

/** One choice in a bottom-sheet list; [value] is what choosing it selects, null for none. */
class SheetOption(val value: String?)
