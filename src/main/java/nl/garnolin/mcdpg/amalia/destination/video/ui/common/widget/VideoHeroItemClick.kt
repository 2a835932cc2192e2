/*
 * Defines a private singleton function object that takes a video nav link and click data and
 * ignores both, so it is usable only within this file.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

private object VideoHeroItemClick : (AmaliaVideoNavLink, ItemClickData) -> Unit {
    override fun invoke(
        link: AmaliaVideoNavLink,
        clickData: ItemClickData
    ) {
        // preview
    }
}
