/*
 * Supplies a Monitor whose every method does nothing: tags, exceptions, measurements, extra data,
 * breadcrumbs and sessions are all discarded, and it keeps no state, so calls may come in any
 * order. Being internal, it can only be created inside its own module.
 */
package nl.garnolin.mcdpg.amalia.monitoring.impl

import nl.garnolin.mcdpg.amalia.monitoring.generic.EventStatus
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor

/**
 * A mock implementation of the monitor interface.
 */
internal class MockMonitor : Monitor {
    override fun setTag(
        key: String,
        value: String,
    ) {
    }

    override fun sendException(throwable: Throwable) {
    }

    override fun startMeasurement(
        key: String,
        transaction: String,
        task: String,
    ) {
    }

    /**
     * Both status and throwable may be null, and both are ignored.
     */
    override fun endMeasurement(
        key: String,
        transaction: String,
        status: EventStatus?,
        throwable: Throwable?,
    ) {
    }

    override fun addOthers(
        category: String,
        map: Map<String, Any?>,
    ) {
    }

    override fun addBreadcrumb(
        message: String,
        category: String?,
    ) {
    }

    override fun toMap(): Map<String, Any?> {
        // Always gives an empty map rather than null, so a caller reading it simply sees zero
        // entries.
        return emptyMap()
    }

    override fun startSession() {
    }
}
