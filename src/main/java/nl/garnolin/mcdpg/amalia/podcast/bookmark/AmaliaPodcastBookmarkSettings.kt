package nl.garnolin.mcdpg.amalia.podcast.bookmark

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Null texts are allowed here and are filled in later by the UI provider from the string
 * resources. The image fields always hold a drawable id.
 */
class AmaliaPodcastBookmarkSettings(
    val addBookmarkImage: Int,
    val addBookmarkText: String?,
    val removeBookmarkImage: Int,
    val removeBookmarkText: String?
) : AmaliaModuleSettings {

    /**
     * Every property has a default, so build() works even when nothing is set.
     */
    @AmaliaModuleDsl
    class Builder {
        /**
         * Text for adding a podcast bookmark.
         */
        var addBookmarkText: String? = null

        /**
         * Text for removing a podcast bookmark.
         */
        var removeBookmarkText: String? = null

        /**
         * Image for adding a podcast bookmark.
         */
        var addBookmarkImage: Int = R.drawable.mcdpg_ic_podcast_bookmark_add

        /**
         * Image for removing a podcast bookmark.
         */
        var removeBookmarkImage: Int = R.drawable.mcdpg_ic_podcast_bookmark_saved

        /**
         * The add and remove values are passed through unchanged and are not paired with
         * bookmarked or unbookmarked here.
         */
        fun build(): AmaliaPodcastBookmarkSettings = AmaliaPodcastBookmarkSettings(
            addBookmarkImage = addBookmarkImage,
            addBookmarkText = addBookmarkText,
            removeBookmarkImage = removeBookmarkImage,
            removeBookmarkText = removeBookmarkText
        )
    }
}
