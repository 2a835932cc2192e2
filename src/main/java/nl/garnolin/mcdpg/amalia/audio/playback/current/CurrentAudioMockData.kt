/*
 * Holds fixed sample values for previewing the current audio screen, standing for a premium item
 * that is playing at normal speed.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current

import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioAction
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioControl
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioSectionState
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioTypeTag
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed

/** Preview data for the current audio screen. */
object CurrentAudioMockData {
    /**
     * The sample article whose title feeds the main state below.
     */
    val currentItem = MCDPGArticleAudioMetadata("12345", "Het nieuws van vandaag", "", "https://site.example/12345", true)

    val actions = listOf(CurrentAudioAction.Favorite)

    /**
     * Progress 0.3f puts the seekbar thumb 30% along, and all three controls are listed as for a
     * non-live item; time labels are null.
     */
    val stateMain = CurrentAudioSectionState.Main(
        title = currentItem.title,
        descriptionHtml = "<p>Een <a href=\"https://site.example\">beschrijving</a>.</p>",
        shareInfo = null,
        typeTag = CurrentAudioTypeTag.Premium,
        isPlaying = true,
        controls = CurrentAudioControl.entries,
        currentSpeed = AmaliaPlayerSpeed(1f),
        progress = 0.3f,
        progressTime = null,
        totalDuration = null,
        change = CurrentAudioSectionState.Main.Change.Other,
    )
}
