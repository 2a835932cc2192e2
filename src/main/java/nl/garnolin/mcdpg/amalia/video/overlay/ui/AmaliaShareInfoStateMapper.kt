/*
 * Looks up the share info of the recommendation whose mcId matches, but only when the Share
 * feature is enabled; otherwise it returns null.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui

import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendation

internal class AmaliaShareInfoStateMapper(
    private val featureProvider: () -> Set<MCDPGVideoOverlayFeature>,
    private val monitor: Monitor,
) {

    private fun reportExceptionIfNull(shareInfo: ShareInfo?) {
        if (shareInfo == null) {
            val exception =
                AmaliaIllegalStateException("Share info is expected from recommendations. Cannot be null.")
            monitor.sendException(exception)
        }
    }

    fun getCurrentShareInfo(
        recommendations: List<OverlayRecommendation>,
        mcId: String,
    ): ShareInfo? {
        return when (featureProvider().contains(MCDPGVideoOverlayFeature.Share)) {
            // A missing match and a match without share info both give null, and both are reported
            // to the monitor, yet null is still returned to the caller.
            true -> recommendations.find { it.mcId == mcId }?.shareInfo.apply {
                reportExceptionIfNull(this)
            }

            false -> null
        }
    }
}
