package app.develop.ui

import effects.DeviceIdRepository
import app.model.ContentTarget

// 나머지 ViewModel-property 람다 클러스터
class ScreenLambda private constructor(
    private val owner: LocationViewModel,
    private val kind: Int,
) : () -> Any? {
    companion object {
        fun onClick(owner: LocationViewModel) =
            ScreenLambda(owner, kind = 0)                      // () -> Unit  (DeviceIdRepository.clearApiVersion)

        fun resolveSecondaryPreview(owner: LocationViewModel) =
            ScreenLambda(owner, kind = 1) // () -> secondaryResolver.resolve(Preview)

        fun resolvePrimaryPreview(owner: LocationViewModel) =
            ScreenLambda(owner, kind = 2) // () -> primaryResolver.resolve(Preview)
    }

    /**
     * Kind 1 resolves through secondaryResolver. Kind 2 falls to else and uses primaryResolver.
     * Both resolve ContentTarget.Preview.
     */
    override fun invoke(): Any? = when (kind) {
        // Throws ClassCastException if deviceIdRepository is not a DeviceIdRepository.
        0 -> { (owner.deviceIdRepository as DeviceIdRepository).clearApiVersion(); Unit }
        1 -> owner.secondaryResolver.resolve(ContentTarget.Preview)
        else -> owner.primaryResolver.resolve(ContentTarget.Preview)
    }
}
