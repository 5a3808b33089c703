package app.core

/** The factory registrar under the name the generated modules call it by (FactoryBinding.register). */
typealias FactoryBinding = FactoryRegistrar
