/*
 * List wrapper for the divider row in the podcast playlist, bound from its divider layout with no
 * data.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.podcast.ui.R
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastPlaylistDividerBinding

/**
 * [BaseItemWrapper] to show an item divider in the podcast playlist.
 */
internal class AmaliaPodcastPlaylistItemDividerWrapper : BaseItemWrapper<McdpgViewPodcastPlaylistDividerBinding>(
    layout = R.layout.mcdpg_view_podcast_playlist_divider,
    1
) {

    /**
     * Every divider gives the same id, the layout resource number as text, and the same hash, so
     * all dividers compare as equal content.
     */
    override fun contentId(): String = layout.toString()

    override fun contentHash(): String = contentId()
}
