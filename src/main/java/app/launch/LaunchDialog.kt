package app.launch

/** The dialog over the launch screen; LaunchScreenContent picks it by ordinal (0 update, 1 update reminder, 2 ID card, 3 none). */
enum class LaunchDialog {
    Update,
    UpdateReminder,
    IdCard,
    None,
}
