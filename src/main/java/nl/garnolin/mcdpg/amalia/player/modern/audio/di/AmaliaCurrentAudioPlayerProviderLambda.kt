/*
 * Serves as a Koin definition function that builds an AmaliaCurrentAudioPlayerProvider from the
 * scope it is resolved in.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmaliaCurrentAudioPlayerProviderLambda : Function2<Scope, ParametersHolder, AmaliaCurrentAudioPlayerProvider> {
    override fun invoke(
        single: Scope,
        parameters: ParametersHolder,
    ): AmaliaCurrentAudioPlayerProvider {
        // Both dependencies are looked up by type before the constructor runs. If either has no
        // definition, Koin throws and no provider is created.
        return AmaliaCurrentAudioPlayerProvider(
            single.get<AudioSharedPlayerOwnerHolder>(),
            single.get<AudioPlayerFactory>(),
        )
    }
}
