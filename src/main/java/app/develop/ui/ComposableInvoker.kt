package app.develop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableInvoker(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val count: Int,
    private val content: (Composer, Int) -> Unit,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. The stored flags, with the lowest bit set, are passed
     * to SettingRow instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        DeveloperScreenComposables.SettingRow(
            modifier,
            title,
            subtitle,
            count,
            content,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
