/*
 * Holds a single mutable MediaSessionCallbackDelegate slot, null until assigned.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

internal class MediaSessionCallbackDelegateRegistry {

    var delegate: MediaSessionCallbackDelegate? = null
}
