/*
 * Builds a new MonitorReducer around the monitor, with logging on or off from the SDK's
 * analyticsEnabled setting.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring

import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class MonitorReducerFactory(
    private val monitor: Monitor,
    private val sdkSettings: AmaliaSdkSettings
) {
    fun create(): MonitorReducer {
        return MonitorReducer(monitor, sdkSettings.logging.analyticsEnabled)
    }
}
