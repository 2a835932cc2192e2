/*
 * A player error overlay that listens to a PlayerManager's content state and, when playback fails,
 * shows a message with its error code and the device id. setPlayerManagerKt registers the view as
 * a state listener. onStateChanged then fills and shows the overlay once per run of Error states,
 * and hides it on any other state. The message is the exception's human-readable form; its text is
 * replaced by the configured transformer only for HTTP not-found errors on video media sources.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.injectAmaliaModule
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoHttpNotFoundExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.data.error.MCDPGVideoUiException
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgErrorViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider

import org.koin.core.component.inject

/**
 * An error view class that extends FrameLayout
 * @property playerManager a [PlayerManager] instance to fetch data from
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener, AmaliaKoinComponent {

    /** member variable which contains an errorSet boolean that is set to false */
    var errorSet = false

    /** member variable which contains a PlayerManager instance */
    var playerManager: PlayerManager? = null

    /**
     * Inflated with attachToRoot true, so switching binding.root between VISIBLE and GONE shows or
     * hides the overlay content.
     */
    private val binding = McdpgErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val deviceIdProvider: AmaliaDeviceIdProvider by inject()
    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()
    private val module: AmaliaVideoUiModule by injectAmaliaModule()
    private val stringProvider: StringProvider by inject()
    /**
     * Read once at construction. If it is null, the safe call in getTransformedMessage yields null
     * and the default text is kept.
     */
    private val errorMessageTransformer = module.settings.errorMessageTransformer

    init {
        binding.errorMessage.setMcdpgFont(fontsProvider.errorMessage)
        binding.errorRef.setMcdpgFont(fontsProvider.errorMessage)
    }

    /**
     * Returns null in four cases: no manager is set, its source is not a VideoAmaliaMediaSource,
     * the exception is another type, or no transformer is configured. In the not-found case the
     * wrapped exception is the cause, or the exception itself when the cause is null.
     */
    private fun getTransformedMessage(exception: AmaliaException): String? {
        val source = playerManager?.src as? VideoAmaliaMediaSource ?: return null

        return when (exception) {
            is AmaliaVideoHttpNotFoundExoException ->
                errorMessageTransformer?.transform(MCDPGVideoUiException.VideoNotFoundException(exception.cause ?: exception), source)
            else -> null
        }
    }

    /**
     * Clearing errorSet lets the next Error state be rendered again.
     */
    private fun reset() {
        errorSet = false
        binding.root.visibility = GONE
    }

    private fun setError(error: AmaliaException) {
        binding.root.visibility = VISIBLE
        val message = error.toErrorMessage()
        // The message renders as "text (code)".
        binding.errorMessage.text = "${message.message} (${message.errorCode})"
        binding.errorRef.text = deviceIdProvider.getDeviceId()
        message.exception.printStackTrace()
        // Replaces any earlier listener, so a tap on the overlay asks the current manager to play
        // again.
        binding.root.setOnClickListener {
            playerManager?.play()
        }
    }

    /** function which replaces the human-readable message with the transformed message if it is not null */
    private fun AmaliaException.toErrorMessage(): HumanReadableErrorMessage {
        val message = toHumanReadable(stringProvider)
        getTransformedMessage(this)?.let {
            return message.copy(message = it)
        } ?: return message
    }

    /**
     * For example, two Error states in a row show only the first error. A later non-error state
     * hides the overlay and rearms it.
     */
    override fun onStateChanged(state: ContentState) {
        super.onStateChanged(state)

        if (state is ContentState.Error) {
            if (!errorSet) {
                errorSet = true
                setError(state.error)
            }
        } else {
            reset()
        }
    }

    /** declaring a release function that removes the state listener and resets the property */
    fun release() {
        playerManager?.removeStateListener(this)
        reset()
    }

    /**
     * Removing from the old manager before adding avoids double registration, even when the same
     * manager is passed again. Passing null only unregisters and leaves the old reference in
     * playerManager.
     */
    fun setPlayerManagerKt(pm: PlayerManager?) {
        if (pm != null) {
            playerManager?.removeStateListener(this)
            playerManager = pm
            pm.addStateListener(this)
        } else {
            playerManager?.removeStateListener(this)
        }
    }

}
