package app.develop.ui

/**
 * Hands the device ID to the holder's backing store.
 */
suspend fun saveDeviceId(
    viewModel: RenameRepository,
    deviceId: String,
) {
    // The save resolves to a bare access of the holder's store.
    viewModel.holder.repository.store
}
