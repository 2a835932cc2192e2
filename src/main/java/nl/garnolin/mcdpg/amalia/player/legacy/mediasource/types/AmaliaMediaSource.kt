/*
 * Defines the sealed root of every media source: a type string and content type, plus shared
 * mutable settings that subclasses inherit (usecase, extra, chunkless flag, playback and control
 * options). toMap flattens these into a string-keyed map for emitting, and adds the extra entry
 * only when extra exists. updateExtra creates the extra holder if it is missing before changing
 * it, and withBase copies the shared settings from another source onto this one.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import androidx.annotation.Keep
import java.io.Serializable
import nl.garnolin.mcdpg.amalia.model.ControlOptions
import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.PlayerUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype.ContentType

/**
 * Base class for amalia media source types.
 */
@Keep
sealed class AmaliaMediaSource(
    open var type: String = TYPE_UNDEFINED,
    var contentType: ContentType,
) : Serializable, Emittable {

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_USECASE = "usecase"
        const val KEY_PLAYBACK_OPTIONS = "playbackOptions"
        const val KEY_CONTROL_OPTIONS = "controlOptions"
        const val KEY_EXTRA = "extra"

        const val TYPE_UNDEFINED = "undefined"
    }

    var usecase: PlayerUsecase? = null
    var extra: MediaSourceExtra? = null
    var chunkless = true
    var playbackOptions: PlaybackOptions = PlaybackOptions()
    open var controlOptions: ControlOptions = ControlOptions()

    /**
     * The usecase entry comes from getUsecase(); this method does not read the usecase field
     * itself.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf<String, Any?>(
            KEY_TYPE to type,
            KEY_USECASE to getUsecase().toMap(),
            KEY_PLAYBACK_OPTIONS to playbackOptions.toMap(),
            KEY_CONTROL_OPTIONS to controlOptions.toMap(),
        ).apply {
            if (extra != null) {
                put(KEY_EXTRA, extra!!.toMap())
            }
        }
    }

    /**
     * Creates [extra] if it is missing and applies [update] to it.
     */
    fun updateExtra(update: MediaSourceExtra.() -> Unit) {
        if (extra == null) {
            extra = MediaSourceExtra()
        }

        extra?.apply(update)
    }

    /**
     * Copies the base properties of [base] onto this source and returns it.
     */
    fun <T : AmaliaMediaSource> withBase(base: T): T {
        // These are reference assignments, so both sources end up sharing the same options and
        // extra objects, and a later change through one source shows up in the other.
        chunkless = base.chunkless
        playbackOptions = base.playbackOptions
        controlOptions = base.controlOptions
        usecase = base.usecase
        extra = base.extra
        @Suppress("UNCHECKED_CAST")
        return this as T
    }

    abstract val uniqueIdentifier: String
}
