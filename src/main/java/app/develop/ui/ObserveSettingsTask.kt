/*
 * Calls the view model's store saver with two true flags. Any thrown error is printed and
 * swallowed, not propagated.
 */
package app.develop.ui

class ObserveSettingsTask(
    private val vm: MemberApiSettingViewModel
) {
    suspend operator fun invoke() {
        try {
            vm.storeSaver.save(true, true)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
