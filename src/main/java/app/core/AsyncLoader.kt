package app.core

/**
 * An asynchronous loader; its callbacks extend [LoadCallback].
 */
interface AsyncLoader {
    interface LoadCallback
}
