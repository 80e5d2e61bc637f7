/*
 * Function value that maps any KClass to the result of typeName.
 */
package koin.definition

import koin.types.typeName
import kotlin.reflect.KClass

internal val ModuleLambda: (KClass<*>) -> Any? = { typeName(it) }
