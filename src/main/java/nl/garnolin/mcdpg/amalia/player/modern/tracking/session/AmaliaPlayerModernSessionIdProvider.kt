package nl.garnolin.mcdpg.amalia.player.modern.tracking.session

import java.util.UUID

/**
 * Provides session IDs.
 */
object AmaliaPlayerModernSessionIdProvider {

    /**
     * Generate a new, unique session ID.
     *
     * @return session ID as a [String].
     */
    fun new(): String {
        // The fixed prefix marks the platform, and the random UUID makes every call return a fresh
        // ID, so the caller must keep it to reuse one session.
        return "amalia-android-${UUID.randomUUID()}"
    }
}
