/*
 * Builds resource URIs from a drawable id by asking the Android resources for its package, type
 * and entry names.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes

/**
 * Gives resources as URIs, for places that take artwork only by URI (media sessions, Android Auto).
 */
class AmaliaResourceProvider(private val context: Context) {

    /** An android.resource://package/drawable/name URI of the drawable. */
    fun getDrawableUri(@DrawableRes id: Int): Uri {
        // These name lookups throw Resources.NotFoundException for an id that does not exist, so
        // the id must be a real resource.
        val resources = context.resources
        // For a drawable entry named ic_play, the path becomes drawable/ic_play under the owning
        // package's authority.
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(id))
            .appendPath(resources.getResourceTypeName(id))
            .appendPath(resources.getResourceEntryName(id))
            .build()
    }
}
