/*
 * Feature flags returned by AmaliaPlayerCommonModule's featureProvider.
 */
package nl.garnolin.mcdpg.amalia.player.common

enum class MCDPGPlayerCommonFeature {
    HlsSubtitles,
    VideoQualitySwitch
}
