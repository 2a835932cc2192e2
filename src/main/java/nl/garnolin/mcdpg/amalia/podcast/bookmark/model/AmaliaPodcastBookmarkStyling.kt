package nl.garnolin.mcdpg.amalia.podcast.bookmark.model

import androidx.annotation.DrawableRes

/**
 * Class holding the styling elements for podcast bookmarks.
 *
 * @property bookmarkedText Text to be displayed when podcast is bookmarked.
 * @property unbookmarkedText Text to be displayed when podcast is **not** bookmarked.
 * @property bookmarkedImage The image to be displayed when podcast is bookmarked.
 * @property unbookmarkedImage The image to be displayed when podcast is not bookmarked.
 */
data class AmaliaPodcastBookmarkStyling(
    val bookmarkedText: String,
    val unbookmarkedText: String,
    @DrawableRes val bookmarkedImage: Int,
    @DrawableRes val unbookmarkedImage: Int,
) {
    /**
     * Determines the image to display for a podcast bookmark.
     */
    @DrawableRes
    fun getImage(isBookmarked: Boolean): Int = when (isBookmarked) {
        // A bookmarked podcast shows the image for the next action the user can take, which is
        // removing the bookmark.
        true -> bookmarkedImage
        false -> unbookmarkedImage
    }

    /**
     * Determines the text to display for a podcast bookmark.
     */
    fun getText(isBookmarked: Boolean): String = when (isBookmarked) {
        // The same rule applies to the text: bookmarked maps to the bookmarked text and
        // unbookmarked to the unbookmarked text.
        true -> bookmarkedText
        false -> unbookmarkedText
    }
}
