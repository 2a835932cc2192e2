/*
 * Success groups the two answers the provider gave, apart from Failure, which carries the thrown
 * exception that the auth gate sends to its monitor.
 */
package nl.garnolin.mcdpg.amalia.auth.core.provider

/**
 * Verdict of an [MCDPGAuthProvider]: playback is allowed, not allowed, or the check failed.
 */
public sealed class MCDPGAuthProviderResponse {

    public sealed class Success : MCDPGAuthProviderResponse() {
        public data object Allowed : Success()

        public data object NotAllowed : Success()
    }

    public data class Failure(val exception: Throwable) : MCDPGAuthProviderResponse()
}
