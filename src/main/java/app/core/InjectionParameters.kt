package app.core

import org.koin.core.parameter.ParametersHolder

typealias InjectionParameters = ParametersHolder
