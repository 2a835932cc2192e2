/*
 * Adds the mapper to a Koin module as a factory and hands construction to
 * AudioPlayableMediaItemMapperLambda.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import org.koin.core.module.Module

internal object MapperModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<AmaliaAudioPlayableMediaItemMapper>(definition = AudioPlayableMediaItemMapperLambda)
    }
}
