/*
 * Supplies Koin with a new MediaSessionRequester that takes no constructor arguments, leaving the
 * scope and parameters unused.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.MediaSessionRequester
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaSessionRequesterDefinition :
    Function2<Scope, ParametersHolder, MediaSessionRequester> by { _, _ ->
        MediaSessionRequester()
    }
