/*
 * Coil helpers for ImageViews: plain and blurred loading by URL, clearing, and showing a drawable
 * that may animate.
 */
package nl.garnolin.mcdpg.amalia.common.view.ext

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.dispose
import coil.load
import com.commit451.coiltransformations.BlurTransformation

/** Loads the image at [url] into this view (a previous load of the view is cancelled). */
fun ImageView.loadUrl(url: String?) {
    load(url)
}

/**
 * Loads the image at [url] scaled down by [sampling] and blurred by [blurRadius] pixels, for
 * backgrounds behind artwork.
 */
fun ImageView.loadBlurredUrl(url: String, blurRadius: Int, sampling: Int) {
    load(url) {
        // The transformation takes floats. A higher sampling shrinks the image more before the
        // blur.
        transformations(BlurTransformation(context, blurRadius.toFloat(), sampling.toFloat()))
    }
}

/** Cancels a running load and removes the image. */
fun ImageView.clear() {
    // Dispose comes first, so a load that finishes later cannot put an image back after the view
    // is cleared.
    dispose()
    setImageDrawable(null)
}

/**
 * Shows [drawable] and starts it when it is animated (e.g. an animated vector morphing between two
 * icons); setting the drawable already shown does nothing, so it does not restart.
 */
fun ImageView.setDrawableAnimated(drawable: Drawable?) {
    // Compared by identity, so only the very same instance is skipped.
    if (this.drawable === drawable) return
    setImageDrawable(drawable)
    (drawable as? Animatable)?.start()
}
