/*
 * Builds three Retrofit service clients, each for its own base URL from the environment provider,
 * and all converting JSON with the one shared Gson from AmaliaGson. Each OkHttp client starts from
 * the builder factory's default setup and differs only in its extra interceptor: a brand header
 * for mcWorld, an API key for target, none for omny. Nothing is built in the constructor. Reading
 * a service property first builds that client's Retrofit instance, so its base URL is taken from
 * the environment provider at that moment, and later reads reuse the same proxy.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.client

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.network.client.OkHttpClientBuilderFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.network.interceptor.TargetApiKeyInterceptorFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.AmaliaGson
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.McWorldApi
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.OmnyStudioApi
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.TargetApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class RetrofitFactory(
    private val environmentProvider: EnvironmentProvider,
    private val myChannelsBrandHeaderInterceptor: MyChannelsBrandHeaderInterceptor,
    private val targetApiKeyInterceptorFactory: TargetApiKeyInterceptorFactory,
    private val okHttpClientBuilderFactory: OkHttpClientBuilderFactory
) : AmaliaKoinComponent {

    private val mcWorldRetrofit by lazy {
        Retrofit.Builder()
            .client(
                okHttpClientBuilderFactory.buildDefault {
                    addInterceptor(myChannelsBrandHeaderInterceptor)
                }
            )
            .baseUrl(environmentProvider.mcWorld)
            .addConverterFactory(GsonConverterFactory.create(AmaliaGson.gson))
            .build()
    }

    val mcWorld: McWorldApi by lazy {
        mcWorldRetrofit.create(McWorldApi::class.java)
    }

    private val targetRetrofit by lazy {
        Retrofit.Builder()
            .client(
                okHttpClientBuilderFactory.buildDefault {
                    // create is called only once, when targetRetrofit is first built, so every
                    // target request goes through this single interceptor instance.
                    addInterceptor(targetApiKeyInterceptorFactory.create())
                }
            )
            .baseUrl(environmentProvider.advertising)
            .addConverterFactory(GsonConverterFactory.create(AmaliaGson.gson))
            .build()
    }

    val target: TargetApi by lazy {
        targetRetrofit.create(TargetApi::class.java)
    }

    /**
     * No extra interceptor is added, so omny requests carry only what the default builder sets up.
     */
    private val omnyRetrofit by lazy {
        Retrofit.Builder()
            .client(
                okHttpClientBuilderFactory.buildDefault()
            )
            .baseUrl(environmentProvider.omny)
            .addConverterFactory(GsonConverterFactory.create(AmaliaGson.gson))
            .build()
    }

    val omny: OmnyStudioApi by lazy {
        omnyRetrofit.create(OmnyStudioApi::class.java)
    }
}
