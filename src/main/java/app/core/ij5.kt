package app.core

import org.koin.core.parameter.ParametersHolder

/** Koin's definition parameters under their short name; definitions receive them as their second argument. */
typealias ij5 = ParametersHolder
