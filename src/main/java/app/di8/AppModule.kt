package app.di8

import app.announcement2.VideoRepository
import usecase.ActorFilter
import app.prefs.ActorReader
import app.prefs.BufferHolder
import app.prefs.ClockHolder
import app.prefs.EventHolder
import usecase.HistoryRecorder
import app.prefs.ModeSelector
import usecase.PlaybackTracker
import usecase.QueueManager
import app.prefs.StateHolder
import app.prefs.TagMapper
import app.prefs.TrackHolder
import app.prefs.UrlResolver
import app.prefs.ViewRecordSender
import app.video.ActorListViewModel
import app.video.ActorVideoViewModel
import app.video.PagedStateViewModel
import app.video.PlayerViewModel

// Registers the definitions; kind 1 is a single, kind 2 a factory.
val AppModule: (gi.a) -> Unit = { module ->
    val rootQualifier = ki.a.c

    module.a(ei.a(ci.b_2(rootQualifier, d4.r_2::class, DependencyFactory.MEDIA_PLAYER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ModeSelector::class, DependencyFactory.MODE_SELECTOR, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, EventHolder::class, DependencyFactory.EVENT_HOLDER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ActorReader::class, DependencyFactory.ACTOR_READER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ClockHolder::class, DependencyFactory.CLOCK_HOLDER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, TagMapper::class, DependencyFactory.TAG_MAPPER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ViewRecordSender::class, DependencyFactory.VIEW_RECORD_SENDER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, UrlResolver::class, DependencyFactory.URL_RESOLVER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, StateHolder::class, DependencyFactory.STATE_HOLDER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, PlaybackTracker::class, DependencyFactory.PLAYBACK_TRACKER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ActorFilter::class, DependencyFactory.ACTOR_FILTER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, HistoryRecorder::class, DependencyFactory.HISTORY_RECORDER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, QueueManager::class, DependencyFactory.QUEUE_MANAGER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, BufferHolder::class, DependencyFactory.BUFFER_HOLDER, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, TrackHolder::class, DependencyFactory.TRACK_HOLDER, 2)))

    val repositoryFactory = ei.c(ci.b_2(rootQualifier, VideoRepository::class, DependencyFactory.VIDEO_REPOSITORY, 1))
    module.a(repositoryFactory)
    if (module.a) {
        // The definition object built above is passed to both calls, so the registration and the
        // added entry refer to one definition. The add happens only when the flag is true.
        module.c.add(repositoryFactory)
    }

    module.a(ei.a(ci.b_2(rootQualifier, PlayerViewModel::class, DependencyFactory.PLAYER_VIEWMODEL, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ActorVideoViewModel::class, DependencyFactory.ACTOR_VIDEO_VIEWMODEL, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, ActorListViewModel::class, DependencyFactory.ACTOR_LIST_VIEWMODEL, 2)))
    module.a(ei.a(ci.b_2(rootQualifier, PagedStateViewModel::class, DependencyFactory.PAGED_STATE_VIEWMODEL, 2)))
}
