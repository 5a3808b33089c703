package app.core

/** Base of a use case taking params P and giving R (SourceHolder: no params); it declares no members. */
abstract class BaseUseCase<P, R>
