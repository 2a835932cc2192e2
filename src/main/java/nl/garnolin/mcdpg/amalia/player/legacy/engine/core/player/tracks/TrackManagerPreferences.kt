/*
 * Keeps the player's track preferences: a subtitle locale and a video bitrate, both stored as
 * strings in a key/value cache, plus two feature flags read from the common player module. Each
 * dependency is fetched from the shared Koin context unless the caller passes one in, so tests can
 * supply their own.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.common.MCDPGPlayerCommonFeature
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.locale.LocaleStringParser

class TrackManagerPreferences(
    private val cache: AmaliaCache =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
    private val sdkSettings: AmaliaSdkSettings =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
    private val playerCommonModule: AmaliaPlayerCommonModule =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
) {
    // Queried on every access so feature changes are picked up
    private val features: Set<MCDPGPlayerCommonFeature>
        get() = playerCommonModule.featureProvider()

    var preferredSubtitleLocale: String
        get() {
            // With nothing stored, the SDK language is the default, and it also replaces a null
            // that the cache may return.
            val baseLocale = sdkSettings.language
            return cache.getString(KEY_PREFERRED_SUBTITLE_LOCALE, baseLocale) ?: baseLocale
        }
        set(value) {
            // The value goes through LocaleStringParser before it is stored, so a later read may
            // not return exactly the string that was set.
            cache.setString(
                KEY_PREFERRED_SUBTITLE_LOCALE,
                LocaleStringParser.extractLanguageFromLocaleString(value),
            )
        }

    var preferredVideoBitrate: String
        get() {
            // With no stored choice, automatic bitrate selection is the result.
            return cache.getString(KEY_PREFERRED_VIDEO_BITRATE, VIDEO_BITRATE_AUTO) ?: VIDEO_BITRATE_AUTO
        }
        set(value) {
            // Any string is stored as given, with no check against known bitrates.
            cache.setString(KEY_PREFERRED_VIDEO_BITRATE, value)
        }

    val isHlsSubtitlesEnabled: Boolean
        get() = MCDPGPlayerCommonFeature.HlsSubtitles in features

    val isVideoQualitySwitchEnabled: Boolean
        get() = MCDPGPlayerCommonFeature.VideoQualitySwitch in features

    companion object {
        const val TRACK_OFF = "off"
        const val VIDEO_BITRATE_AUTO = "auto"

        private const val KEY_PREFERRED_SUBTITLE_LOCALE = "amalia_preferred_subtitle_track_locale"
        private const val KEY_PREFERRED_VIDEO_BITRATE = "amalia_preferred_video_bitrate"
    }
}
