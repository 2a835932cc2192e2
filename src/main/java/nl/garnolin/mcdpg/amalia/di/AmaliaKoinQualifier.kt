/*
 * Namespaces Koin qualifiers by the implementing object's class: name("io") on an object a.Q
 * yields the qualifier a.Q.io.
 */
package nl.garnolin.mcdpg.amalia.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Base of the objects that hold an area's Koin qualifiers; [name] makes one, prefixed with the
 * object's class name so equal names of two areas stay apart.
 */
public interface AmaliaKoinQualifier {
    public fun name(name: String): Qualifier = named("${this::class.qualifiedName}.$name")
}
