/*
 * Koin definition that builds a PlayableMediaControllerFactory from the scope's
 * AudioSharedPlayerOwnerHolder and AmaliaAudioPlayableMediaItemMapper.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaControllerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayableMediaControllerFactoryLambda : Function2<Scope, ParametersHolder, PlayableMediaControllerFactory> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): PlayableMediaControllerFactory {
        // MapperModuleLambda registers the mapper as a factory, so each controller factory built
        // here gets a fresh mapper. The holder's lifetime depends on how its own definition is
        // registered.
        return PlayableMediaControllerFactory(
            factory.get<AudioSharedPlayerOwnerHolder>(),
            factory.get<AmaliaAudioPlayableMediaItemMapper>(),
        )
    }
}
