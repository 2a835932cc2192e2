/*
 * Supplies the default dependency set for Amalia modules as a set of module classes. The shown
 * code always returns it empty.
 */
package dependencies

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The modules every Amalia module requires by default. The first commit names this one set under
 * many decompiler names (`DefaultDependencies`, `RequiredModules`, `DependencyCatalog`, ...); none of
 * the modules it could hold is part of the SDK, so it is empty and a module can be installed alone.
 */
public object ModuleDependencies {
    public fun defaults(): Set<KClass<out AmaliaModule<*>>> = emptySet()
}
