/*
 * Maps each custom crash-report key to the string Crashlytics stores it under.
 */
package nl.garnolin.mcdpg.amalia.monitoring.crashlytics

/**
 * The custom keys the SDK sets on crash reports.
 *
 * @property key the name the value is stored under
 */
enum class AmaliaCrashlyticsKey(val key: String) {
    LastPlayedMediaSource("amalia_last_played_media_source"),
}
