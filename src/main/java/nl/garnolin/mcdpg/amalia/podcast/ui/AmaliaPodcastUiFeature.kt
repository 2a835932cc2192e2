/*
 * Enumerates podcast UI module features; Bookmark is the only entry.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

public enum class AmaliaPodcastUiFeature : AmaliaModuleFeature {
    Bookmark,
    ;
}
