/*
 * Module body that registers two factory definitions: one builds SourceResolverLegacy from three
 * resolvers, the other builds a SourceResolverLegacyPlayerManager.Factory with no dependencies,
 * each new per request.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import org.koin.core.module.Module

internal object ResolversModuleBlock : Lambda<Unit>(1), (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory<SourceResolverLegacy>(definition = SourceResolverLegacyFactoryBlock)
        module.factory<SourceResolverLegacyPlayerManager.Factory>(definition = SourceResolverLegacyPlayerManagerFactoryBlock)
    }
}
