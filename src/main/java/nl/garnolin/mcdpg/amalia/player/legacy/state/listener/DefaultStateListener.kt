/*
 * Gives every StateListener callback an empty default body, so an implementer overrides only the
 * events it cares about. Because each body does nothing, a listener built on this interface
 * silently drops any event it does not override, including errors passed to onError.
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

/**
 * Adding a callback to StateListener needs a matching empty body here, or every class built on
 * this interface must start implementing it.
 */
interface DefaultStateListener : StateListener {
    override fun onUiStateChanged(uiState: UIState) { }
    override fun onStateChanged(state: ContentState) { }
    override fun onProgressChanged(progress: Progress) { }
    override fun onAdStateChanged(key: String, adState: AdState) { }
    override fun onAdProgressChanged(progress: Progress) { }
    override fun onError(amaliaException: AmaliaException) { }
    override fun onAppEnteredBackground() { }
    override fun onAppEnteredForeground() { }
    override fun onVideoFormatChanged(videoFormat: VideoFormat) { }
    override fun onControlClicked(control: Control) { }
    override fun onCues(cues: List<Cue>) { }
    override fun onAnalyticsEvent(event: AnalyticsEvent) { }
}
