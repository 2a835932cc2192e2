/*
 * Declares a Retrofit service for ad targeting tags and ad settings. The tag methods POST a JSON
 * body to a path that the companion builds from a type and the SDK brand, while the settings call
 * puts the brand into a fixed route. The defaults read the brand lazily from settings provided by
 * Koin, so Koin must be ready before the first default is evaluated.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.JsonRequestBody
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto.AdSettingsRequestDTO
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto.AdSettingsResultDTO
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface TargetApi {

    /**
     * Setting encoded to true keeps the slashes of the built path, which Retrofit would otherwise
     * escape as %2F.
     */
    @POST("{endpoint}")
    fun getVideoTag(
        @Body body: JsonRequestBody,
        @Path(value = "endpoint", encoded = true) endpoint: String = getEnrichedEndpoint("video"),
    ): Call<Ad.Target>

    @POST("{endpoint}")
    fun getGameTag(
        @Body body: JsonRequestBody,
        @Path(value = "endpoint", encoded = true) endpoint: String = getEnrichedEndpoint("games"),
    ): Call<Ad.Target>

    @POST("/video/settings/{brand}")
    fun getAdSettings(
        @Path(value = "brand") brand: String = Companion.brand,
        @Body body: AdSettingsRequestDTO = AdSettingsRequestDTO(),
    ): Call<AdSettingsResultDTO>

    companion object {

        private const val ENDPOINT = "/{type}/{profile}"

        private val sdkSettings: AmaliaSdkSettings by lazy {
            AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()
        }

        private val brand: String by lazy { sdkSettings.brand }

        // For example, type games with brand b yields /games/b.
        fun getEnrichedEndpoint(type: String): String =
            ENDPOINT
                .replace("{profile}", brand)
                .replace("{type}", type)
    }
}
