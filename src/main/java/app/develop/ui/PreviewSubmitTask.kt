package app.develop.ui

import app.model.ContentTarget

/**
 * Starts generation for [preview] with the preview target.
 */
suspend fun submitPreview(
    viewModel: ContentSizeRepository,
    preview: String,
) {
    // The target is always ContentTarget.Preview, whatever the caller passes.
    viewModel.previewGenerator.generateSequence(ContentTarget.Preview, preview)
}
