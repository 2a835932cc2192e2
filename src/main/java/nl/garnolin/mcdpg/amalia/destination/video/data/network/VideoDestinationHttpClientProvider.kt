package nl.garnolin.mcdpg.amalia.destination.video.data.network

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

/**
 * Provider for configuring and creating an HTTP client instance for the video destination.
 *
 * This class sets up the HTTP client with the brand header interceptor,
 * the JSON serialization configuration and the environment settings.
 *
 * @param ktorClientFactory Factory for creating base Ktor HTTP client instances
 * @param myChannelsJson JSON configuration for My Channels API serialization/deserialization
 * @param myChannelsBrandHeaderInterceptor Interceptor for adding brand-specific headers
 * @param environmentProvider Provider for environment-specific configurations
 * @param sdkSettings SDK settings passed to the HTTP client
 */
public class VideoDestinationHttpClientProvider(
  ktorClientFactory: AmaliaKtorClientFactory,
  myChannelsJson: Json,
  myChannelsBrandHeaderInterceptor: MyChannelsBrandHeaderInterceptor,
  environmentProvider: EnvironmentProvider,
  sdkSettings: AmaliaSdkSettings
) {
  /**
   * The configured HTTP client instance for video destination API calls.
   * - Includes brand-specific header interceptor
   * - Uses My Channels specific JSON serialization
   * - Uses the environment's McWorld
   */
  val httpClient: AmaliaHttpClient = AmaliaHttpClient(
    ktorHttpClient = ktorClientFactory.createClient(
      platformEngineConfigHandler = { addInterceptor(myChannelsBrandHeaderInterceptor) },
      commonConfigHandler = { json(myChannelsJson) },
    ),
    baseUrl = environmentProvider.mcWorld,
    sdkSettings = sdkSettings
  )
}
