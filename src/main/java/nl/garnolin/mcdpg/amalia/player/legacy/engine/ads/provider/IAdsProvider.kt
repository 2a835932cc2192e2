package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider

import java.net.URL
import nl.garnolin.mcdpg.amalia.model.Ad

/**
 * Ad provider
 */
internal interface IAdsProvider {

    /**
     * Ad type
     * @property PREROLL Ad that is played before the stream
     * @property MIDROLL Ad that is played in the middle of the stream
     * @property POSTROLL Ad that is played when the stream has ended
     */
    enum class AdType {
        /**
         * Declared in playback order: before, during and after the content. Ordinals and compareTo
         * follow this order, so reordering the entries changes any ordinal-based comparison. A
         * break may also have no type, since onAdBreakStarted takes AdType? and can receive null.
         */
        PREROLL,
        /**
         * Unlike the other two types, a midroll can occur more than once in a stream.
         */
        MIDROLL,
        POSTROLL
    }

    /**
     * Interface for playback event callbacks
     */
    interface AdsListener {

        /**
         * Ad playback state changed
         * @param isPlaying Whether an ad is currently being played
         */
        fun onAdPlaybackStateChanged(isPlaying: Boolean)

        /**
         * Mute state changed
         * @param muted Whether the ads are muted
         */
        fun onAdMute(muted: Boolean)

        /**
         * Ad break started
         * @param id ID of the ad break
         * @param position Position of the ad break
         * @param duration Duration of the ad break
         * @param numberOfAds Number of ads in the break
         * @param type Type of the ad break
         */
        fun onAdBreakStarted(id: String, position: Double, duration: Double, numberOfAds: Int, type: AdType?) {}

        /**
         * Ad break ended
         * @param id ID of the ad break
         */
        fun onAdBreakEnded(id: String?) {}

        /**
         * Ad break cue points loaded
         * @param cuePoints Cue points for the ad breaks
         */
        fun onAdBreaksLoaded(cuePoints: DoubleArray) {}

        /**
         * Ad started playing
         * @param id ID of the ad
         * @param adBreakId ID of the ad break
         * @param duration Duration of the ad
         */
        fun onAdStarted(id: String, adBreakId: String, duration: Double) {}

        /**
         * Ad playback ended
         * @param id ID of the ad
         * @param adBreakId ID of the ad break
         */
        fun onAdEnded(id: String, adBreakId: String) {}

        /**
         * Ad skipped
         * @param id ID of the ad
         * @param adBreakId ID of the ad break
         */
        fun onAdSkipped(id: String, adBreakId: String)

        /**
         * Ad clicked
         * @param id ID of the ad
         * @param adBreakId ID of the ad break
         * @param url URL of the ad
         */
        fun onAdLearnMoreClicked(id: String, adBreakId: String, url: URL)
    }

    /**
     * Sentinel for an unknown or absent duration, for Double parameters such as the ad break
     * duration. Any real duration is zero or more, so a negative value never clashes with one.
     * -1.0 is exactly representable, so it can be compared with ==.
     */
    companion object {

        /**
         * No duration
         */
        const val NO_DURATION: Double = -1.0
    }

    /**
     * Set an ad tag
     */
    var adTag: Ad?

    /**
     * Length of the content stream
     */
    val length: Long

    /**
     * Playback position of the content stream
     */
    val position: Long

    /**
     * Bind the ad provider
     */
    fun bind()

    /**
     * Prepare the ad tag
     */
    fun prepare()

    /**
     * Play the loaded ad
     */
    fun play()

    /**
     * Release the ad provider
     * @param fromPlayerManager Whether release is called from the Amalia player manager
     */
    fun release(fromPlayerManager: Boolean)

    /**
     * Pause the loaded ad
     */
    fun pause()

    /**
     * The user clicked the ad link
     */
    fun onOpenAdLink()

    /**
     * Set the volume of the ads
     * @param volume Volume of the ads
     */
    fun setVolume(volume: Float)

    /**
     * Handle lifecycle event: Application has entered the background
     */
    fun onEnteredBackground()

    /**
     * Handle lifecycle event: Application has entered the foreground
     */
    fun onEnteredForeground()

    /**
     * Update the current ad break display mode.
     * @param isFullscreen - whether or not the current Player is in fullscreen
     */
    fun setIsFullscreen(isFullscreen: Boolean)
}
