/*
 * Registers the auth area. The host app passes its MCDPGAuthProvider at construction, and the
 * settings are always built from an untouched builder. authCoreModules later fetch this module
 * from the registry to expose that provider through Koin. The install and registration hooks do
 * nothing.
 */
package nl.garnolin.mcdpg.amalia.auth.core

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.auth.core.di.authCoreModules
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Hands the host app's [MCDPGAuthProvider] (login and paywall) to every part of the SDK that gates
 * playback.
 */
public class AmaliaAuthCoreModule(
    public val authProvider: MCDPGAuthProvider,
) : AmaliaModule<AmaliaAuthCoreSettings>(
    AmaliaAuthCoreSettings.Builder().build()
) {

    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> = authCoreModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
