package app.addata

/** A finished ad picture download, which app.model holds. */
typealias DownloadSuccess = app.model.DownloadSuccess
