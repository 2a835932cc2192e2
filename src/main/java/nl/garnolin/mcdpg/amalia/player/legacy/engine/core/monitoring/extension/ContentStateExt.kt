/*
 * Keys a content state by its media source's unique identifier, or the unknown placeholder.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

fun ContentState.getKey(): String =
    mediaSource?.uniqueIdentifier.orUnknown()
