/*
 * Enum with two constants, one per skin a video can get.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

/**
 * The controls skin a video is shown with: the brand's own or the Ziggo one.
 */
enum class AmaliaVideoSkinType {
    BRAND,
    ZIGGO,
}
