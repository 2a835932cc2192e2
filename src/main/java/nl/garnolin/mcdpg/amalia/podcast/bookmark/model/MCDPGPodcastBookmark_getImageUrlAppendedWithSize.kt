package nl.garnolin.mcdpg.amalia.podcast.bookmark.model

import android.net.Uri

/**
 * Get the image URL with size parameters appended to the image URL.
 *
 * @param widthPx Width of the desired image.
 * @param aspectRatio Aspect ratio for height calculation.
 *
 * @return [String] URL with the appended parameters.
 */
fun MCDPGPodcastBookmark.getImageUrlAppendedWithSize(widthPx: Int, aspectRatio: Float): String {
    // The height is cut toward zero, so 300 px at an aspect ratio of 1.5 gives 200, and 100 px at
    // 3.0 gives 33.
    val height = (widthPx / aspectRatio).toInt()
    // Any failure while parsing or building falls back to the unmodified URL, so callers always
    // get a string back.
    return try {
        Uri.parse(imageUrl).buildUpon()
            .appendQueryParameter("width", widthPx.toString())
            .appendQueryParameter("height", height.toString())
            .build()
            .toString()
    } catch (e: Exception) {
        imageUrl
    }
}

/**
 * The image URL with its query parameters removed.
 */
val MCDPGPodcastBookmark.rawImageUrl: String
    get() = try {
        // All query parameters are dropped, including width and height added by
        // getImageUrlAppendedWithSize, which gives a stable URL for comparing.
        Uri.parse(imageUrl).buildUpon()
            .clearQuery()
            .build()
            .toString()
    } catch (e: Exception) {
        imageUrl
    }
