/*
 * Builds a RetrofitFactory from the environment provider, the brand header interceptor, the API
 * key interceptor factory and the OkHttp client builder factory, all taken from the Koin scope.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.network.client.OkHttpClientBuilderFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.network.interceptor.TargetApiKeyInterceptorFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.client.RetrofitFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every argument is resolved when this lambda runs, so a missing binding fails here, while the
 * RetrofitFactory is being created.
 */
internal object RetrofitFactoryDefinition : Function2<Scope, ParametersHolder, RetrofitFactory> by { scope, _ ->

    RetrofitFactory(
        environmentProvider = scope.get<EnvironmentProvider>(),
        myChannelsBrandHeaderInterceptor = scope.get<MyChannelsBrandHeaderInterceptor>(),
        targetApiKeyInterceptorFactory = scope.get<TargetApiKeyInterceptorFactory>(),
        okHttpClientBuilderFactory = scope.get<OkHttpClientBuilderFactory>()
    )
}
