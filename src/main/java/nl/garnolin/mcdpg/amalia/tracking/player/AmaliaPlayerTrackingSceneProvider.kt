/*
 * Reports the tracking scene as car or default, following a mutable flag.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

internal class AmaliaPlayerTrackingSceneProvider {
    var isCarSceneActive: Boolean = false

    val scene: String
        get() = if (isCarSceneActive) "car" else "default"
}
