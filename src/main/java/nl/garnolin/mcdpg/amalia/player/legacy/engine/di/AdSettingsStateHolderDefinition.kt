/*
 * Builds an AdSettingsStateHolder for Koin from the holder's own default ad settings, a resolved
 * AdSettingsRepository and the main and IO coroutine dispatchers. The object is itself the
 * definition lambda, so it can be passed wherever Koin expects one, and any resolution parameters
 * are ignored.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsStateHolder
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdSettingsStateHolderDefinition :
    Function2<Scope, ParametersHolder, AdSettingsStateHolder> by { scope, _ ->

        AdSettingsStateHolder(
            defaultAdSettings = AdSettingsStateHolder.defaultAdSettings,
            repository = scope.get<AdSettingsRepository>(),
            mainDispatcher = scope.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = scope.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)
        )
    }
