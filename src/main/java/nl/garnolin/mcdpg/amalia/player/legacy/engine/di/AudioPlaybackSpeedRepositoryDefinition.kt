/*
 * Builds an AudioPlaybackSpeedRepositoryLegacy backed by the AmaliaCache from the Koin scope.
 * Resolution parameters are ignored, and creation fails if no AmaliaCache is bound.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.AudioPlaybackSpeedRepositoryLegacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioPlaybackSpeedRepositoryDefinition :
    Function2<Scope, ParametersHolder, AudioPlaybackSpeedRepositoryLegacy> by { scope, _ ->
        AudioPlaybackSpeedRepositoryLegacy(
            cache = scope.get<AmaliaCache>()
        )
    }
