/*
 * Steps of the auth action queue, each Parcelize-generated so a whole queue can be put into an
 * Intent extra; every field therefore has to be Parcelable. AmaliaLaunchIntentsActivity matches
 * each subtype either to a play handler call or to startActivity.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent

/**
 * One step of an [AmaliaAuthActionQueue], run once playback is allowed.
 */
public sealed class AmaliaAuthAction : Parcelable {

    @Parcelize
    public data class PlayArticleAudio(
        val articleAudioMetadata: MCDPGArticleAudioMetadata,
        val trackingParameters: AmaliaAudioTrackingParameters,
    ) : AmaliaAuthAction()

    @Parcelize
    public data class PlayPodcast(val intent: AmaliaPodcastIntent) : AmaliaAuthAction()

    @Parcelize
    public data class PlayRadio(val playable: AmaliaAudioPlayable) : AmaliaAuthAction()

    /**
     * Starts [intent], e.g. the full audio player after the play action.
     */
    @Parcelize
    public data class StartIntent(val type: Type, val intent: Intent) : AmaliaAuthAction() {
        /**
         * Only Activity exists, and the launching activity's when has a branch for it alone, so a
         * new value needs a branch there too.
         */
        public enum class Type {
            Activity,
        }
    }
}
