/*
 * Koin definition that creates a fresh AmaliaAudioPlayableMediaItemMapper with no dependencies.
 * MapperModuleLambda registers it as a factory, so each lookup gets a new mapper.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioPlayableMediaItemMapperLambda : Function2<Scope, ParametersHolder, AmaliaAudioPlayableMediaItemMapper> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): AmaliaAudioPlayableMediaItemMapper {
        return AmaliaAudioPlayableMediaItemMapper(
        )
    }
}
