/*
 * Returns a playable's share info only when the Share playback feature is registered, so share
 * controls can stay hidden otherwise.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.ui

import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackFeature
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

class ShareInfoStateMapper(
    private val featureRegistry: AmaliaModuleFeatureRegistry<AmaliaAudioPlaybackFeature>,
) {
    /**
     * Null means sharing is switched off, even if the playable carries share info.
     */
    fun getCurrentShareInfo(playable: AmaliaAudioPlayable): ShareInfo? = if (featureRegistry.contains(AmaliaAudioPlaybackFeature.Share)) {
        playable.shareInfo
    } else {
        null
    }
}
