package nl.garnolin.mcdpg.amalia.network

/**
 * Enumerates network requests environments of the Amalia SDK.
 */
enum class AmaliaEnvironment {
    /**
     * The production environment, meaning the default platform.
     */
    Production,

    /**
     * The acceptance environment, meaning the acceptance platform.
     */
    Acceptance,
}
