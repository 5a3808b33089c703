package app.core

import org.koin.core.definition.Kind

typealias DefinitionKind = Kind
