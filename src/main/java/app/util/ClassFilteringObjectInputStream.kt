package app.util

import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

/** An object stream that reads only objects of [allowed] (and its superclasses); any other class is refused. */
class ClassFilteringObjectInputStream(private val allowed: Class<*>, input: InputStream) : ObjectInputStream(input) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        var c: Class<*>? = allowed
        while (c != null) {
            if (c.name == desc.name) return super.resolveClass(desc)
            c = c.superclass
        }
        throw InvalidClassException(desc.name, "not allowed")
    }
}
