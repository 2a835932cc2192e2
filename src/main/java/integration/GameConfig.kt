package integration

/** The app's game configuration, loaded by the SDK's game player module. */
object GameConfig {

    /** The app keeps no game configuration of its own beyond the SDK's defaults. */
    fun load() {
    }
}
