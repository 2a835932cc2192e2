/*
 * Koin definition that returns a new AudioPlayerProgressTicker on each call, taking nothing from
 * the scope or from the passed parameters.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerProgressTicker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioPlayerProgressTickerLambda : Function2<Scope, ParametersHolder, AudioPlayerProgressTicker> {
    override fun invoke(factory: Scope, parameters: ParametersHolder): AudioPlayerProgressTicker {
        return AudioPlayerProgressTicker()
    }
}
