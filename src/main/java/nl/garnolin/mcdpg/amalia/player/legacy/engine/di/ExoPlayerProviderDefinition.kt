/*
 * Supplies a new ExoPlayerProvider with no arguments, ignoring the Koin scope and parameters.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.ExoPlayerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExoPlayerProviderDefinition : Function2<Scope, ParametersHolder, ExoPlayerProvider> by { _, _ ->
    ExoPlayerProvider()
}
