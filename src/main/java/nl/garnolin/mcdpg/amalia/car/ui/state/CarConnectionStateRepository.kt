/*
 * Tracks whether a car is connected. The system connection type is observed from the constructor,
 * and each value it emits is mapped to the two-state enum and pushed into a state flow that
 * collectors read.
 */
package nl.garnolin.mcdpg.amalia.car.ui.state

import androidx.car.app.connection.CarConnection
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics

/**
 * The car connection as a flow, read from the system's [CarConnection] type while [lifecycleOwner]
 * is started; an unknown connection type is reported and taken as not connected. Must be created
 * on the main thread.
 */
class CarConnectionStateRepository(
    lifecycleOwner: LifecycleOwner,
    connectivity: CarConnection,
    private val crashlytics: AmaliaCrashlytics,
) {
    /**
     * Starts as NotConnected, so collectors see that until the first type arrives; while the owner
     * is stopped, the flow keeps its last value.
     */
    private val mutableCarConnectionState = MutableStateFlow(CarConnectionState.NotConnected)

    val carConnectionState: StateFlow<CarConnectionState> = mutableCarConnectionState

    init {
        connectivity.type.observe(lifecycleOwner) { type -> mutableCarConnectionState.value = toState(type) }
    }

    private fun toState(type: Int): CarConnectionState = when (type) {
        CarConnection.CONNECTION_TYPE_NOT_CONNECTED -> CarConnectionState.NotConnected
        CarConnection.CONNECTION_TYPE_NATIVE, CarConnection.CONNECTION_TYPE_PROJECTION -> CarConnectionState.Connected
        else -> {
            // This is recorded on every emission of an unknown type, not just once.
            crashlytics.recordException(IllegalStateException("Unknown car connection type: $type"))
            CarConnectionState.NotConnected
        }
    }
}
