/*
 * Saves a bitmap as a PNG at one fixed cache path and returns that file.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.share

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Writes the image of a share to the app's cache, replacing the previous one.
 */
internal class ShareBitmapWriter(private val context: Context) {
    fun write(bitmap: Bitmap): File {
        // mkdirs creates the share folder under cacheDir when it is missing. The fixed file name
        // means each call overwrites the last file.
        val file = File(File(context.cacheDir, "share").apply { mkdirs() }, "share.png")
        // use closes the stream even if compress throws. PNG is lossless, so QUALITY does not
        // change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, it) }
        return file
    }

    private companion object {
        const val QUALITY = 100
    }
}
