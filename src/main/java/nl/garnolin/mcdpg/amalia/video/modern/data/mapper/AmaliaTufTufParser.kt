/*
 * Converts between a five-letter T/U/F playback code and playback options. fromTufTuf reads the
 * part before the first underscore into PlaybackOptions. toTufTuf writes MCDPGVideoPlaybackOptions
 * back as that code, then an underscore and the brand.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.mapper

import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

internal object AmaliaTufTufParser {
	private const val TUFTUF_LENGTH = 5
	private const val INDEX_AUTO_PLAY = 0
	private const val INDEX_AUTO_MUTE = 1
	private const val INDEX_SINGLE_PLAY = 2
	/**
	 * Index 3 is skipped: fromTufTuf never reads it and toTufTuf always writes 'U' there.
	 */
	private const val INDEX_STICKY = 4

	private fun tufTufToBoolean(tufTuf: Char): Boolean? =
		when (tufTuf) {
			't', 'T' -> {
				true
			}

			'f', 'F' -> {
				false
			}

			else -> {
				null
			}
		}

	/**
	 * Accepts exactly five letters from T, U or F in either case; any 'U' later maps to null.
	 */
	private fun isTufTuf(candidate: String): Boolean = candidate.length == TUFTUF_LENGTH && candidate.all { it in listOf('T', 't', 'U', 'u', 'F', 'f') }

	fun fromTufTuf(configuration: String): PlaybackOptions {
		// With no underscore the whole string is kept; e.g. "TFuUT_x" gives "TFuUT", so autoPlay
		// is true, autoMute false, singlePlay null and sticky true.
		val tufTuf = configuration.substringBefore("_")
		if (!isTufTuf(tufTuf)) {
			// Any malformed code falls back to default options rather than failing.
			return PlaybackOptions()
		}

		return PlaybackOptions(
			autoPlay = tufTufToBoolean(tufTuf[INDEX_AUTO_PLAY]),
			autoMute = tufTufToBoolean(tufTuf[INDEX_AUTO_MUTE]),
			singlePlay = tufTufToBoolean(tufTuf[INDEX_SINGLE_PLAY]),
			sticky = tufTufToBoolean(tufTuf[INDEX_STICKY]),
		)
	}

	@Suppress("ktlint:standard:max-line-length")
	fun toTufTuf(option: MCDPGVideoPlaybackOptions) = "${(
		(""
			+ if (option.autoPlay) 'T' else if (!option.autoPlay) 'F' else 'U'
		) + if (option.autoMute) 'T' else if (!option.autoMute) 'F' else 'U'
	) + if (option.singlePlay) 'T' else if (!option.singlePlay) 'F' else 'U'}U${if (option.sticky) 'T' else if (option.sticky) 'U' else 'F'}_${option.brand}"
}
