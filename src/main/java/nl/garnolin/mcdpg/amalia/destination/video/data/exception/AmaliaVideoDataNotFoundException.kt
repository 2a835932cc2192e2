/*
 * Sealed base that lets callers catch these video not-found errors together or match them
 * exhaustively.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.exception

sealed class AmaliaVideoDataNotFoundException(override val message: String) : Exception(message)
