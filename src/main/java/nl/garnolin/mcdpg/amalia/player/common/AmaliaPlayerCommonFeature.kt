/*
 * Common player features that can be registered as module features.
 */
package nl.garnolin.mcdpg.amalia.player.common

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

public enum class AmaliaPlayerCommonFeature : AmaliaModuleFeature {
    HlsSubtitles,
    VideoQualitySwitch,
}
