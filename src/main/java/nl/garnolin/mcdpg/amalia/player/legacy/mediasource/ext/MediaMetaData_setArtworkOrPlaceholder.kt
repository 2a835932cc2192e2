/*
 * Sets the builder's artwork URI from the given string, or the placeholder drawable's URI when the
 * string is null, and returns the same builder.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext

import android.net.Uri
import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.assets.AmaliaResourceProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.R

internal fun MediaMetadata.Builder.setArtworkUriOrPlaceholder(iconUriString: String?): MediaMetadata.Builder = apply {
    // The provider is fetched on every call, even when a URI string is given.
    val provider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaResourceProvider>()
    val drawableUri: Uri = iconUriString?.let { Uri.parse(it) }
        ?: provider.getDrawableUri(R.drawable.mcdpg_ic_icon_placeholder)
    this.setArtworkUri(drawableUri)
}
