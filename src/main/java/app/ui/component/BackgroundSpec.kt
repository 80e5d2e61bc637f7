package app.ui.component

/**
 * How a container's background is drawn: a brush in a shape ([BorderColors]) or a drawable
 * image ([DrawableImage]).
 */
sealed interface BackgroundSpec
