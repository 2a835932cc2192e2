package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

object AmaliaTrackInfoTypeMapper {
	/**
	 * Types 1 and 2 both map to Video, so Audio never comes back from here and a round trip
	 * through toExoTrackType turns 1 into 2.
	 */
	fun toAmaliaTrackInfoType(type: Int): AmaliaTrackInfoType {
		// Exo track type 1 is reported as Video as well
		return when (type) {
			1 -> AmaliaTrackInfoType.Video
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
