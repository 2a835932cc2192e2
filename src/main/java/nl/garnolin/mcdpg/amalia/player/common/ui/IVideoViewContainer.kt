package nl.garnolin.mcdpg.amalia.player.common.ui

/**
 * Marker interface for video view containers
 */
interface IVideoViewContainer
