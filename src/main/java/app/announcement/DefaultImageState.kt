/*
 * Supplies the default ImageState: no image resource, aspect ratio 3.08.
 */
package app.announcement

class DefaultImageState : Function0<ImageState> {
    override fun invoke(): ImageState = ImageState(null, 308f / 100f)

    companion object {
        val DEFAULT = DefaultImageState()
    }
}
