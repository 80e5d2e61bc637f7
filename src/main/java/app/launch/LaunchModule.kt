package app.launch

import app.announcement2.AnnouncementRepository
import org.koin.dsl.module

/** The launch flow's services (uiModule of app/di2/ModuleBundle.kt holds AnnouncementRepository too). */
val launchModule = module {
    single { AnnouncementRepository(get(), get(), get()) }
}
