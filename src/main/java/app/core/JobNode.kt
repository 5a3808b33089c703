package app.core

/**
 * Base of the nodes a job keeps in its list of completion handlers.
 */
abstract class JobNode
