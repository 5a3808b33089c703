package app.core

/** Loads a queue item on the cast receiver at the local position. */
typealias QueueLoadAction = CastQueueLoadLambda
