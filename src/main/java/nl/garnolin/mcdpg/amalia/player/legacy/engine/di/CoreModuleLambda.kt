/*
 * Registers the engine's core bindings into a Koin module when invoked with it, so the object can
 * be passed wherever a module-building lambda is expected. Bindings declared with single share one
 * instance per container, while factory bindings build a new object on each lookup. Most
 * definitions live in separate definition objects; the two ad-settings bindings are written
 * inline. Because Koin resolves dependencies at lookup time, the order of registration here does
 * not limit which bindings may depend on which.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.common.playbackpermission.AmaliaPlaybackbackPermissionStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsCache
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.client.RetrofitFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.AudioPlaybackSpeedRepositoryLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.MediaSessionRequester
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.ExoPlayerProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object CoreModuleLambda : (Module) -> Unit {
    override fun invoke(module: Module) {
        // With createdAtStart set to false, each singleton is built only when something first asks
        // for it, so a failing dependency surfaces at that first lookup rather than at startup.
        module.single(qualifier = null, createdAtStart = false, definition = RetrofitFactoryDefinition)
        module.single(qualifier = null, createdAtStart = false, definition = EngineLegacyRepositoryDefinition)
        module.single(qualifier = null, createdAtStart = false, definition = PlayerManagerPoolDefinition)
        module.single(qualifier = null, createdAtStart = false, definition = AmaliaPlaybackPermissionDefinition)
        module.single(qualifier = null, createdAtStart = false, definition = MediaSessionRequesterDefinition)
        module.single(qualifier = null, createdAtStart = false, definition = AudioPlaybackSpeedRepositoryDefinition)
        module.factory(qualifier = null, definition = PlayerManagerFactoryDefinition)
        // Each lookup builds a new AdSettingsCache around whatever AmaliaCache the container
        // resolves.
        module.factory(qualifier = null) { AdSettingsCache(get<AmaliaCache>()) }
        // Being a factory, each lookup also builds a fresh AdSettingsCache through the binding
        // above and starts the repository from the static default ad settings.
        module.factory(qualifier = null) {
            AdSettingsRepository(
                AdSettingsStateHolder.defaultAdSettings,
                get<AdSettingsCache>(),
                get<EngineLegacyRepository>(),
                get<Monitor>()
            )
        }
        module.single(qualifier = null, createdAtStart = false, definition = AdSettingsStateHolderDefinition)
        // The track selector is built fresh on every request.
        module.factory(qualifier = null, definition = LegacyContractTypeDefinition)
        module.factory(qualifier = null, definition = ExoPlayerProviderDefinition)
    }
}
