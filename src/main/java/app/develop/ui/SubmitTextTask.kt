package app.develop.ui

import kotlinx.coroutines.CoroutineScope

/** A download link of the test update page was tapped: the APK is downloaded from that [link] alone (ApkDownloadJob). */
class SubmitTextTask(
    private val viewModel: MemberApiSettingViewModel,
    private val link: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApkDownloadJob(viewModel, listOf(link)).run(scope)
    }
}
