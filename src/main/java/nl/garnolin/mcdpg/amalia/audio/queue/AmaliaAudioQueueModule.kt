/*
 * Registers the audio queue area with the SDK. Settings come from the optional builder lambda
 * applied to a fresh builder. featureProvider is a lambda that gives an empty set unless one is
 * passed. The module adds no Koin modules and does no install or registration work.
 */
package nl.garnolin.mcdpg.amalia.audio.queue

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The audio queue part of the SDK (auto-play of the next item); the area has no Koin definitions of its own.
 */
class AmaliaAudioQueueModule(
    val featureProvider: () -> Set<AmaliaAudioQueueFeature> = { emptySet() },
    settingsBuilder: AmaliaAudioQueueSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaAudioQueueSettings>(
    AmaliaAudioQueueSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = emptyList()

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
