package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension

import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

/**
 * Falls back to "<Unknown>" when there is no media source or its identifier is null or empty.
 */
val ContentState.key: String
    get() = mediaSource?.uniqueIdentifier.orUnknown()
