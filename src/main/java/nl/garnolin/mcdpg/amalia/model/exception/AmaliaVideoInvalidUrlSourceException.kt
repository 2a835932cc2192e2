/*
 * Ties AmaliaVideoInvalidUrlSourceException to code -5002 and flag true in AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaVideoInvalidUrlSourceException : AmaliaException("AmaliaVideoInvalidUrlSourceException",
    -5002,
    true)
