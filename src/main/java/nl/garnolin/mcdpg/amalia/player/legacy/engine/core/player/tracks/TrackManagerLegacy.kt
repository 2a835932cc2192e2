/*
 * Lists the current player's audio, video and subtitle tracks as AmaliaTrackInfo entries, reports
 * which track of each type is in use, and applies selections. Each selection is also recorded in
 * TrackManagerPreferences. Every read fetches the player from PlayerManagerLegacy at call time, so
 * results always reflect its current tracks. Groups are filtered by type through
 * AmaliaTrackInfoTypeMapper. forEach then walks every track in those groups and hands each one to
 * AmaliaTrackInfoFactory. Subtitle and video lists are empty whenever their preference switch is
 * off, which also turns off selected-track lookup for those types.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.AmaliaPlayerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

internal class TrackManagerLegacy internal constructor(
	private val playerManager: PlayerManagerLegacy,
	val trackManagerPrefs: TrackManagerPreferences,
	private val trackInfoFactory: AmaliaTrackInfoFactory,
) {

	private val amaliaPlayer: AmaliaPlayerLegacy?
		get() = playerManager.player

	private val tracks: Tracks
		get() {
			// With no player, every list below comes out empty and every selected-track lookup
			// returns null.
			return amaliaPlayer?.currentTracks ?: Tracks.EMPTY
		}

	private val audioTracks: Tracks
		get() {
			val audio = tracks.groups.filter { it.type == AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Audio) }
			return Tracks(audio)
		}

	private val subtitleTracks: Tracks
		get() {
			// When this switch is off, subtitleTrackInfos is empty and the selected subtitle is
			// null, even if the player has subtitle groups.
			if (!trackManagerPrefs.isHlsSubtitlesEnabled) return Tracks.EMPTY
			val subtitles = tracks.groups.filter { it.type == AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Subtitle) }
			return Tracks(subtitles)
		}

	private val videoTracks: Tracks
		get() {
			if (!trackManagerPrefs.isVideoQualitySwitchEnabled) return Tracks.EMPTY
			val videos = tracks.groups.filter { it.type == AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Video) }
			return Tracks(videos)
		}

	private val selectedSubtitleTrackInfo: AmaliaTrackInfo?
		get() {
			var selectedTrackInfo: AmaliaTrackInfo? = null

			// Uses the group's selection flag rather than a playing format. If several subtitle
			// tracks report selected, the last one visited wins; if none do, the result is null.
			forEach(subtitleTracks) { index, group, format ->
				if (group.isTrackSelected(index)) {
					selectedTrackInfo = trackInfoFactory.createTrackInfo(index, group, format)
				}
			}

			return selectedTrackInfo
		}

	/**
	 * Visits every index of every group, whether selected or not, in group order and then in index
	 * order within each group.
	 */
	private fun forEach(tracks: Tracks, lambda: (index: Int, group: Tracks.Group, format: Format) -> Unit) {
		tracks.groups.forEach { trackGroup ->
			for (index in 0 until trackGroup.length) {
				val format = trackGroup.getTrackFormat(index)
				lambda.invoke(index, trackGroup, format)
			}
		}
	}

	private fun getSelectedPlayingTrackInfo(playingFormat: Format, tracks: Tracks): AmaliaTrackInfo? {
		var selectedTrackInfo: AmaliaTrackInfo? = null

		// The match is on format.id alone; if several tracks share that value the last one visited
		// is returned.
		forEach(tracks) { index, group, format ->
			if (playingFormat.id == format.id) {
				selectedTrackInfo = trackInfoFactory.createTrackInfo(index, group, format)
			}
		}

		return selectedTrackInfo
	}

	fun getOverrides(type: AmaliaTrackInfoType): Map<AmaliaTrackInfoType, TrackSelectionOverride> {
		val player = amaliaPlayer ?: return emptyMap()
		val overrides = HashMap<AmaliaTrackInfoType, TrackSelectionOverride>()

		// Keys are mapped back to the requested type, so the map holds at most one entry. When
		// several overrides share that type, the last one iterated replaces the earlier ones.
		player.trackOverrides
			.filter { AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(it.key.type) == type }
			.forEach {
				overrides[AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(it.key.type)] = it.value
			}

		return overrides
	}

	private fun toTrackInfos(tracks: Tracks): List<AmaliaTrackInfo> {
		val array = ArrayList<AmaliaTrackInfo>()
		forEach(tracks) { index, group, format ->
			array.add(trackInfoFactory.createTrackInfo(index, group, format))
		}
		return array
	}

	/**
	 * Audio and Video match the format the player is currently playing against the listed tracks
	 * by id. Video therefore returns null when quality switching is disabled, because videoTracks
	 * is then empty.
	 */
	fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo? {
		return when (type) {
			// Audio entries go through the factory, which builds them like Video entries.
			AmaliaTrackInfoType.Audio -> amaliaPlayer?.currentAudioFormat?.let { getSelectedPlayingTrackInfo(it, audioTracks) }
			AmaliaTrackInfoType.Video -> amaliaPlayer?.currentVideoFormat?.let { getSelectedPlayingTrackInfo(it, videoTracks) }
			AmaliaTrackInfoType.Subtitle -> selectedSubtitleTrackInfo
			AmaliaTrackInfoType.Unknown -> null
		}
	}

	val subtitleTrackInfos: List<AmaliaTrackInfo> get() {
		return toTrackInfos(subtitleTracks)
	}

	val videoTrackInfos: List<AmaliaTrackInfo> get() {
		val filteredList = mutableListOf<AmaliaTrackInfo>()
		val videoList = mutableSetOf<String>()

		// Entries are sorted by bitrate, highest first, and only the first entry per name is kept,
		// so each height keeps only its highest-bitrate track. For example, 720p at 3000000 and
		// 720p at 2000000 leave only the 3000000 entry.
		toTrackInfos(videoTracks).sortedByDescending { it.bitrate }
			.forEach {
				if (videoList.add(it.name)) {
					filteredList.add(it)
				}
			}

		return filteredList
	}

	fun selectTrack(trackInfo: AmaliaTrackInfo) {
		// Audio and Unknown entries are ignored; no override is applied and no preference is
		// written.
		when (trackInfo.type) {
			AmaliaTrackInfoType.Video -> selectVideoTrack(trackInfo)
			AmaliaTrackInfoType.Subtitle -> selectSubtitleTrack(trackInfo)
			else -> return
		}
	}

	fun selectAdaptiveVideo() {
		amaliaPlayer?.setVideoTrackAuto()
		// The string "auto" is stored where selectVideoTrack stores a bitrate.
		trackManagerPrefs.preferredVideoBitrate = "auto"
	}

	private fun selectSubtitleTrack(trackInfo: AmaliaTrackInfo) {
		amaliaPlayer?.overrideTrack(trackInfo)
		// The preference is written even when there is no player to apply the override to.
		trackManagerPrefs.preferredSubtitleLocale = trackInfo.locale
	}

	private fun selectVideoTrack(trackInfo: AmaliaTrackInfo) {
		amaliaPlayer?.overrideTrack(trackInfo)
		// The bitrate is stored as a decimal string, so 3000000 becomes "3000000".
		trackManagerPrefs.preferredVideoBitrate = trackInfo.bitrate.toString()
	}

	fun disableTrack(trackInfoType: AmaliaTrackInfoType) {
		amaliaPlayer?.disableTrack(trackInfoType)
		// Only a disabled subtitle records "off"; disabling another type leaves its preference
		// unchanged.
		if (trackInfoType == AmaliaTrackInfoType.Subtitle) {
			trackManagerPrefs.preferredSubtitleLocale = "off"
		}
	}

	/**
	 * Each call builds a new TrackManagerPreferences and a new AmaliaTrackInfoFactory for the
	 * manager it returns.
	 */
	class Factory {
		fun create(playerManager: PlayerManagerLegacy): TrackManagerLegacy {
			return TrackManagerLegacy(playerManager, TrackManagerPreferences(), AmaliaTrackInfoFactory())
		}
	}
}
