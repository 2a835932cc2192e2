/*
 * Declares a Retrofit service that reads clip data, where each method returns a Call that the
 * caller must execute or enqueue.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service

import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Clips
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface OmnyStudioApi {
    @GET("/{org}/playlists/{playlist_id}/clips")
    fun getPlaylistClips(
        @Path("org") org: String,
        @Path("playlist_id") playlistId: String,
    ): Call<Clips>

    /**
     * Uses the same org prefix as the playlist route but addresses a single clip.
     */
    @GET("/{org}/clips/{id}")
    fun getClipsDetails(
        @Path("org") org: String,
        @Path("id") clipId: String,
    ): Call<Clip>
}
