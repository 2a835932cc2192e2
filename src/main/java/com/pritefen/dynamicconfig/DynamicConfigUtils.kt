/*
 * Looks up a remote config string by trying several keys in turn.
 */
package com.pritefen.dynamicconfig

import featureflags.FeatureFlags
import remoteconfig.RemoteConfigValues

/**
 * Values from the app's dynamic (remote) config. The keys are tried in order; the first one the
 * config holds gives the value, and when none does the caller's default applies.
 */
object DynamicConfigUtils {

    /**
     * Presence is checked in RemoteConfigValues.values, but the value is read through FeatureFlags
     * with the same default. For example, with keys [a, b] and only b present, b's value is read.
     */
    operator fun get(keys: Array<String>, default: String): String =
        keys.firstOrNull { RemoteConfigValues.values.containsKey(it) }
            ?.let { FeatureFlags.getString(it, default) }
            ?: default
}
