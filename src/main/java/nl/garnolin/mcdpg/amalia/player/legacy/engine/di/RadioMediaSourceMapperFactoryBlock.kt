/*
 * Koin factory definition that builds a new RadioMediaSourceMapper for each request, wrapping the
 * AmaliaDeviceIdProvider resolved from the scope.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlin.jvm.internal.Lambda
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.RadioMediaSourceMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RadioMediaSourceMapperFactoryBlock : Lambda<RadioMediaSourceMapper>(2), (Scope, ParametersHolder) -> RadioMediaSourceMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RadioMediaSourceMapper {
        // Resolution fails if no AmaliaDeviceIdProvider is defined in this scope.
        return RadioMediaSourceMapper(scope.get<AmaliaDeviceIdProvider>())
    }
}
