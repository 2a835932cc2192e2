/*
 * Wraps a throwable, keeping it as the cause and putting its toString into the message.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.reporting.crashlytics

internal class VideoDestinationCrashlyticsThrowable(cause: Throwable) : Exception("VideoCrashlyticsThrowable: $cause", cause)
