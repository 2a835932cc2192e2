/*
 * Koin definition that builds an AudioPlaybackSpeedRepository backed by the AmaliaCache resolved
 * from the given scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlaybackSpeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioPlaybackSpeedRepositoryLambda : Function2<Scope, ParametersHolder, AudioPlaybackSpeedRepository> {
    override fun invoke(single: Scope, parameters: ParametersHolder): AudioPlaybackSpeedRepository {
        // AmaliaCache is looked up on every invoke, so the cache's own container registration
        // decides whether repositories share one cache.
        return AudioPlaybackSpeedRepository(
            single.get<AmaliaCache>(),
        )
    }
}
