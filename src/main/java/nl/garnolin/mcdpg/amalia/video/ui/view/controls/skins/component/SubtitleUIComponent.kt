/*
 * Drives a subtitle button that shows an on or off icon and opens a subtitle track picker for the
 * current content when clicked. Nothing is wired until setPlayerManager attaches a state listener
 * and the click handler. Each action lambda runs first, and returning true from it skips the
 * built-in handling.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component

import android.view.View
import android.widget.ImageView
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.view.tracks.TrackPicker

public class SubtitleUIComponent(
    private val view: ImageView,
    private val onProgressChangedAction: (Progress) -> Boolean = { false },
    private val onStateChangedAction: (ContentState) -> Boolean = { false },
    private val onClickAction: (View) -> Boolean = { false },
    private val trackPickerFactory: TrackPicker.Factory = TrackPicker.Factory(),
) {
    private var playerManager: PlayerManager? = null
    private var stateListener: DefaultStateListener? = null
    private val stringProvider: StringProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<StringProvider>()

    // Picks the drawable from the flag the manager reports, so the icon follows each state change.
    private fun getSubtitlesIcon(areSubtitlesOn: Boolean) = when (areSubtitlesOn) {
        true -> R.drawable.mcdpg_ic_subtitles_on
        false -> R.drawable.mcdpg_ic_subtitles_off
    }

    private fun onClick() {
        (playerManager ?: return).apply {
            // The picker is titled with the localized subtitles string and limited to subtitle
            // tracks of the resolved content id.
            trackPickerFactory.create(
                context = view.context,
                contentId = src.getResolvedContentId(),
                trackManager = trackManager,
                title = stringProvider.getString(StringKey.Media.Video.Subtitles),
                tracksType = AmaliaTrackInfoType.Subtitle,
                disableEnabled = true,
            ).show()
        }
    }

    private fun setup() {
        with(view) {
            // A click action that returns true handles the click itself and stops the picker from
            // opening.
            setOnClickListener { if (onClickAction(view).not()) onClick() }
        }
    }

    public fun setPlayerManager(newPlayerManager: PlayerManager) {
        // Detaches the old listener from the old manager so it stops updating this view after a
        // swap.
        stateListener?.let { playerManager?.removeStateListener(it) }
        playerManager = newPlayerManager
        newPlayerManager.apply {
            // Each call removes the listener from the previous manager before adding a new one.
            val listener = object : DefaultStateListener {
                override fun onProgressChanged(progress: Progress) {
                    onProgressChangedAction(progress)
                }

                override fun onStateChanged(state: ContentState) {
                    if (onStateChangedAction(state)) return

                    // Uses the currently set manager
                    val manager = playerManager ?: return
                    val areSubtitlesOn = manager.areSubtitlesOn()
                    view.setImageResource(getSubtitlesIcon(areSubtitlesOn))
                    // For example, Buffering with subtitle tracks shows the button, while Ready
                    // without tracks hides it with GONE.
                    view.visibility = if ((state is ContentState.Ready || state is ContentState.Buffering) && manager.hasSubtitleTracks()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            stateListener = listener
            addStateListener(listener)
        }
        // setOnClickListener replaces any earlier listener, so repeated calls do not stack click
        // handlers.
        setup()
    }
}
