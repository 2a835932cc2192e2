/*
 * Content type whose map, from ContentType's default toMap, holds type "video".
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype

class Video : ContentType {
    override val type: String get() = "video"
}
