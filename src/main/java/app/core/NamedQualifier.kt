package app.core

/** Koin's qualifier by name, as the definitions construct it (NamedQualifier("AUTH_INTERCEPTOR")). */
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
