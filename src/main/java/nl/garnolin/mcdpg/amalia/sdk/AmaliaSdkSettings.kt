/*
 * Settings are fixed once built. Builder collects brand, locale, debug and tracking, and the
 * private constructor derives the locale fields from the language tag. For example, "fr-BE" gives
 * formatLocale fr-BE, language "fr" and the French SDK locale, while "de-DE" falls back to Dutch.
 */
package nl.garnolin.mcdpg.amalia.sdk

import java.util.Locale
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

/**
 * The settings of the whole SDK, made by [Builder] and handed to [AmaliaSdk.install]; every module
 * reads them from the SDK's Koin.
 */
public class AmaliaSdkSettings private constructor(
    public val brand: String,
    locale: String,
    public val debug: Boolean,
    public val tracking: TrackingSettings,
    public val logging: LoggingSettings,
    public val omnyStudioOrganisation: String,
) {
    /** The locale used to format dates and numbers. */
    public val formatLocale: Locale = Locale.forLanguageTag(locale)

    /** The language code of the locale ("nl" for "nl-NL"). */
    public val language: String = formatLocale.language

    /** The language of the SDK's own texts: French for a French locale, Dutch otherwise. */
    public val amaliaLocale: AmaliaSdkLocale =
        if (language == "fr") AmaliaSdkLocale.FR else AmaliaSdkLocale.NL

    public data class TrackingSettings(
        val trackingProperties: TrackingProperties?,
        val isLoggedInProvider: () -> Boolean,
    ) {
        public data class TrackingProperties(
            val brandShort: String,
            val product: String,
        )
    }

    public data class LoggingSettings(
        val adTagsEnabled: Boolean,
        val analyticsEnabled: Boolean,
    )

    public class Builder(private val brand: String) {
        /**
         * Used when setLocale isn't called.
         */
        private var locale: String = "nl-NL"
        private var debug: Boolean = false
        /**
         * Defaults to no tracking properties and a logged-in check that always answers false; it
         * can be read from outside but set only through setTracking.
         */
        public var tracking: TrackingSettings = TrackingSettings(null) { false }
            private set

        /**
         * Each setter returns the builder, so calls chain.
         */
        public fun setLocale(locale: String): Builder = apply { this.locale = locale }

        public fun setDebug(debug: Boolean): Builder = apply { this.debug = debug }

        public fun setTracking(tracking: TrackingSettings): Builder = apply { this.tracking = tracking }

        /**
         * The logging switches aren't set on their own: both follow debug, so turning debug on
         * enables both ad tag and analytics logging.
         */
        public fun build(): AmaliaSdkSettings = AmaliaSdkSettings(
            brand = brand,
            locale = locale,
            debug = debug,
            tracking = tracking,
            logging = LoggingSettings(adTagsEnabled = debug, analyticsEnabled = debug),
            omnyStudioOrganisation = "",
        )
    }
}
