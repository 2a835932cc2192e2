/*
 * Ties AmaliaAudioGeoException to code -12000 and flag true in AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaAudioGeoException : AmaliaException("AmaliaAudioGeoException",
    -12000,
    true)
