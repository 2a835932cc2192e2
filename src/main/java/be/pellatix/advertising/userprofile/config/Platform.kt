package be.pellatix.advertising.userprofile.config

/**
 * The publication (site) the app belongs to, e.g. "gelderlander".
 */
data class Platform(val name: String)
