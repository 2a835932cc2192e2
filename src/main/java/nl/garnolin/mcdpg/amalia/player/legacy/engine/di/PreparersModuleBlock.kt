/*
 * Module body that registers factories for a chain of objects: the radio source preparer gets an
 * AmaliaMediaItemMapper, and that mapper gets a RadioMediaSourceMapper, each built new per
 * request.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.preparer.RadioMediaSourcePreparer
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.RadioMediaSourceMapper
import org.koin.core.module.Module

internal object PreparersModuleBlock : Lambda<Unit>(1), (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factory<AmaliaMediaItemMapper>(definition = AmaliaMediaItemMapperFactoryBlock)
        module.factory<RadioMediaSourceMapper>(definition = RadioMediaSourceMapperFactoryBlock)
        // The preparer's definition reads a player manager from its parameters, so whoever
        // requests a preparer must pass one in.
        module.factory<RadioMediaSourcePreparer>(definition = RadioMediaSourcePreparerFactoryBlock)
    }
}
