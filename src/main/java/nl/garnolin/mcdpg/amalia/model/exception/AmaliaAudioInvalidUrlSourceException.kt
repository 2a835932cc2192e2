package nl.garnolin.mcdpg.amalia.model.exception

/**
 * Pairs with the video invalid URL source code -5002, offset by -10000.
 */
internal class AmaliaAudioInvalidUrlSourceException : AmaliaException("AmaliaAudioInvalidUrlSourceException",
    -15002,
    true)
