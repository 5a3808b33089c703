package app.core

/** The content detail's BookmarkRepository: the bookmark (watch position) records. */
typealias BookmarkRepository = RecordBookmarkUseCase
