/*
 * Koin factory definition that builds a new AmaliaMediaItemMapper for each request, taking its
 * RadioMediaSourceMapper from the same scope.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.RadioMediaSourceMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmaliaMediaItemMapperFactoryBlock : Lambda<AmaliaMediaItemMapper>(2), (Scope, ParametersHolder) -> AmaliaMediaItemMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AmaliaMediaItemMapper {
        // The radio mapper is looked up before the constructor runs, so it must have its own
        // definition in this scope.
        return AmaliaMediaItemMapper(scope.get<RadioMediaSourceMapper>())
    }
}
