/*
 * Lets any Koin component fetch an installed SDK module by type. The registry is consulted on
 * first access of the Lazy, and a miss throws IllegalStateException.
 */
package nl.garnolin.mcdpg.amalia.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.component.KoinComponent

/**
 * Lazily gets the installed module [T] from the registry; fails when [T] is not installed.
 */
public inline fun <reified T : AmaliaModule<*>> KoinComponent.injectAmaliaModule(): Lazy<T> = lazy {
    getKoin().get<AmaliaModuleRegistry>().get(T::class) ?: error("No module registered for ${T::class}")
}
