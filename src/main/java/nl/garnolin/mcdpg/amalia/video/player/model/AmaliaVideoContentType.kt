/*
 * Tags content as either AD or VIDEO, the only two values.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

enum class AmaliaVideoContentType { AD, VIDEO }
