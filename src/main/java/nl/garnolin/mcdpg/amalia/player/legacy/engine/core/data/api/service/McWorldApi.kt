/*
 * Declares a Retrofit service that fetches production info as a deferred Call.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service

import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface McWorldApi {
    /**
     * Retrofit URL-encodes both path values, and tufTuf is sent as the options query.
     */
    @GET("/v1/embed/{type}/{id}")
    fun getVideoInfo(
        @Path("type") type: String,
        @Path("id") mcId: String,
        @Query("options") tufTuf: String,
    ): Call<ProductionInfo>
}
