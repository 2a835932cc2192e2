package nl.garnolin.mcdpg.amalia.auth.core.model

import kotlinx.parcelize.Parcelize

/**
 * Live sport content; the provider answers it with its own paywall view.
 */
@Parcelize
public data class MCDPGLiveSportAuthContent(override val contentId: String) : MCDPGAuthContent
