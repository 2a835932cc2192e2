package nl.garnolin.mcdpg.amalia.video.ui.data.error

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * Transforms a UI exception into a message.
 */
public interface MCDPGVideoUiErrorMessageTransformer {
    /**
     * Transforms an exception to a message.
     * @param exception the [MCDPGVideoUiException] to transform
     * @param source the [VideoAmaliaMediaSource] the exception belongs to
     * @return the message
     */
    public fun transform(exception: MCDPGVideoUiException, source: VideoAmaliaMediaSource): String
}
