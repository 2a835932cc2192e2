/*
 * Koin factory definition for RadioMediaSourcePreparer that pairs a PlayerManagerLegacy supplied
 * by the caller with an AmaliaMediaItemMapper resolved from the scope.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.preparer.RadioMediaSourcePreparer
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RadioMediaSourcePreparerFactoryBlock : Lambda<RadioMediaSourcePreparer>(2), (Scope, ParametersHolder) -> RadioMediaSourcePreparer {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RadioMediaSourcePreparer {
        // The player manager is handed in as the first injection parameter
        val (playerManager: PlayerManagerLegacy) = parameters
        // Because the manager comes only from the parameters, a request with no parameters, or
        // with a first parameter of another type, fails at the destructuring above; the mapper is
        // still built fresh through its own factory.
        return RadioMediaSourcePreparer(playerManager, scope.get<AmaliaMediaItemMapper>())
    }
}
