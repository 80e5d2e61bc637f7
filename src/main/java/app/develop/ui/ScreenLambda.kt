package app.develop.ui

import app.model.ContentTarget

// 나머지 ViewModel-property 람다 클러스터
class ScreenLambda private constructor(
    private val owner: LocationViewModel,
    private val kind: Int,
) : () -> Any? {
    companion object {
        fun onClick(owner: LocationViewModel) =
            ScreenLambda(owner, kind = 0)                      // () -> Unit  (AppConfig.navigateUp)

        fun resolveSecondaryPreview(owner: LocationViewModel) =
            ScreenLambda(owner, kind = 1) // () -> modeSelector.selectMode(Preview)

        fun resolvePrimaryPreview(owner: LocationViewModel) =
            ScreenLambda(owner, kind = 2) // () -> itemSelector.select(Preview)
    }

    /**
     * Kind 1 resolves through modeSelector. Kind 2 falls to else and uses itemSelector.
     * Both resolve ContentTarget.Preview.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { owner.appConfig.navigateUp(); Unit }
        1 -> owner.modeSelector.selectMode(ContentTarget.Preview)
        else -> owner.itemSelector.select(ContentTarget.Preview)
    }
}
