package androidx.compose.animation

// Default factory for ModifierLocalSharedElementInternalState: no state is provided.
internal object NoSharedElementInternalState: () -> SharedElementInternalState? {
    /**
     * Always returns null, so callers must handle a missing shared-element state.
     */
    override fun invoke(): SharedElementInternalState? {
        return null
    }
}
