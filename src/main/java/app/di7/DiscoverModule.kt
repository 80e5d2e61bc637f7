package app.di7

import app.ads.AdLoader
import app.announcement2.ConfigZ1
import app.announcement2.ConfigRepository
import app.prefs.ModuleHolder
import app.prefs.ReportHolder
import app.prefs.ResultHolder
import app.prefs.SettingsHolder
import app.prefs.TrackHolder
import app.prefs.ZoneHolder
import org.koin.dsl.module

/**
 * The discover panes and the discover result list (ViewModelModule, as the start-up list names it),
 * with the holders the discover view model reads through.
 */
val discoverModule = module {
    ViewModelModule(this)
    factory { SettingsHolder(get()) }
    factory { ModuleHolder(get()) }
    factory { ResultHolder(get()) }
    factory { ReportHolder(get()) }
    factory { ZoneHolder(get()) }
    factory { ConfigZ1(get()) }
    factory { AdLoader() }
    factory { ConfigRepository() }
    factory { TrackHolder(get()) }
}
