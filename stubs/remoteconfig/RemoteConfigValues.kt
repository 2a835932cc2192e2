// Stand-in for the remote config service (Firebase Remote Config), which this build does not have:
// it holds no fetched values, so every feature flag takes the default its caller gives. Tests may
// put values in to play a fetched config.
package remoteconfig

object RemoteConfigValues {
    val values: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}
