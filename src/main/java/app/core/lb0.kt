package app.core

/**
 * A cancellable background job: kotlinx.coroutines' Job.
 */
typealias lb0 = kotlinx.coroutines.Job
