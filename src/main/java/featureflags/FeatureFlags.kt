/*
 * Reads RemoteConfigValues.values on every call and keeps no cache here. A flag counts as on only
 * when its string is exactly "enabled"; any other text counts as off.
 */
package featureflags

import remoteconfig.RemoteConfigValues

/**
 * The app's feature flags, read from the remote config: each flag is a string, usually "enabled"
 * or "disabled". A flag the remote config does not hold takes the default the caller gives.
 */
object FeatureFlags {

    /**
     * A key with a non-null value wins; otherwise the default is used. For example, isEnabled("X")
     * with X absent compares "disabled" to "enabled" and returns false, while isEnabled("X",
     * "enabled") returns true.
     */
    fun getString(key: String, default: String): String = RemoteConfigValues.values[key] ?: default

    /** True when the flag, or the given default when it is absent, is "enabled". */
    fun isEnabled(feature: String, option: String = "disabled"): Boolean =
        getString(feature, option) == "enabled"

    /** True only when the remote config holds this exact value for the flag; no default applies. */
    fun hasValue(feature: String, value: String): Boolean = RemoteConfigValues.values[feature] == value
}
