package nl.garnolin.mcdpg.amalia.video.ui.data.error

/**
 * Base class for UI related exceptions.
 */
public sealed class MCDPGVideoUiException(cause: Throwable) : Throwable(cause) {
    /**
     * Content not found.
     */
    public class VideoNotFoundException(cause: Throwable) : MCDPGVideoUiException(cause)
}
