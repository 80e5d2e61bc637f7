package shortvideo.ui

/**
 * Lazy value of [UserVideosViewModel] chosen by [kind]: 21, and any other kind, gives the
 * timestamp flow.
 */
class LazyInitializer(private val viewModel: UserVideosViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = viewModel.timestampFlow
}
