package app.model

/** Which kind of picture or material failed to load, as an [ErrorEvent] reports it. */
enum class IconUiType {
    VideoCover,
    UploaderAvatar,
    Advertisement,
    IconUi,
}
