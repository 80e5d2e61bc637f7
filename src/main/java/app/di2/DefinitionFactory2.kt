/*
 * Builds objects for dependency-injection definitions, chosen by index: each DefinitionFactory2
 * stores one index, and invoke switches on it to construct one object. Constructor arguments come
 * from the Koin Scope that invoke receives. The companion holds ready-made two-argument instances
 * for indices 0 through 24. Some branches look up a dependency and discard it before building an
 * object that takes no arguments.
 */
package app.di2

import android.media.AudioManager
import androidx.core.content.ContextCompat
import app.announcement2.TopicRepository
import app.prefs.AliasHolder
import app.prefs.BridgeHolder
import app.prefs.ClockHolder
import app.prefs.CoverKeyProvider
import app.prefs.EmailSender
import app.prefs.InputEditorUtils
import app.prefs.ItemFilter
import app.prefs.LibraryIndex
import app.prefs.LinkPreviewer
import app.prefs.LogUploader
import app.prefs.MediaPlayerHolder
import app.prefs.ModelHolder
import app.prefs.ModuleHolder
import app.prefs.NoOpCallback
import app.prefs.NoopListener
import app.prefs.RegionQuery
import app.prefs.ReportHolder
import app.prefs.RetryPolicies
import app.prefs.SafeRunner
import app.prefs.ServiceHolder
import app.prefs.SettingsHolder
import app.prefs.SourceHolder2
import app.prefs.TimerHolder2
import app.prefs.VideoPauseTracker
import app.prefs.ViewHolder
import app.ui.components.UiProviderImpl
import domain.ApiClient
import domain.DebugLogger
import domain.FileStore
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * arity goes to the Kotlin Lambda base and should equal 2, the number of parameters invoke takes.
 * index is fixed for each instance and picks the when branch on every call.
 */
class DefinitionFactory2(
    arity: Int,
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any?>, Lambda<Any?>(arity) {
    /**
     * p2 is never read, so parameters supplied at resolution time change nothing.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): Any? {
        // Indices 0 to 25 each have their own branch, and every other value, for example 26 or -1,
        // reaches else and builds a BridgeHolder.
        return when (index) {
            0 -> {
                // resolved, but not passed to the constructor
                p1.get<FileStore>()
                InputEditorUtils()
            }
            // As in branch 0, the resolved TopicRepository is dropped. The lookup still throws if
            // the scope has no such definition, so deleting it changes where a missing binding is
            // reported.
            1 -> {
                p1.get<TopicRepository>()
                LinkPreviewer()
            }
            2 -> {
                p1.get<TopicRepository>()
                NoopListener()
            }
            3 -> {
                p1.get<ApiClient>()
                NoOpCallback()
            }
            // get() takes its type from SafeRunner's constructor parameter, so changing that
            // parameter's type changes which definition is looked up. The single-argument branches
            // below work the same way.
            4 -> SafeRunner(p1.get())
            5 -> {
                p1.get<TopicRepository>()
                EmailSender()
            }
            6 -> TimerHolder2(p1.get())
            7 -> MediaPlayerHolder(p1.get())
            8 -> ReportHolder(p1.get())
            9 -> SettingsHolder(p1.get())
            10 -> ModuleHolder(p1.get())
            11 -> AliasHolder(p1.get())
            12 -> ModelHolder(p1.get())
            13 -> {
                p1.get<DebugLogger>()
                RetryPolicies()
            }
            14 -> SourceHolder2(p1.get())
            15 -> RegionQuery(p1.get())
            16 -> ItemFilter(p1.get())
            17 -> LibraryIndex(p1.get())
            18 -> LogUploader(p1.get())
            19 -> ClockHolder(p1.get())
            20 -> VideoPauseTracker(p1.get())
            21 -> ServiceHolder(p1.get())
            22 -> CoverKeyProvider(p1.get())
            // Asks the Android context for its AudioManager. ContextCompat.getSystemService can
            // return null, so this definition may yield null instead of throwing.
            23 -> ContextCompat.getSystemService(p1.androidContext(), AudioManager::class.java)
            24 -> UiProviderImpl()
            25 -> ViewHolder(p1.get())
            else -> BridgeHolder(p1.get())
        }
    }

    /**
     * Indices 25 and above have no shared instance here, so their branches run only for instances
     * built directly with the constructor.
     */
    companion object {
        @JvmField val FACTORY_0 = DefinitionFactory2(2, 0)
        @JvmField val FACTORY_1 = DefinitionFactory2(2, 1)
        @JvmField val FACTORY_2 = DefinitionFactory2(2, 2)
        @JvmField val FACTORY_3 = DefinitionFactory2(2, 3)
        @JvmField val FACTORY_4 = DefinitionFactory2(2, 4)
        @JvmField val FACTORY_5 = DefinitionFactory2(2, 5)
        @JvmField val FACTORY_6 = DefinitionFactory2(2, 6)
        @JvmField val FACTORY_7 = DefinitionFactory2(2, 7)
        @JvmField val FACTORY_8 = DefinitionFactory2(2, 8)
        @JvmField val FACTORY_9 = DefinitionFactory2(2, 9)
        @JvmField val FACTORY_10 = DefinitionFactory2(2, 10)
        @JvmField val FACTORY_11 = DefinitionFactory2(2, 11)
        @JvmField val FACTORY_12 = DefinitionFactory2(2, 12)
        @JvmField val FACTORY_13 = DefinitionFactory2(2, 13)
        @JvmField val FACTORY_14 = DefinitionFactory2(2, 14)
        @JvmField val FACTORY_15 = DefinitionFactory2(2, 15)
        @JvmField val FACTORY_16 = DefinitionFactory2(2, 16)
        @JvmField val FACTORY_17 = DefinitionFactory2(2, 17)
        @JvmField val FACTORY_18 = DefinitionFactory2(2, 18)
        @JvmField val FACTORY_19 = DefinitionFactory2(2, 19)
        @JvmField val FACTORY_20 = DefinitionFactory2(2, 20)
        @JvmField val FACTORY_21 = DefinitionFactory2(2, 21)
        @JvmField val FACTORY_22 = DefinitionFactory2(2, 22)
        @JvmField val FACTORY_23 = DefinitionFactory2(2, 23)
        @JvmField val FACTORY_24 = DefinitionFactory2(2, 24)
    }
}
