/*
 * Asks AdTagApi for a game or video ad tag and reduces a successful response to its url string.
 * Any Failure is passed back unchanged, so callers handle both cases through AmaliaResult.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.repository

import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.modern.data.api.AdTagApi
import nl.garnolin.mcdpg.amalia.video.modern.data.api.dto.AmaliaGameAdTagRequest
import nl.garnolin.mcdpg.amalia.video.modern.data.api.dto.AmaliaVideoAdTagRequest

/**
 * The repository holds no state; each call maps one API response.
 */
internal class AmaliaAdRepository(
    private val api: AdTagApi
) {

    /**
     * A Failure is returned as the same object, so its error detail reaches the caller intact.
     */
    suspend fun getGameAdTagUrl(request: AmaliaGameAdTagRequest): AmaliaResult<String> {
        return when (val result = api.getGameTag(request)) {
            is AmaliaResult.Success -> AmaliaResult.Success(result.value.url)
            is AmaliaResult.Failure -> result
        }
    }

    /**
     * This uses the same success-to-url mapping as getGameAdTagUrl, applied to video ad tag
     * requests.
     */
    suspend fun getVideoAdTagUrl(request: AmaliaVideoAdTagRequest): AmaliaResult<String> {
        return when (val result = api.getVideoTag(request)) {
            is AmaliaResult.Success -> AmaliaResult.Success(result.value.url)
            is AmaliaResult.Failure -> result
        }
    }
}
