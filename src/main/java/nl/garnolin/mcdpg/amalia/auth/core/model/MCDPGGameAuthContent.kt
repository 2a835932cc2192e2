/*
 * Parcelable auth content for a game, identified only by its content id.
 */
package nl.garnolin.mcdpg.amalia.auth.core.model

import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

@Parcelize
public data class MCDPGGameAuthContent(override val contentId: String) : MCDPGAuthContent
