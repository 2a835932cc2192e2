/*
 * Declares the callbacks that deliver UI and content state, progress, ad state and progress,
 * errors, app background and foreground moves, video format changes, control clicks, subtitle cues
 * and analytics events to an observer. All twelve members are abstract, so a direct implementer
 * must write each one.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.listener

import androidx.media3.common.text.Cue
import nl.garnolin.mcdpg.amalia.model.AnalyticsEvent
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat

interface StateListener {
    fun onUiStateChanged(uiState: UIState)
    fun onStateChanged(state: ContentState)
    fun onProgressChanged(progress: Progress)
    /**
     * Unlike the other state callbacks, an ad state change carries a string key alongside the new
     * state.
     */
    fun onAdStateChanged(key: String, adState: AdState)
    fun onAdProgressChanged(progress: Progress)
    fun onError(amaliaException: AmaliaException)
    fun onAppEnteredBackground()
    fun onAppEnteredForeground()
    fun onVideoFormatChanged(videoFormat: VideoFormat)
    fun onControlClicked(control: Control)
    fun onCues(cues: List<Cue>)
    fun onAnalyticsEvent(event: AnalyticsEvent)
}
