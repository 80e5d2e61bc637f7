/*
 * Builds a function value that registers every DependencyFactory constant with a Koin module,
 * twenty definitions in all, each under the root scope qualifier read from ScopeRegistry. Each
 * definition pairs a class with the shared DependencyFactory constant whose kind selects that
 * class's branch in DependencyFactory.invoke, so the class here and the branch there must agree;
 * for example, ExoPlayer is paired with MEDIA_PLAYER, whose kind 10 reaches the branch that builds
 * the player. VideoRepository is the only definition created with kind 1; every other one passes
 * 2. The repository's instance factory is held in a local so it can be handed to the module a
 * second time below.
 */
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
val AppModule: (org.koin.core.module.Module) -> Unit = { module ->
    val rootQualifier = org.koin.core.registry.ScopeRegistry.c

    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, com.google.android.exoplayer2.ExoPlayer::class, DependencyFactory.MEDIA_PLAYER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ModeSelector::class, DependencyFactory.MODE_SELECTOR, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, EventHolder::class, DependencyFactory.EVENT_HOLDER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ActorReader::class, DependencyFactory.ACTOR_READER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ClockHolder::class, DependencyFactory.CLOCK_HOLDER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, TagMapper::class, DependencyFactory.TAG_MAPPER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ViewRecordSender::class, DependencyFactory.VIEW_RECORD_SENDER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, UrlResolver::class, DependencyFactory.URL_RESOLVER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, StateHolder::class, DependencyFactory.STATE_HOLDER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, PlaybackTracker::class, DependencyFactory.PLAYBACK_TRACKER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ActorFilter::class, DependencyFactory.ACTOR_FILTER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, HistoryRecorder::class, DependencyFactory.HISTORY_RECORDER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, QueueManager::class, DependencyFactory.QUEUE_MANAGER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, BufferHolder::class, DependencyFactory.BUFFER_HOLDER, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, TrackHolder::class, DependencyFactory.TRACK_HOLDER, 2)))

    val repositoryFactory = org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, VideoRepository::class, DependencyFactory.VIDEO_REPOSITORY, 1))
    module.a(repositoryFactory)
    if (module.a) {
        // Only the repository goes through this extra step, and only while module.a is true. The
        // object added to c is the same SingleInstanceFactory reference already passed to module.a
        // above, not a second factory, so both places refer to one instance holder.
        module.c.add(repositoryFactory)
    }

    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, PlayerViewModel::class, DependencyFactory.PLAYER_VIEWMODEL, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ActorVideoViewModel::class, DependencyFactory.ACTOR_VIDEO_VIEWMODEL, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, ActorListViewModel::class, DependencyFactory.ACTOR_LIST_VIEWMODEL, 2)))
    module.a(org.koin.core.instance.SingleInstanceFactory(org.koin.core.definition.BeanDefinition(rootQualifier, PagedStateViewModel::class, DependencyFactory.PAGED_STATE_VIEWMODEL, 2)))
}
