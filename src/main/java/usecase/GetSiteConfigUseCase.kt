package usecase

import app.remote.RemoteRepository

/** The site the app talks to: the hotline [repository] picked. */
class GetSiteConfigUseCase(val repository: RemoteRepository)
