/*
 * Text-change callback: kind 0 writes the input to queryState, and any other kind writes it to
 * codeState.
 */
package account.ui

class CDNListContent(
    private val kind: Int,
    private val viewModel: AccountViewState,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> viewModel.queryState.value = id
            else -> viewModel.codeState.value = id
        }
    }
}
