/*
 * Placeholder row shown while the playlist loads. Both contentId and contentHash come from the
 * layout resource id, so every placeholder wrapper reports the same identity and content.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.podcast.ui.R as PodcastUiResources
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgHolderPodcastPlaylistScaffoldItemBinding

internal class AmaliaPodcastPlaylistScaffoldItemWrapper :
    BaseItemWrapper<McdpgHolderPodcastPlaylistScaffoldItemBinding>(
        layout = PodcastUiResources.layout.mcdpg_holder_podcast_playlist_scaffold_item,
        span = 1
    ) {

    override fun contentHash() = contentId()

    override fun contentId() = layout.toString()
}
