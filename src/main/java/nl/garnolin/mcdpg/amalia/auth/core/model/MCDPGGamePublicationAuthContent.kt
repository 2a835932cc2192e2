/*
 * Parcelable auth content for a game publication, identified only by its content id.
 */
package nl.garnolin.mcdpg.amalia.auth.core.model

import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

@Parcelize
public data class MCDPGGamePublicationAuthContent(override val contentId: String) : MCDPGAuthContent
