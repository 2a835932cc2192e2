/*
 * Binds an image button to a player manager: a state listener shows or hides it, and a click
 * builds a track picker for video quality. Until setPlayerManager is called the button does
 * nothing. The listener and click both read the current manager field, so after a second call they
 * act on the newest manager, while the first manager keeps its listener.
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
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.video.ui.view.tracks.TrackPicker

/**
 * The video quality button of the skins: shown while content is Ready or Buffering and the player
 * reports video tracks; a click opens the track picker for the video tracks (with Auto).
 */
public class QualityToggleUIComponent(
    private val view: ImageView,
    private val trackPickerFactory: TrackPicker.Factory = TrackPicker.Factory(),
) {
    private var playerManager: PlayerManager? = null
    /**
     * Resolved once at construction from the Koin container, so Koin must be started before this
     * component is created.
     */
    private val stringProvider: StringProvider =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<StringProvider>()

    public fun setPlayerManager(newPlayerManager: PlayerManager) {
        playerManager = newPlayerManager
        newPlayerManager.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                val manager = playerManager ?: return
                // Both conditions must hold: a Ready state without video tracks, or any other
                // state, hides the button.
                view.visibility = if ((state is ContentState.Ready || state is ContentState.Buffering) && manager.hasVideoTracks()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        view.setOnClickListener {
            val manager = playerManager ?: return@setOnClickListener
            // Auto is offered beside the video tracks; the picker is keyed by the source's
            // resolved content id.
            trackPickerFactory.create(
                context = view.context,
                contentId = manager.src.getResolvedContentId(),
                trackManager = manager.trackManager,
                title = stringProvider.getString(StringKey.Media.Video.Quality.Title),
                tracksType = AmaliaTrackInfoType.Video,
                autoEnabled = true,
            ).show()
        }
    }
}
