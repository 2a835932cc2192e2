/*
 * Implements Monitor by writing to logcat and keeping tags, context groups and measurement start
 * times in maps guarded by the instance lock. A start stores the elapsed-realtime clock under
 * key/transaction, and the matching end removes it to compute the duration. startSession clears
 * all three maps.
 */
package nl.garnolin.mcdpg.amalia.monitoring.impl

import android.os.SystemClock
import nl.garnolin.mcdpg.amalia.monitoring.generic.EventStatus
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.util.platform.logging.LogLevel
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * A monitor that writes every report to logcat. Measurements are timed from start to end per key
 * and transaction; tags and extra context are kept and emitted by [toMap].
 */
internal class LogMonitor : Monitor {
    private val tags = linkedMapOf<String, String>()
    private val others = linkedMapOf<String, Map<String, Any?>>()
    /**
     * Keyed by key/transaction, without the task, so a second start for the same pair overwrites
     * the first start time.
     */
    private val measurementStarts = hashMapOf<String, Long>()

    override fun setTag(
        key: String,
        value: String,
    ) {
        // Every map access takes the instance lock, which toMap and startSession take as well;
        // logging happens outside it.
        synchronized(this) { tags[key] = value }
        log("Tag $key = $value")
    }

    override fun sendException(exception: Throwable) {
        log("Exception", LogLevel.ERROR, exception)
    }

    override fun startMeasurement(
        key: String,
        transaction: String,
        task: String,
    ) {
        synchronized(this) { measurementStarts["$key/$transaction"] = SystemClock.elapsedRealtime() }
        log("Measurement started: $transaction ($task) for $key")
    }

    /**
     * An end without a matching start is logged without a duration.
     */
    override fun endMeasurement(
        key: String,
        transaction: String,
        status: EventStatus?,
        throwable: Throwable?,
    ) {
        // Removing the start means a second end for the same pair finds none and logs no duration.
        val start = synchronized(this) { measurementStarts.remove("$key/$transaction") }
        // For a start at 1000 ms and an end at 1250 ms this gives " after 250 ms"; without a start
        // it is an empty string.
        val duration = start?.let { " after ${SystemClock.elapsedRealtime() - it} ms" }.orEmpty()
        // Only a missing status or Type.Ok logs at DEBUG; every other status, an HttpCode
        // included, logs at ERROR.
        val level = if (status == null || status == EventStatus.Type.Ok) LogLevel.DEBUG else LogLevel.ERROR
        log("Measurement ended: $transaction for $key$duration, status ${status.describe()}", level, throwable)
    }

    override fun addOthers(
        category: String,
        map: Map<String, Any?>,
    ) {
        synchronized(this) { others[category] = map }
        log("$category: $map")
    }

    override fun addBreadcrumb(
        message: String,
        category: String?,
    ) {
        log(if (category == null) message else "[$category] $message")
    }

    /**
     * Copies both maps, so the result does not change when tags or context are added later.
     */
    override fun toMap(): Map<String, Any?> = synchronized(this) {
        mapOf(
            "tags" to tags.toMap(),
            "others" to others.toMap(),
        )
    }

    /**
     * A new session forgets the tags, context and running measurements of the previous one.
     */
    override fun startSession() {
        synchronized(this) {
            tags.clear()
            others.clear()
            measurementStarts.clear()
        }
        log("Session started")
    }

    private fun EventStatus?.describe(): String = when (this) {
        null -> "none"
        is EventStatus.Type -> name
        is EventStatus.HttpCode -> "HTTP $code"
    }
}
