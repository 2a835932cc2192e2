/*
 * Koin factory definition that returns a new SourceResolverLegacyPlayerManager.Factory on each
 * request; it reads nothing from the scope or the parameters, so it depends on no other
 * definition.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SourceResolverLegacyPlayerManagerFactoryBlock :
    Lambda<SourceResolverLegacyPlayerManager.Factory>(2), (Scope, ParametersHolder) -> SourceResolverLegacyPlayerManager.Factory {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SourceResolverLegacyPlayerManager.Factory {
        return SourceResolverLegacyPlayerManager.Factory()
    }
}
