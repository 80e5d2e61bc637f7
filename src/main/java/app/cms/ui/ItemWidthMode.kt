package app.cms.ui

/** How many items a horizontal row shows across its width (the half is the next item peeking in). */
enum class ItemWidthMode { OneItemAndOneHalf, TwoItemsAndOneHalf, ThreeItemsAndOneHalf, ThreeItems }
