package integration

/** The app's hook that the audio playback module runs when it sets up playback. */
object PlaybackHelper {

    /** The app has nothing of its own to prepare before audio playback. */
    fun prepare() {
    }
}
