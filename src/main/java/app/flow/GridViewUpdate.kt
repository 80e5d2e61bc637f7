/*
 * Turns one upstream flow of untyped values into a typed stream by sending every value through a
 * single branch, picked once at construction. Each branch casts the value to the type it expects.
 * It then transforms the value, passes it through unchanged, or drops it, and hands any result to
 * the wrapped collector. Nothing is kept between emissions. Branches that cast directly throw on a
 * value of the wrong type, while the branches that test with is first just skip it.
 */
package app.flow

import android.net.Uri
import app.auth.AuthAction
import app.ui.component.ComicList
import app.drawable.ChannelConfig
import app.home.data.GameUserStatus
import app.model.Category
import app.model.PageIndex
import app.model.Profile
import app.model.Region
import app.model.Tag2
import state.ErrorState
import state.LoadSuccess
import app.util.collection.toListCopy
import kotlinx.coroutines.flow.FlowCollector
import search.ui.KeywordSearch
import search.ui.LengthSource

/**
 * Maps or filters each incoming value, chosen by [kind], and passes the result on to [collector].
 */
class FlowMapper<T>(private val collector: FlowCollector<T>, private val kind: Int) : FlowCollector<Any?> {
    /**
     * The casts to T are erased at runtime, so a branch that emits the wrong type fails only
     * later, where the downstream collector uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any kind above 28, including negative kinds, falls to the else branch, which reads the
        // promote code from a Profile.
        when (kind) {
            0 -> {
                val role2List = listOf(RoleType.VENDOR, RoleType.ACTOR)

                val list = value as List<Tag2>
                val mapList = list.map(::EnterExitTransitions)
                // The two fixed role entries always lead the list, followed by one wrapped entry
                // per tag in input order, so an empty tag list still emits those two entries.
                val finalList = role2List + mapList

                collector.emit(finalList as T)
            }

            1 -> {
                // Keeps only regions with actorStatus set and orders them by actorSeqno from
                // highest to lowest, so seqnos 3, 9, 5 come out as 9, 5, 3.
                val finalList = (value as List<Region>).filter { it.actorStatus }.sortedWith(compareByDescending { it.actorSeqno })

                collector.emit(finalList as T)
            }

            2 -> {
                val comicList = value as ComicList
                // Each emission gets a fresh random order, so the same comics can arrive in a
                // different order every time.
                val finalList = comicList.shuffled()
                collector.emit(finalList as T)
            }

            3 -> {
                val profile = value as Profile
                val pageIndex = PageIndex(profile.coin)
                collector.emit(pageIndex as T)
            }

            4 -> {
                val showId = value as Int
                // Falls back to the default channel when no channel has this id
                val channelConfig = ChannelConfig.entries.firstOrNull { it.version == showId } ?: ChannelConfig.V7
                collector.emit(channelConfig as T)
            }

            5 -> {
                // Kinds 5, 6 and 7 differ in strictness: 5 quietly drops anything that is not a
                // LoadSuccess, 6 throws on it, and 7 also unwraps the payload.
                if (value is LoadSuccess<*>) {
                    collector.emit(value as T)
                }
            }

            6 -> {
                val success = value as LoadSuccess<*>
                collector.emit(success as T)
            }

            7 -> {
                val loadSuccess = value as LoadSuccess<*>
                collector.emit(loadSuccess.data as T)
            }

            8 -> {
                // Kinds 8, 9 and 10 mirror 5, 6 and 7 for ErrorState: filter, strict pass-through,
                // and unwrap to the error.
                if (value is ErrorState) {
                    collector.emit(value as T)
                }
            }

            9 -> {
                val errorState = value as ErrorState
                collector.emit(errorState as T)
            }

            10 -> {
                val errorState = value as ErrorState
                collector.emit(errorState.error as T)
            }

            11 -> {
                // Only true passes and false is dropped, while a null value throws on the cast.
                if (value as Boolean) {
                    collector.emit(value as T)
                }
            }

            12 -> {
                // Input like "1,3,9" yields LongVideo, Comic, Undefined, but a part with spaces or
                // letters, such as "1, 3", throws NumberFormatException.
                val intArray = (value as String).split(",").map { it.toInt() }
                val finalList = intArray.toListCopy().map {
                    when (it) {
                        1 -> Category.LongVideo
                        2 -> Category.ShortVideo
                        3 -> Category.Comic
                        4 -> Category.Novel
                        else -> Category.Undefined
                    }
                }
                collector.emit(finalList as T)
            }

            13 -> {
                val text = value as String
                // Kinds 13 and 14 behave the same way: any throwable from parsing becomes a null
                // emission instead of ending the flow.
                val snapshot = try {
                    Uri.parse(text)
                } catch (_: Throwable) {
                    null
                }
                collector.emit(snapshot as T)
            }

            14 -> {
                val text = value as String
                val snapshot = try {
                    Uri.parse(text)
                } catch (_: Throwable) {
                    null
                }
                collector.emit(snapshot as T)
            }

            15 -> {
                val status = value as GameUserStatus?

                val trueVar = status?.isExist ?: false
                val falseVar = status?.enable ?: true
                // Emits false only when the status exists and is disabled, so a null status gives
                // true because isExist defaults to false.
                collector.emit((!trueVar || falseVar) as T)
            }

            16 -> {
                if (value is KeywordSearch) {
                    collector.emit(value as T)
                }
            }

            17 -> {
                // Passes 0 and 1 and any negative value, and drops 2 and above.
                if ((value as Int) < 2) {
                    collector.emit(value as T)
                }
            }

            18 -> {
                // Kinds 18 to 21 each let through exactly one category and drop all the others.
                if ((value as Category) == Category.LongVideo) {
                    collector.emit(value as T)
                }
            }

            19 -> {
                if ((value as Category) == Category.ShortVideo) {
                    collector.emit(value as T)
                }
            }

            20 -> {
                if ((value as Category) == Category.Comic) {
                    collector.emit(value as T)
                }
            }

            21 -> {
                if ((value as Category) == Category.Novel) {
                    collector.emit(value as T)
                }
            }

            22 -> {
                val source = value as LengthSource
                // Only keyword searches shorter than two characters are dropped
                if (source !is KeywordSearch || source.keyword.length >= 2) {
                    collector.emit(value as T)
                }
            }

            23 -> {
                val action = value as AuthAction
                // Maps rather than filters, so every other action emits false.
                collector.emit((action == AuthAction.SignUp) as T)
            }

            24 -> {
                // Kinds 24 to 28 and the else branch each project one field of a Profile, emitting
                // it for every incoming profile.
                val typeOne = (value as Profile).isTypeOne
                collector.emit(typeOne as T)
            }

            25 -> {
                val state = (value as Profile).vipState
                collector.emit(state as T)
            }

            26 -> {
                val isVip = (value as Profile).isVip
                collector.emit(isVip as T)
            }

            27 -> {
                val vipAt = (value as Profile).vipAt
                collector.emit(vipAt as T)
            }

            28 -> {
                val showId = (value as Profile).showId
                collector.emit(showId as T)
            }

            else -> {
                val promoteCode = (value as Profile).promoteCode
                collector.emit(promoteCode as T)
            }
        }
    }
}
