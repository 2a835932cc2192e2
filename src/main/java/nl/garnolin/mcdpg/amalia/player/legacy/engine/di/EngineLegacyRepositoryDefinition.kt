/*
 * Builds the EngineLegacyRepository from the IO dispatcher, the RetrofitFactory, the Monitor and
 * the SDK settings, all taken from the Koin scope when the definition runs. Creation fails at that
 * moment if any of these is unbound.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.client.RetrofitFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EngineLegacyRepositoryDefinition :
    Function2<Scope, ParametersHolder, EngineLegacyRepository> by { scope, _ ->
        EngineLegacyRepository(
            ioDispatcher = scope.get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            retrofitFactory = scope.get<RetrofitFactory>(),
            monitor = scope.get<Monitor>(),
            sdkSettings = scope.get<AmaliaSdkSettings>()
        )
    }
