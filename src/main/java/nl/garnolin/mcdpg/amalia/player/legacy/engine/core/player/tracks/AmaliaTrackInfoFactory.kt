/*
 * Turns one media3 track (its group, its index in that group and its Format) into an
 * AmaliaTrackInfo entry. createTrackInfo maps the group's type through AmaliaTrackInfoTypeMapper
 * and then picks a builder. Video and Audio entries copy the bitrate and frame rate from the
 * format. Subtitle entries get zero for both. The display name comes from toName, which depends on
 * the mapped type.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Tracks

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

internal class AmaliaTrackInfoFactory {
	companion object {
		private const val P_POSTFIX: String = "p"
		private const val CC_POSTFIX: String = " CC"
	}

	/**
	 * True only when sampleMimeType is one of the three CEA caption types. A null sampleMimeType
	 * gives false, because Kotlin's nullable String equals is true only when both sides are null.
	 */
	private fun isClosedCaptions(format: Format): Boolean {
		return (format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA608) ||
			format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA708) ||
			format.sampleMimeType.equals(MimeTypes.APPLICATION_MP4CEA608))
	}

	private fun toName(format: Format, type: AmaliaTrackInfoType): String {
		return when (type) {
			// The Video name is the value of format.height followed by "p", for example 720 gives
			// "720p".
			AmaliaTrackInfoType.Video -> "${format.height}$P_POSTFIX"
			// The label is used as is, or empty when null, and " CC" is appended for caption
			// formats. For example, label "English" with a CEA-608 type gives "English CC". Audio
			// and Unknown types get an empty name.
			AmaliaTrackInfoType.Subtitle -> (format.label ?: "") + (if (isClosedCaptions(format)) CC_POSTFIX else "")
			else -> ""
		}
	}

	/**
	 * Subtitle entries always carry bitrate 0 and frame rate 0f, whatever the format reports.
	 */
	private fun createSubtitleTrackInfo(index: Int, group: Tracks.Group, format: Format): AmaliaTrackInfo {
		return AmaliaTrackInfo(
			AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(group.type),
			group.mediaTrackGroup,
			index,
			format.language ?: "",
			toName(format, AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(group.type)),
			0L,
			0f,
		)
	}

	/**
	 * The bitrate and frame rate are copied unchanged, so a format with no known value passes
	 * media3's Format.NO_VALUE through, which is -1.
	 */
	private fun createVideoTrackInfo(index: Int, group: Tracks.Group, format: Format): AmaliaTrackInfo {
		return AmaliaTrackInfo(
			AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(group.type),
			group.mediaTrackGroup,
			index,
			format.language ?: "",
			toName(format, AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(group.type)),
			format.bitrate.toLong(),
			format.frameRate.toFloat(),
		)
	}

	fun createTrackInfo(index: Int, group: Tracks.Group, format: Format): AmaliaTrackInfo {
		// Only Audio, Video and Subtitle groups can be built; Audio entries are built like Video
		// ones. Any other mapped type throws IllegalArgumentException.
		return when (AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(group.type)) {
			AmaliaTrackInfoType.Video, AmaliaTrackInfoType.Audio -> createVideoTrackInfo(index, group, format)
			AmaliaTrackInfoType.Subtitle -> createSubtitleTrackInfo(index, group, format)
			else -> throw IllegalArgumentException("Invalid type")
		}
	}
}
