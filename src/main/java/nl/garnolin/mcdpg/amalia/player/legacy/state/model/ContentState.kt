/*
 * Models the player's content playback as a sealed set of states. The subclasses differ only in
 * their type label and, for Error, the exception they carry, while all shared fields live on the
 * base class. A transition calls the target subclass's from with the previous state, which builds
 * a fresh instance and lets copy move the shared fields over. The new state therefore keeps
 * volume, progress, ad and UI data and changes only its kind. clone repeats this for the current
 * subclass, and equals, hashCode and toMap cover the same fields so states can be compared and
 * emitted as maps.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaGenericException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

sealed class ContentState : Emittable {

    /**
     * Each subclass overrides this with its own label, and copy never transfers it, so a state's
     * type always comes from its class.
     */
    open var type: String = "undefined"

    open var isPlaying: Boolean = false
    open var isPrepared: Boolean = false
    open var adState: AdState = AdState.Idle()
    open var ui: UIState = UIState()
    open var mediaSource: AmaliaMediaSource? = null
    open var progress: Progress = Progress(Progress.Type.Content)
    open var volume: Float = 1f
    open var isMuted: Boolean = false
    open var playerKey: String = ""
    open var playbackSpeed: Float = 1f
    open var subtitles: List<String> = emptyList()
    open var selectedSubtitles: String = "off"
    open var videoWidth: Int = 0
    open var videoHeight: Int = 0
    open var metadata: ContentMetadata = ContentMetadata.Factory.createEmpty()

    class Idle : ContentState() {
        override var type: String = "Idle"

        companion object {
            /**
             * Builds an Idle that carries every shared field of previousState; only the type
             * differs from the previous state.
             */
            fun from(previousState: ContentState): Idle {
                val s = Idle()
                s.copy(previousState)
                return s
            }
        }
    }

    class Fetching : ContentState() {
        override var type: String = "Fetching"

        companion object {
            fun from(previousState: ContentState): Fetching {
                val s = Fetching()
                s.copy(previousState)
                return s
            }
        }
    }

    class Ready : ContentState() {
        override var type: String = "Ready"

        companion object {
            fun from(previousState: ContentState): Ready {
                val s = Ready()
                s.copy(previousState)
                return s
            }
        }
    }

    class Buffering : ContentState() {
        override var type: String = "Buffering"

        companion object {
            fun from(previousState: ContentState): Buffering {
                val s = Buffering()
                s.copy(previousState)
                return s
            }
        }
    }

    class Completed : ContentState() {
        override var type: String = "Completed"

        companion object {
            fun from(previousState: ContentState): Completed {
                val s = Completed()
                s.copy(previousState)
                return s
            }
        }
    }

    class Error(var error: AmaliaException) : ContentState() {
        override var type: String = "Error"

        companion object {
            /**
             * The exception is passed in separately because copy never touches the error field.
             */
            fun from(previousState: ContentState, error: AmaliaException): Error {
                val s = Error(error)
                s.copy(previousState)
                return s
            }
        }
    }

    /**
     * The when is exhaustive over the sealed subclasses, so adding a new state class requires a
     * new branch here before this compiles.
     */
    fun clone(): ContentState = when (this) {
        is Idle -> Idle().also { it.copy(this) }
        is Fetching -> Fetching().also { it.copy(this) }
        is Ready -> Ready().also { it.copy(this) }
        is Buffering -> Buffering().also { it.copy(this) }
        is Completed -> Completed().also { it.copy(this) }
        is Error -> Error(AmaliaGenericException()).also { it.copy(this) }
    }

    /**
     * Assigns references field by field instead of duplicating nested objects, so adState, ui,
     * progress, mediaSource and metadata are shared, and changing ui.isFullscreen on one state
     * shows on the other; type and error are not copied.
     */
    fun copy(from: ContentState) {
        this.isPlaying = from.isPlaying
        this.adState = from.adState
        this.ui = from.ui
        this.mediaSource = from.mediaSource
        this.progress = from.progress
        this.volume = from.volume
        this.isMuted = from.isMuted
        this.isPrepared = from.isPrepared
        this.playerKey = from.playerKey
        this.playbackSpeed = from.playbackSpeed
        this.selectedSubtitles = from.selectedSubtitles
        this.subtitles = from.subtitles
        this.videoWidth = from.videoWidth
        this.videoHeight = from.videoHeight
        this.metadata = from.metadata
    }

    override fun equals(other: Any?): Boolean {
        // Comparing runtime classes means states of different subclasses are never equal even when
        // every field matches, and a null other gives false.
        if (this.javaClass != other?.javaClass) {
            return false
        }

        other as ContentState

        if (type != other.type) return false
        if (isPlaying != other.isPlaying) return false
        if (adState != other.adState) return false
        if (ui != other.ui) return false
        if (mediaSource != other.mediaSource) return false
        if (progress != other.progress) return false
        if (volume != other.volume) return false
        if (isMuted != other.isMuted) return false
        if (isPrepared != other.isPrepared) return false
        if (playerKey != other.playerKey) return false
        if (playbackSpeed != other.playbackSpeed) return false
        if (selectedSubtitles != other.selectedSubtitles) return false
        if (videoHeight != other.videoHeight) return false
        if (videoWidth != other.videoWidth) return false
        // Lists are compared by their string forms, so two lists that both render as [en, nl]
        // count as equal.
        if (subtitles.toString() != other.subtitles.toString()) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * playerKey takes part in equals but is not mixed into this hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + adState.hashCode()
        result = 31 * result + ui.hashCode()
        result = 31 * result + (mediaSource?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + isPrepared.hashCode()
        result = 31 * result + playbackSpeed.hashCode()
        result = 31 * result + selectedSubtitles.hashCode()
        result = 31 * result + subtitles.hashCode()
        result = 31 * result + videoWidth
        result = 31 * result + videoHeight
        result = 31 * result + metadata.hashCode()
        return result
    }

    /**
     * Nested models are emitted through their own toMap, mediaSource becomes null when absent, and
     * subtitles and selectedSubtitles are not part of the map.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "playerKey" to playerKey,
        "type" to type,
        "isPlaying" to isPlaying,
        "adState" to adState.toMap(),
        "ui" to ui.toMap(),
        "mediaSource" to mediaSource?.toMap(),
        "progress" to progress.toMap(),
        "volume" to volume,
        "isMuted" to isMuted,
        "isPrepared" to isPrepared,
        "playbackSpeed" to playbackSpeed,
        "videoWidth" to videoWidth,
        "videoHeight" to videoHeight,
        "metadata" to metadata.toMap()
    )

    override fun toString(): String {
        return "ContentState(type='$type', isPrepared=$isPrepared, isPlaying=$isPlaying, adState=$adState, ui=$ui, mediaSource=$mediaSource, progress=$progress, volume=$volume, isMuted=$isMuted, playerKey='$playerKey', playbackSpeed=$playbackSpeed, subtitles=$subtitles, videoWidth=$videoWidth, metadata=$metadata, videoHeight=$videoHeight, selectedSubtitles='$selectedSubtitles')"
    }
}
