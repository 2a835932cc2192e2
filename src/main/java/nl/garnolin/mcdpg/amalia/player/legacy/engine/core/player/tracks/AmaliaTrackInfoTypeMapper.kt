package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

object AmaliaTrackInfoTypeMapper {
	/**
	 * Type 1 maps to Audio and type 2 to Video, so a round trip
	 * through toExoTrackType keeps the type.
	 */
	fun toAmaliaTrackInfoType(type: Int): AmaliaTrackInfoType {
		// Exo track type 1 is reported as Audio
		return when (type) {
			1 -> AmaliaTrackInfoType.Audio
			2 -> AmaliaTrackInfoType.Video
			3 -> AmaliaTrackInfoType.Subtitle
			else -> AmaliaTrackInfoType.Unknown
		}
	}

	fun toExoTrackType(type: AmaliaTrackInfoType): Int {
		return when (type) {
			AmaliaTrackInfoType.Audio -> 1
			AmaliaTrackInfoType.Video -> 2
			AmaliaTrackInfoType.Subtitle -> 3
			// -1 matches no track group type, so filtering by it selects nothing.
			AmaliaTrackInfoType.Unknown -> -1
		}
	}
}
