/*
 * Declares fourteen comic reader use-case classes, each with a single public ComicRepository
 * property set through its constructor and no methods or other state of its own, so there is no
 * call order to keep and nothing shared between them except whichever repository instance they are
 * given.
 */
package app.comic

// The comic reader's use cases; each works through the comic repository.

class GetComicUseCase(val repository: ComicRepository)

class GetChapterImagesUseCase(val repository: ComicRepository)

class AddReadHistoryUseCase(val repository: ComicRepository)

class GetReadPositionUseCase(val repository: ComicRepository)

class LoadComicUseCase(val repository: ComicRepository)

class GetChaptersUseCase(val repository: ComicRepository)

class SelectChapterUseCase(val repository: ComicRepository)

class RefreshChapterUseCase(val repository: ComicRepository)

class DownloadChapterUseCase(val repository: ComicRepository)

class ObserveDownloadsUseCase(val repository: ComicRepository)

class ReportComicUseCase(val repository: ComicRepository)

class SaveReadPositionUseCase(val repository: ComicRepository)

class ToggleFavoriteUseCase(val repository: ComicRepository)

class ClearCacheUseCase(val repository: ComicRepository)
