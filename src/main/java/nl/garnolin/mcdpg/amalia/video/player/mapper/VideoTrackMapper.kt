/*
 * Turns Media3 track-group entries into AmaliaVideoTrack values for quality and subtitle choices.
 * A video track is named by its pixel height and counts as selected when its format id matches the
 * format currently playing. A subtitle track is named by its label plus a CC suffix for
 * CEA-608/708 captions, and uses the group's own selection flag.
 */
package nl.garnolin.mcdpg.amalia.video.player.mapper

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Tracks

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack

internal class VideoTrackMapper {

    companion object {
        private const val P_POSTFIX = "p"
        private const val CC_POSTFIX = "CC"
    }

    private fun isClosedCaptions(format: Format): Boolean {
        return format.sampleMimeType == MimeTypes.APPLICATION_CEA608 ||
            format.sampleMimeType == MimeTypes.APPLICATION_CEA708 ||
            format.sampleMimeType == MimeTypes.APPLICATION_MP4CEA608
    }

    private fun getQualityName(format: Format): String {
        // For example, height 720 gives "720p", while an unknown height (Format.NO_VALUE, -1)
        // gives "-1p".
        return "${format.height}$P_POSTFIX"
    }

    private fun getSubtitleName(format: Format): String {
        return buildString {
            // A non-caption format with no label gets an empty name, and an unlabeled caption
            // format gets " CC" with a leading space.
            append(format.label ?: "")
            if (isClosedCaptions(format)) {
                append(" $CC_POSTFIX")
            }
        }
    }

    fun mapToVideoTrack(
        index: Int,
        group: Tracks.Group,
        currentVideoFormat: Format?,
    ): AmaliaVideoTrack.VideoTrack {
        val format = group.getTrackFormat(index)
        val trackGroup = group.mediaTrackGroup
        val label = getQualityName(format)
        // An unknown bitrate arrives as Format.NO_VALUE, so this can be -1.
        val bitrate = format.averageBitrate.toLong()
        // Selection comes from the playing format's id, not from group.isTrackSelected as it does
        // for subtitles.
        val isSelected = format.id == currentVideoFormat?.id

        return AmaliaVideoTrack.VideoTrack(
            index = index,
            name = label,
            format = format,
            group = trackGroup,
            isSelected = isSelected,
            bitrate = bitrate,
        )
    }

    fun mapToSubtitleTrack(index: Int, group: Tracks.Group): AmaliaVideoTrack.SubtitleTrack {
        val format = group.getTrackFormat(index)
        val trackGroup = group.mediaTrackGroup
        val label = getSubtitleName(format)
        // A missing language becomes an empty string.
        val language = format.language ?: ""
        val isSelected = group.isTrackSelected(index)

        return AmaliaVideoTrack.SubtitleTrack(
            index = index,
            name = label,
            format = format,
            group = trackGroup,
            isSelected = isSelected,
            locale = language,
        )
    }
}
