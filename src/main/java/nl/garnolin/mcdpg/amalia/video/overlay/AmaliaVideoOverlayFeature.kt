/*
 * Lists the two video overlay features, large thumbnails and sharing, as module features.
 */
package nl.garnolin.mcdpg.amalia.video.overlay

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

enum class AmaliaVideoOverlayFeature : AmaliaModuleFeature {
    LargeThumbnails,
    Share
}
