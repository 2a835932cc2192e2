/*
 * Wraps any throwable in one exception type whose message embeds the cause.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics

public class AudioPlayerCrashlyticsThrowable(cause: Throwable) : Exception("AudioPlayerCrashlyticsThrowable: $cause", cause)
