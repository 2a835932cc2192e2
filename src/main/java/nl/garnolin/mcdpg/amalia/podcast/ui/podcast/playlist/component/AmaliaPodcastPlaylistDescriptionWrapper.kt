/*
 * Binds the description text into its own row layout. contentId is the layout resource id and
 * contentHash is the description itself, so two such rows share an id and differ only by text.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper
import nl.garnolin.mcdpg.amalia.podcast.ui.R
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgHolderPodcastPlaylistDescriptionItemBinding

/**
 * [BaseItemWrapper] to show the playlist description in place of the episode list.
 */
internal class AmaliaPodcastPlaylistDescriptionWrapper(
    private val description: String
) : BaseItemWrapper<McdpgHolderPodcastPlaylistDescriptionItemBinding>(
    layout = R.layout.mcdpg_holder_podcast_playlist_description_item,
    1
) {

    override fun contentId(): String = layout.toString()

    override fun contentHash(): String = description

    override fun populate(binding: McdpgHolderPodcastPlaylistDescriptionItemBinding) {
        // The base populate runs before the text is set.
        super.populate(binding)
        binding.description.text = description
    }
}
