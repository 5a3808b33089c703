package app.core

/**
 * The downloads' storage handle under its minified name, as MediaDownloadRepository.storage exposes
 * it; nothing in the tree calls a member of it.
 */
interface pd1
