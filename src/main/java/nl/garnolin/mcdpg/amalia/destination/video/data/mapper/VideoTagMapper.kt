/*
 * Converts a tag response into tag data, turning a missing title into an empty string, passing the
 * icon through unchanged and resolving the link through the shared link mapper.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTagData
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoTagResponse

class VideoTagMapper(
    private val linkMapper: VideoLinkMapper,
) {

    fun map(response: VideoTagResponse): AmaliaVideoTagData {
        return AmaliaVideoTagData(
            title = response.title ?: "",
            iconName = response.icon,
            link = linkMapper.map(response.link),
        )
    }
}
