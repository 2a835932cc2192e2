package nl.garnolin.mcdpg.amalia.model.exception

/**
 * Pairs with the video no-streams code -5001, offset by -10000.
 */
internal class AmaliaAudioNoStreamsException : AmaliaException("AmaliaAudioNoStreamsException",
    -15001,
    true)
