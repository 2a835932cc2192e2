/*
 * A fun interface, so the host can pass a lambda that takes a message.
 */
package nl.garnolin.mcdpg.amalia.messaging.handler

import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage

/**
 * Implemented by the host app to receive [MCDPGPlatformMessage]s.
 */
public fun interface MCDPGPlatformMessageHandler {
    public fun onMessage(message: MCDPGPlatformMessage)
}
