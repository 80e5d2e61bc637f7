package app.shortvideo

import app.prefs.PlaylistRemover
import app.prefs.ThemeHolder
import app.prefs.VideoQueue
import org.koin.dsl.module

/**
 * The short-video pieces of icons/AppModuleDefinition.kt that compile, wired as it wires them: the
 * player's playlist queue (VideoQueue puts a list, PlaylistRemover takes it) and the data-source holder.
 */
val shortVideoModule = module {
    factory<VideoQueue> { VideoQueue(get()) }
    factory<PlaylistRemover> { PlaylistRemover(get()) }
    factory<ThemeHolder> { ThemeHolder(get()) }
}
