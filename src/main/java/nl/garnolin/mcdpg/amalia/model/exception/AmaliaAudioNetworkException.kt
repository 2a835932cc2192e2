/*
 * Ties AmaliaAudioNetworkException to code -11000 and flag true in AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaAudioNetworkException : AmaliaException("AmaliaAudioNetworkException",
    -11000,
    true)
