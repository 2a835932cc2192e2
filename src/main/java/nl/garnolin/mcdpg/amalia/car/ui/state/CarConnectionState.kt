/*
 * The two states onto which the repository maps every system connection type.
 */
package nl.garnolin.mcdpg.amalia.car.ui.state

/**
 * Whether the phone is connected to a car head unit (Android Auto or Automotive).
 */
enum class CarConnectionState {
    Connected,
    NotConnected,
}
