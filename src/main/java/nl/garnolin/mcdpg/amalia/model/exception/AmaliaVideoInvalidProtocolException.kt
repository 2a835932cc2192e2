/*
 * Ties AmaliaVideoInvalidProtocolException to code -5003 and flag true in AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaVideoInvalidProtocolException : AmaliaException("AmaliaVideoInvalidProtocolException",
    -5003,
    true)
