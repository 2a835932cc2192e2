/*
 * Parses a media id with Uri.parse: "/play/radio/x" gives the segments play, radio and x, while
 * "/" gives none.
 */
package nl.garnolin.mcdpg.amalia.car.ui.router

import android.net.Uri

/**
 * Reads a media id of the browse tree (see [CarRouteFactory]) as a Uri, whose path segments name
 * the section and ids.
 */
class CarUriFactory {
    fun create(mediaId: String): Uri = Uri.parse(mediaId)
}
