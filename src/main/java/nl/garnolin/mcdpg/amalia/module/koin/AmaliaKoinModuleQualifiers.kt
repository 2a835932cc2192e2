/*
 * Builds the Koin qualifier for a module class from its fully qualified name, with amaliaModule:
 * in front.
 */
package nl.garnolin.mcdpg.amalia.module.koin

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifier under which each installed module stands in the SDK's Koin as an [AmaliaModule].
 */
public object AmaliaKoinModuleQualifiers {
    /**
     * For a local or anonymous class qualifiedName is null, which gives amaliaModule:null.
     */
    public fun getQualifier(module: KClass<out AmaliaModule<*>>): Qualifier =
        named("amaliaModule:${module.qualifiedName}")
}
