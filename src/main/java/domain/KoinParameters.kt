package domain

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** [argument] as the Koin parameters a view model definition reads it from. */
fun toParameters(argument: Any): ParametersHolder = parametersOf(argument)
