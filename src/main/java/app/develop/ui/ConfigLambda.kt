/*
 * Bundles three zero-argument actions on a MemberApiSettingViewModel into one function type,
 * selected by a kind fixed through the companion factories.
 */
package app.develop.ui


// 나머지 ViewModel-property 람다 클러스터
class ConfigLambda private constructor(
    private val owner: MemberApiSettingViewModel,
    private val kind: Int,
) : () -> Any? {
    companion object {
        fun onClick(owner: MemberApiSettingViewModel) =
            ConfigLambda(owner, kind = 0)                      // () -> Unit  (DeviceIdRepository.clearApiVersion)

        fun simulateSlowApkDownload(owner: MemberApiSettingViewModel) =
            ConfigLambda(owner, kind = 2) // () -> Boolean (simulate_slow_apk_download)

        fun fetchEnvironment(owner: MemberApiSettingViewModel) =
            ConfigLambda(owner, kind = 1) // () -> apiRepository.config.environment
    }

    /**
     * Kind 0 navigates up and yields Unit, kind 1 returns environmentFlow uncollected, and every
     * other kind reads simulate_slow_apk_download, defaulting to false.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { owner.appConfig.navigateUp(); Unit }
        1 -> owner.lookupFacade.serviceHolder.services.environmentFlow
        else -> owner.preferences.getBoolean("simulate_slow_apk_download", false)
    }
}
