package app.filter.ui

// The filter screen's parts under the names FilterScreenKt calls them by.
typealias DelegatingRunnable = ClampedScrollConnection
typealias FetchTokenCoroutine = FilterChipRows
typealias ProducerListContent = FilterChipGroup
internal typealias SecondaryConstrainBlock = FilterListBuilder

/** The banners' source and its per-placement flow, under the names the filter results read. */
val app.convert.ConvertViewModel.adRepository: app.convert.ConvertViewModel get() = converter
fun app.convert.ConvertViewModel.getAds(placement: app.ads.AdConfig) = convert(placement)

/** The cover style around a CMS block's compiled content. */
@androidx.compose.runtime.Composable
internal fun ProvideVideoCoverStyle(orientation: app.video.ui.CoverOrientation?, content: app.cms.ui.ComposeBlockLambda) =
    app.video.ui.ProvideVideoCoverStyle(titleStyle = null, orientation = orientation) { content() }

/** The payment filter's options under the name the chips and the summary use. */
typealias FilterOption = ContentFilter

/** A filter chip ([FilterOption] the composable) whose click goes to a kind lambda with the toggled value. */
@androidx.compose.runtime.Composable
fun OptionChip(text: String, selected: Boolean, onClick: (Any?) -> Any?) = FilterOption(text, selected) { onClick(it) }
