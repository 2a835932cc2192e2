package be.pellatix.advertising.userprofile.config

/**
 * Options for setting up the user-profile SDK.
 */
enum class InitialisationOption {
    /** Drops the cached segments at start, so the first read fetches them again. */
    CLEAR_CACHE,

    /** Uses the config shipped with the app; this build has no other config source. */
    SHIPPED,
}
