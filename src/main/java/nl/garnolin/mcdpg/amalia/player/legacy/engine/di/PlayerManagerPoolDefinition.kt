/*
 * Builds the PlayerManagerPoolLegacy around whichever PlayerManagerLegacy.Factory is bound in the
 * Koin scope, so the pool's managers come from that factory.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerManagerPoolDefinition :
    Function2<Scope, ParametersHolder, PlayerManagerPoolLegacy> by { scope, _ ->
        PlayerManagerPoolLegacy(
            playerManagerFactory = scope.get<PlayerManagerLegacy.Factory>(),
        )
    }
