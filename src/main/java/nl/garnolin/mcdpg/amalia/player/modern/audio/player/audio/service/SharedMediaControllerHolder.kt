/*
 * Keeps the first connected controller so that later calls run their block at once. Until it
 * arrives, each call goes through the fetcher's shared future and stores the result.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import androidx.media3.session.MediaController

internal class SharedMediaControllerHolder(
    private val mediaControllerConnection: MediaControllerFetcher
) {

    private var sharedMediaController: MediaController? = null

    fun connect() {
        mediaControllerConnection.fetchController { sharedMediaController = this }
    }

    fun withController(block: MediaController.() -> Unit) {
        sharedMediaController?.let(block)
            ?: mediaControllerConnection.fetchController {
                sharedMediaController = this
                block()
            }
    }
}
