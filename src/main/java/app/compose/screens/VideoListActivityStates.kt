package app.compose.screens

import com.evtanex.nova.VideoListActivity

// VideoListContentLambda's names for the list activity's lazies (app.video.BaseActivity), as VideoListContent reads them.
/** The "q" query. */
val VideoListActivity.queryState get() = viewModelA
/** The "t" title. */
val VideoListActivity.titleState get() = viewModelB
val VideoListActivity.canInputState get() = viewModelF
val VideoListActivity.displayStyleState get() = viewModelE
val VideoListActivity.refreshingState get() = viewModelG
val VideoListActivity.hasMoreState get() = viewModelH
/** The list's view model. */
val VideoListActivity.viewModelLazy get() = viewModelRoot
