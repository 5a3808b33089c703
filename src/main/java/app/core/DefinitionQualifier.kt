package app.core

/** The qualifier that tells definitions of one type apart: Koin's qualifier. */
typealias DefinitionQualifier = org.koin.core.qualifier.Qualifier
