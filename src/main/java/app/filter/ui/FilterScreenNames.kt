package app.filter.ui

// The filter screen's parts under the names FilterScreenKt calls them by.
typealias DelegatingRunnable = ClampedScrollConnection
typealias FetchTokenCoroutine = FilterChipRows
typealias ProducerListContent = FilterChipGroup
internal typealias SecondaryConstrainBlock = FilterListBuilder
