/*
 * Opens the image gallery from a list of URLs passed in the intent, starting on the selected one.
 */
package com.pritefen.article.imagegallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.imagegallery.ImageGallery

/** An article's pictures in the image gallery (swipe, pinch to zoom), opened at the picture that was tapped. */
class ImageGalleryActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no URL list in the intent, the gallery gets an empty list.
        val urls = intent.getStringArrayListExtra(EXTRA_URLS).orEmpty()
        // indexOf gives -1 when the selected URL is missing or null, and coerceAtLeast turns that
        // into 0, the first picture. If a URL appears more than once, the first match wins.
        val start = urls.indexOf(intent.getStringExtra(EXTRA_SELECTED)).coerceAtLeast(0)
        // Captions and credits are not carried in the intent, so every Image gets null for both.
        setContent { ImageGallery(urls.map { Image(it, null, null) }, start) }
    }

    companion object {
        private const val EXTRA_URLS = "image_urls"
        private const val EXTRA_SELECTED = "selected_image_url"

        /**
         * The URLs are copied into an ArrayList because putStringArrayListExtra takes that type.
         */
        fun open(activity: Activity, imageUrls: List<String>, selectedUrl: String) {
            activity.startActivity(
                Intent(activity, ImageGalleryActivity::class.java)
                    .putStringArrayListExtra(EXTRA_URLS, ArrayList(imageUrls))
                    .putExtra(EXTRA_SELECTED, selectedUrl),
            )
        }
    }
}
