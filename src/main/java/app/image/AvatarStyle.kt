package app.image

/** The placeholder an image shows while it loads or when it has none. */
enum class AvatarStyle {
    MountainWithoutText,
    MountainWithText,
}
