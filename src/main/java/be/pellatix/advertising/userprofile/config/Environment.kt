/*
 * ACCEPTANCE also switches the profiling initializer in InitConfigHandler to its debuggable
 * setting.
 */
package be.pellatix.advertising.userprofile.config

/**
 * Backend environment the user-profile SDK runs against.
 */
enum class Environment {
    PRODUCTION,
    ACCEPTANCE,
}
