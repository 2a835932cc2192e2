/*
 * Pairs a page's mountpoint with its wall type.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

data class AmaliaVideoPageConfig(
    val mountpoint: AmaliaVideoMountpoint,
    val wallType: AmaliaVideoWallType,
)
