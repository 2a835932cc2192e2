/*
 * Ties AmaliaVideoGeoException to code -2000 and flag true in AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaVideoGeoException : AmaliaException("AmaliaVideoGeoException",
    -2000,
    true)
