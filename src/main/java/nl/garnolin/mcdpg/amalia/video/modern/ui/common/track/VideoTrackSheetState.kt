/*
 * Models whether a track sheet is hidden or shows either video-quality or subtitle tracks; being
 * Parcelable, the state can be written to a Bundle.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrack

sealed interface VideoTrackSheetState : Parcelable {

    @Parcelize
    data object Hidden : VideoTrackSheetState

    /**
     * Each subclass overrides tracks with a narrower element type and passes it up, so code
     * holding Visible reads tracks without casting.
     */
    sealed class Visible(
        open val tracks: List<AmaliaVideoTrack>,
    ) : VideoTrackSheetState {

        @Parcelize
        data class Quality(
            override val tracks: List<AmaliaVideoTrack.VideoTrack>,
        ) : Visible(tracks)

        @Parcelize
        data class Subtitles(
            override val tracks: List<AmaliaVideoTrack.SubtitleTrack>,
        ) : Visible(tracks)
    }

}
