/*
 * Ties AmaliaAudioInvalidProtocolException to code -15003 and flag true in AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaAudioInvalidProtocolException : AmaliaException("AmaliaAudioInvalidProtocolException",
    -15003,
    true)
