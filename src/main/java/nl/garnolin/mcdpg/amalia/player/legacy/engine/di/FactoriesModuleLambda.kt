/*
 * Registers a factory binding so each lookup of ContentMetadata.Factory yields a new instance
 * built with the container's StringProvider.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentMetadata
import org.koin.core.module.Module

internal object FactoriesModuleLambda : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory(qualifier = null) { ContentMetadata.Factory(get<StringProvider>()) }
    }
}
