/*
 * Maps a podcast's bookmark state to the image and text shown for it, taking values from the
 * module settings. When a text setting is null, it falls back to a localized string from the
 * string provider. The bookmarked state uses the "remove" settings and the unbookmarked state uses
 * the "add" settings. Every property is recomputed on each read.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.provider

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkSettings
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.AmaliaPodcastBookmarkStyling

class AmaliaPodcastBookmarkUiProvider(
    private val podcastBookmarkSettings: AmaliaPodcastBookmarkSettings,
    private val stringProvider: StringProvider
) {

    fun getImage(isBookmarked: Boolean): Int = when (isBookmarked) {
        true -> bookmarkedImage
        false -> unbookmarkedImage
    }

    fun getText(isBookmarked: Boolean): String = when (isBookmarked) {
        true -> bookmarkedText
        false -> unbookmarkedText
    }

    /**
     * Builds a new styling object on each access, capturing the texts as resolved at that moment.
     */
    val bookmarkStyling: AmaliaPodcastBookmarkStyling
        get() = AmaliaPodcastBookmarkStyling(
            bookmarkedText = bookmarkedText,
            unbookmarkedText = unbookmarkedText,
            bookmarkedImage = bookmarkedImage,
            unbookmarkedImage = unbookmarkedImage
        )

    val bookmarkedImage: Int
        get() = podcastBookmarkSettings.removeBookmarkImage

    /**
     * Uses the Remove string key when no custom text is configured.
     */
    val bookmarkedText: String
        get() = podcastBookmarkSettings.removeBookmarkText
            ?: stringProvider(StringKey.Media.Audio.Bookmark.Remove)

    val unbookmarkedImage: Int
        get() = podcastBookmarkSettings.addBookmarkImage

    val unbookmarkedText: String
        get() = podcastBookmarkSettings.addBookmarkText
            ?: stringProvider(StringKey.Media.Audio.Bookmark.Add)
}
