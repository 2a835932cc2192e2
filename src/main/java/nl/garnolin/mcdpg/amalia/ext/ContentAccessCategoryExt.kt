package nl.garnolin.mcdpg.amalia.ext

import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory

/**
 * Whether playing the content requires a subscription: only [ContentAccessCategory.PayWall] does.
 */
fun ContentAccessCategory.isPremium(): Boolean = this == ContentAccessCategory.PayWall
