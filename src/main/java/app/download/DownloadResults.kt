package app.download

/** The ad benchmark's download results, which app.model holds. */
typealias DownloadSuccess = app.model.DownloadSuccess
typealias DownloadFailure = app.model.DownloadFailure
