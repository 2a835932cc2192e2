/*
 * Serializable pair of organisation and playlist identifiers, compared by reference rather than by
 * value.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
class OmnyPlaylist(val organisationId: String, val playlistId: String)
