/*
 * Registers modern player tracking as an Amalia module. Its settings are built once from the
 * caller's builder lambda, it supplies the Koin definitions for tracking, and it declares the
 * default module dependencies.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking

import android.content.Context

import dependencies.ModuleDependencies

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.di.playerModernTrackingModule

import org.koin.core.module.Module

/**
 * The lambda is applied to a fresh Builder during construction, so the settings are fixed once the
 * module exists.
 */
public class AmaliaPlayerModernTrackingModule(
    settingsBuilder: AmaliaPlayerModernTrackingSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPlayerModernTrackingSettings>(
    AmaliaPlayerModernTrackingSettings.Builder().apply(settingsBuilder).build()
) {
    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> {
        return playerModernTrackingModule
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }

    override fun onRegistered() {
    }
}
