package nl.garnolin.mcdpg.amalia.model.exception

/**
 * The production has no stream that can be played. Opens the -500x source block, before the
 * invalid URL code -5002; audio uses -15001.
 */
internal class AmaliaVideoNoStreamsException : AmaliaException("AmaliaVideoNoStreamsException",
    -5001,
    true)
