/*
 * Keeps the installed modules keyed by their runtime class, in registration order, for lookup by
 * class through get.
 */
package nl.garnolin.mcdpg.amalia.module

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The installed Amalia modules, one per class. The Koin lists of the modules read their module (and
 * its settings) back from here; a module that is not installed gives null.
 */
public class AmaliaModuleRegistry internal constructor() {

    /**
     * Keyed by module::class, so registering a second instance of the same class replaces the
     * first and keeps the first one's position.
     */
    private val modules = LinkedHashMap<KClass<out AmaliaModule<*>>, AmaliaModule<*>>()

    internal val all: Collection<AmaliaModule<*>>
        get() = modules.values

    internal fun register(module: AmaliaModule<*>) {
        modules[module::class] = module
    }

    internal fun contains(module: KClass<out AmaliaModule<*>>): Boolean = modules.containsKey(module)

    /**
     * The cast holds because register keys every module by its own class; asking for a class never
     * registered gives null.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : AmaliaModule<*>> get(module: KClass<T>): T? = modules[module] as T?

    public inline fun <reified T : AmaliaModule<*>> get(): T? = get(T::class)
}
