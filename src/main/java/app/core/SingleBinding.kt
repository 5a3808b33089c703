package app.core

/** The singleton registrar under the name the generated modules call it by (SingleBinding.create). */
typealias SingleBinding = SingleRegistrar
