package app.core

/** The strip repository's remote source (StripRemoteSourceImpl), registered as ContentApi2. */
typealias ContentService = ContentApi2
