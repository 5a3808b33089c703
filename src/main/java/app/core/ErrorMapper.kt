package app.core

/** Turns a failed call into the text the sign-in and registration screens show. */
class ErrorMapper
