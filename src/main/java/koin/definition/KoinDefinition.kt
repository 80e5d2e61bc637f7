/*
 * Pairs a Koin Module with an InstanceFactory as one immutable value.
 */
package koin.definition

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

data class KoinDefinition(val module: Module, val factory: InstanceFactory<*>)
