package theme

/**
 * The screen state AppUpdate hands on to AppUpdateViewModel.onUpdateClick with the update.
 */
class ColorItem
