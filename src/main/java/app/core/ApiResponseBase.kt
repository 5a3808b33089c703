package app.core

/** Base of a reader answering with a value of type T (MetadataReader: a nullable Boolean); it declares no members. */
abstract class ApiResponseBase<T>
