/*
 * Builds the profile list's rows in order: a LazyItemContent header, the device-id button, a
 * button row, a GetTopicsContinuation row and an advertisement. Two SignUpActionHandler callbacks
 * over the view model, built with 0 and 1, are shared among the rows.
 */
package account.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.calreria.LazyItemContent

class LazyColumnContent(private val state: ProfileViewModel) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {

        val modifier = Modifier.fillMaxWidth()
        with(lazyListScope) {
            item { LazyItemContent(modifier, 1).Content() }
            item(content = DeviceIdButtonAction.content)

            // The handler built with 0 goes to both the help button and the GetTopicsContinuation
            // row, so both trigger the same action.
            val onCreatectClick = SignUpActionHandler(state, 0)
            val onDeleteClick = SignUpActionHandler(state, 1)

            item(content =
            ButtonBrush(
                onDeleteAccount = onDeleteClick,
                onHelpClick = onCreatectClick
            )
            )
            item(content = GetTopicsContinuation(onCreatectClick))
            item { AdvertisementContainer(modifier) }

        }
    }
}
